package TelraTra.VRPC.CancelOrder.Reply.CancelOrderResponseBody;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Data object for VRPC Reply Group: CancelOrderResponseBody
 */
@SuppressWarnings("all")
public class CancelOrderResponseBody_ extends VRPCOutputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute CancelOrderMobileResponse;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public CancelOrderResponseBody_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Gives back this untouched; the attributes exist only after _CancelOrderResponseBody_() has
	 * run.
	 */
	public CancelOrderResponseBody_ _D_CancelOrderResponseBody_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public CancelOrderResponseBody_ _CancelOrderResponseBody_()
	{
		try
		{
			// Throws when the parent request is not a CancelOrder_, which leaves both attributes
			// null.
			this._CancelOrder = (CancelOrder_)getRequest();
			// The attribute name passed here is CancelOrderMobileResponse, the same as the field,
			// not the class name.
			this.CancelOrderMobileResponse = new StringAttribute(this, "CancelOrderMobileResponse");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_CancelOrderResponseBody_", t);
		}
	}
}
