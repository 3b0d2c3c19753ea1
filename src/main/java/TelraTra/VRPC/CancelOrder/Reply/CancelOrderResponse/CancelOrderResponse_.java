package TelraTra.VRPC.CancelOrder.Reply.CancelOrderResponse;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Data object for VRPC Reply Group: CancelOrderResponse
 */
@SuppressWarnings("all")
public class CancelOrderResponse_ extends VRPCOutputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute CancelOrderResponse;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public CancelOrderResponse_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Returns this as is. No attribute is created, so the fields remain null until
	 * _CancelOrderResponse_() is called.
	 */
	public CancelOrderResponse_ _D_CancelOrderResponse_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public CancelOrderResponse_ _CancelOrderResponse_()
	{
		try
		{
			// This comes first, so a failing cast stops the method before either attribute is
			// built.
			this._CancelOrder = (CancelOrder_)getRequest();
			this.CancelOrderResponse = new StringAttribute(this, "CancelOrderResponse");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			// Every failure leaves through here, wrapped, with the method name as its tag.
			throw new VScriptRuntimeException("_CancelOrderResponse_", t);
		}
	}
}
