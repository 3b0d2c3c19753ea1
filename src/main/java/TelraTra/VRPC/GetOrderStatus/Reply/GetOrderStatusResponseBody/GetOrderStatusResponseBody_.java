/*
 * Models the response body of the GetOrderStatus reply as a data object whose only content
 * attribute, GetOrderStatusMobileResponse, is a string, alongside a key string attribute. The
 * lifecycle method must follow construction, since it caches the request as a GetOrderStatus_ and
 * creates the attributes. The teardown method does nothing beyond returning this.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusResponseBody;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetOrderStatusResponseBody_ extends VRPCOutputDataObject
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute GetOrderStatusMobileResponse;
	public StringAttribute v_vms_key_attr_;

	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;

	/* CONSTRUCTORS */
	public GetOrderStatusResponseBody_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public GetOrderStatusResponseBody_ _GetOrderStatusResponseBody_()
	{
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.GetOrderStatusMobileResponse = new StringAttribute(this, "GetOrderStatusMobileResponse"); // STRING
			// The name string passed here matches the field name, so renaming a field without its
			// string leaves the two out of step.
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_GetOrderStatusResponseBody_", e); }
	}
	
	public GetOrderStatusResponseBody_ _D_GetOrderStatusResponseBody_()
	{
		return this;
	}
}
