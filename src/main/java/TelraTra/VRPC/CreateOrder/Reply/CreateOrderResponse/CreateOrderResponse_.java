/*
 * Models the CreateOrderResponse part of a CreateOrder reply, an output data object with one
 * CreateOrderResponse string and a key attribute. The fields stay null until _CreateOrderResponse_
 * runs, while _D_CreateOrderResponse_ returns the object without setting them.
 */
package TelraTra.VRPC.CreateOrder.Reply.CreateOrderResponse;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CreateOrderResponse_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute CreateOrderResponse;
	public StringAttribute v_vms_key_attr_;
	
	public CreateOrderResponse_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public CreateOrderResponse_ _D_CreateOrderResponse_() {
		return this;
    }
	
	public CreateOrderResponse_ _CreateOrderResponse_() {
		try {
			_CreateOrder = (CreateOrder_) getRequest();// Get the parent request.
			CreateOrderResponse = new StringAttribute(this, "CreateOrderResponse");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable t) {
			// Wraps any Throwable, checked or not, so callers only handle VScriptRuntimeException,
			// labeled with this method's name.
			throw new VScriptRuntimeException("_CreateOrderResponse_", t);
		}
	}

}
