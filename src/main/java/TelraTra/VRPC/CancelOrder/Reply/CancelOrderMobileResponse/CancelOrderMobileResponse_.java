package TelraTra.VRPC.CancelOrder.Reply.CancelOrderMobileResponse;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Data object for VRPC Reply Group: CancelOrderMobileResponse
 */
@SuppressWarnings("all")
public class CancelOrderMobileResponse_ extends VRPCOutputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute CancelOrderResponsePackage;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public CancelOrderMobileResponse_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Returns this without creating any attribute; the fields stay null until
	 * _CancelOrderMobileResponse_() runs.
	 */
	public CancelOrderMobileResponse_ _D_CancelOrderMobileResponse_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public CancelOrderMobileResponse_ _CancelOrderMobileResponse_()
	{
		try
		{
			// The cast assumes the owning request is a CancelOrder_. Any other request type throws
			// here, before any attribute exists.
			this._CancelOrder = (CancelOrder_)getRequest();
			this.CancelOrderResponsePackage = new StringAttribute(this, "CancelOrderResponsePackage");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			// Any Throwable, including a failed cast, is rethrown wrapped and tagged with this
			// method's name.
			throw new VScriptRuntimeException("_CancelOrderMobileResponse_", t);
		}
	}
}
