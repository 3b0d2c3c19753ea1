/*
 * Describes the Row records of a GetTransferStatusForInvestor reply as data-source attributes and
 * builds filtered queries over them. _Row_ must run first: it binds the owning request, creates
 * every attribute and registers this object as the listener of the integer ID, whose value
 * getCallbackValue derives from the key attribute. Queries select rows by link value, optionally
 * also by Filter, and pass ID to createDataQuery; _D_Row_ unregisters the listener.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Row;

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

public class Row_ extends VRPCOutputDataObject implements DataSourceAttributeListener {

	public Row_ (VRPCRequest paramVRPCRequest, String paramString) {
		super(paramVRPCRequest, paramString);
	}

	/**
	 * Set in _Row_ by casting the owning request, so a request of another type fails the cast and
	 * surfaces as a VScriptRuntimeException tagged _Row_.
	 */
	public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
	public StringAttribute Cells;
	public StringAttribute Filter;
	public StringAttribute Id;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public IntegerAttribute ID;
	/**
	 * Needs _Row_ to have run first; before that ID is null and the call fails with a
	 * VScriptRuntimeException tagged _D_Row_.
	 */
	public Row_ _D_Row_ () {
		try {
			ID.setListener(null);
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_D_Row_", e);
		}
	}

	public Row_ _Row_ () {
		try {
			_GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) this.getRequest();

			{
				this.Cells = new StringAttribute(this,"Cells");
				this.Filter = new StringAttribute(this,"Filter");
				this.Id = new StringAttribute(this,"Id");
				this.v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				this.v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
				this.ID = new IntegerAttribute(this,"ID");
				// Only ID gets this object as its listener; the string attributes have none.
				this.ID.setListener(this);
			}
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_Row_", e);
		}
	}

	// ID is computed on demand; other attributes use the default lookup
	public Object getCallbackValue(DataSourceAttribute dataSourceAttribute,DataRow dataRow)
	{
		// Reference comparison: only this exact ID instance takes the computed path, and any other
		// attribute, even one named ID, falls through to the superclass.
		if ( dataSourceAttribute == ID ) return ID_getCallbackValue(dataRow);

		return super.getCallbackValue(dataSourceAttribute,dataRow);
	}

	public DataQuery byLink (String vms_link_value) {
		try {
			DataConstraint [] constraints = 
			{
				new EQConstraint(v_vms_link_attr_, vms_link_value),
			};
			return createDataQuery(constraints, ID, true);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("byLink", e);
		}
	}

	public DataQuery getRows (String vms_link_value) {
		try {
			return byLink(vms_link_value);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getRows", e);
		}
	}

	/**
	 * Delegates to queryRowsForAccount, so a failure arrives wrapped twice: an exception tagged
	 * queryRowsForAccount inside one tagged getRowsForAccount.
	 */
	public DataQuery getRowsForAccount (String accountId, String vms_link_value) {
		try {
			return queryRowsForAccount(accountId, vms_link_value);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getRowsForAccount", e);
		}
	}

	public DataQuery queryRowsForAccount (String p_AccountID, String vms_link_value) {
		try {
			// Adds a Filter match on the account id to the link match that byLink uses; the other
			// createDataQuery arguments are the same.
			DataConstraint [] constraints = 
			{
				new EQConstraint(v_vms_link_attr_, vms_link_value),
				new EQConstraint(Filter, p_AccountID),
			};
			return createDataQuery(constraints, ID, true);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("queryRowsForAccount", e);
		}
	}

	// ID is the numeric form of the row's key attribute
	public Object ID_getCallbackValue (DataRow dataRow) {
		try {
			// The key is read from the row as a string and then converted, and a conversion
			// failure is rethrown tagged ID_getCallbackValue.
			return Platform.createInteger(v_vms_key_attr_.getStringValue(dataRow));
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("ID_getCallbackValue", e);
		}
	}

}
