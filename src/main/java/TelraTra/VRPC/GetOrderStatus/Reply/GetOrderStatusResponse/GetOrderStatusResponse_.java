/*
 * Defines a reply data object holding the GetOrderStatusResponse string attribute and a key string
 * attribute, each bound to this object by name. Construction and initialization are split: the
 * constructor passes the request and name up, and the lifecycle method fills the fields and
 * returns this so the call can be chained.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusResponse;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetOrderStatusResponse_ extends VRPCOutputDataObject
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute GetOrderStatusResponse;
	public StringAttribute v_vms_key_attr_;

	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;
	
	/* CONSTRUCTORS */
	public GetOrderStatusResponse_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public GetOrderStatusResponse_ _GetOrderStatusResponse_()
	{
		// Any failure, including a request that is not a GetOrderStatus_ and so fails the cast, is
		// rethrown wrapped with the method name.
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.GetOrderStatusResponse = new StringAttribute(this, "GetOrderStatusResponse"); // STRING
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_GetOrderStatusResponse_", e); }
	}
	
	public GetOrderStatusResponse_ _D_GetOrderStatusResponse_()
	{
		return this;
	}
}
