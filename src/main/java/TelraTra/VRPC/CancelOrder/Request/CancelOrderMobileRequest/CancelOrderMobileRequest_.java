package TelraTra.VRPC.CancelOrder.Request.CancelOrderMobileRequest;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Data object for VRPC Request Group: CancelOrderMobileRequest
 */
@SuppressWarnings("all")
public class CancelOrderMobileRequest_ extends VRPCInputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute CancelOrderRequestPackage;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public CancelOrderMobileRequest_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Returns this as is; the attributes stay null until _CancelOrderMobileRequest_() runs.
	 */
	public CancelOrderMobileRequest_ _D_CancelOrderMobileRequest_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public CancelOrderMobileRequest_ _CancelOrderMobileRequest_()
	{
		try
		{
			this._CancelOrder = (CancelOrder_)getRequest();
			this.CancelOrderRequestPackage = new StringAttribute(this, "CancelOrderRequestPackage");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			// Any failure is wrapped and tagged with the method name.
			throw new VScriptRuntimeException("_CancelOrderMobileRequest_", t);
		}
	}

	/**
	 * Takes no arguments. The value written is the fixed text "CancelOrderRequestPackage", the
	 * same as the attribute name, and never caller data. _CancelOrderMobileRequest_() must have
	 * set _CancelOrder first.
	 */
	public void prepareVRPC()
	{
		try
		{
			DataRow _newRow = this._CancelOrder.CancelOrderMobileRequest.getNewRow();
			this._CancelOrder.CancelOrderMobileRequest.CancelOrderRequestPackage.setStringValue("CancelOrderRequestPackage", _newRow);
			// Commits the row; this is reached only once the value is set.
			_newRow.applyUpdates();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
}
