/*
 * Declares an output data object of the GetOrderStatus reply that carries one string attribute for
 * the response package plus a key string attribute. The constructor only hands the request and
 * name to the superclass. The lifecycle method then binds the owning request and creates both
 * attributes, so the public fields stay null until it has run.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusMobileResponse;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetOrderStatusMobileResponse_ extends VRPCOutputDataObject
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute GetOrderStatusResponsePackage;
	public StringAttribute v_vms_key_attr_;
	
	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;
	
	/* CONSTRUCTORS */
	public GetOrderStatusMobileResponse_(VRPCRequest request, String name)
	{
		// Attributes are not created here, so callers must run the lifecycle method before reading
		// any field.
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public GetOrderStatusMobileResponse_ _GetOrderStatusMobileResponse_()
	{
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.GetOrderStatusResponsePackage = new StringAttribute(this, "GetOrderStatusResponsePackage"); // STRING
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_GetOrderStatusMobileResponse_", e); }
	}
	
	public GetOrderStatusMobileResponse_ _D_GetOrderStatusMobileResponse_()
	{
		return this;
	}
}
