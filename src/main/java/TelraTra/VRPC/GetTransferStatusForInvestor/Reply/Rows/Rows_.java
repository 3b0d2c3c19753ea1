/*
 * Describes the Rows records of a GetTransferStatusForInvestor reply, each holding a Row string,
 * and queries them by link value. _Rows_ creates the attributes and registers this object as the
 * listener of ID, which getCallbackValue computes from the key attribute, so it must run before
 * any other method. _D_Rows_ clears that listener, and getRow is a named entry point to byLink.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Rows;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class Rows_ extends VRPCOutputDataObject implements DataSourceAttributeListener {

	public Rows_ (VRPCRequest paramVRPCRequest, String paramString) {
		super(paramVRPCRequest, paramString);
	}

	public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
	public StringAttribute Row;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public IntegerAttribute ID;
	/**
	 * Calling this before _Rows_ finds ID null and fails with a VScriptRuntimeException tagged
	 * _D_Rows_.
	 */
	public Rows_ _D_Rows_ () {
		try {
			ID.setListener(null);
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_D_Rows_", e);
		}
	}

	public Rows_ _Rows_ () {
		try {
			_GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) this.getRequest();

			{
				this.Row = new StringAttribute(this,"Row");
				this.v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				this.v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
				this.ID = new IntegerAttribute(this,"ID");
				this.ID.setListener(this);
			}
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_Rows_", e);
		}
	}

	// ID is computed on demand; other attributes use the default lookup
	public Object getCallbackValue(DataSourceAttribute dataSourceAttribute,DataRow dataRow)
	{
		if ( dataSourceAttribute == ID ) return ID_getCallbackValue(dataRow);

		return super.getCallbackValue(dataSourceAttribute,dataRow);
	}

	public DataQuery byLink (String vms_link_value) {
		try {
			DataConstraint [] constraints = 
			{
				new EQConstraint(v_vms_link_attr_, vms_link_value),
			};
			// Passes ID, not the raw key string, to createDataQuery, the same as Row_ does.
			return createDataQuery(constraints, ID, true);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("byLink", e);
		}
	}

	/**
	 * Adds no logic of its own, so an error surfaces wrapped once by byLink and again tagged
	 * getRow.
	 */
	public DataQuery getRow (String vms_link_value) {
		try {
			return byLink(vms_link_value);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getRow", e);
		}
	}

	// ID is the numeric form of the row's key attribute
	public Object ID_getCallbackValue (DataRow dataRow) {
		try {
			// A key that cannot be converted makes this throw, tagged ID_getCallbackValue.
			return Platform.createInteger(v_vms_key_attr_.getStringValue(dataRow));
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("ID_getCallbackValue", e);
		}
	}

}
