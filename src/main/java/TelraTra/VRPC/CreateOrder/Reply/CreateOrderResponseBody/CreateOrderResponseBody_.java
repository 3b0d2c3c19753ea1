/*
 * Models the CreateOrderResponseBody part of a CreateOrder reply as an output data object with a
 * CreateOrderMobileResponse string and a key attribute. _CreateOrderResponseBody_ must follow the
 * constructor: it links the object to its parent CreateOrder_ request and creates both attributes,
 * which stay null otherwise.
 */
package TelraTra.VRPC.CreateOrder.Reply.CreateOrderResponseBody;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CreateOrderResponseBody_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute CreateOrderMobileResponse;
	public StringAttribute v_vms_key_attr_;
	
	public CreateOrderResponseBody_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public CreateOrderResponseBody_ _D_CreateOrderResponseBody_() {
		return this;
    }
	
	public CreateOrderResponseBody_ _CreateOrderResponseBody_() {
		try {
			// The parent is reached through getRequest, so the object must have been built with
			// the CreateOrder request it belongs to.
			_CreateOrder = (CreateOrder_) getRequest();// Get the parent request.
			CreateOrderMobileResponse = new StringAttribute(this, "CreateOrderMobileResponse");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_CreateOrderResponseBody_", t);
		}
	}

}
