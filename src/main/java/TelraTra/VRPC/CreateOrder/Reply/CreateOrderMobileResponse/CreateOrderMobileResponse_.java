/*
 * Models the CreateOrderMobileResponse part of a CreateOrder reply as an output data object
 * carrying a CreateOrderResponsePackage string and a key attribute. Creating and initializing are
 * separate steps: the constructor only passes request and name to the base class, and
 * _CreateOrderMobileResponse_ later binds the parent request and builds both attributes.
 */
package TelraTra.VRPC.CreateOrder.Reply.CreateOrderMobileResponse;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CreateOrderMobileResponse_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute CreateOrderResponsePackage;
	public StringAttribute v_vms_key_attr_;
	
	public CreateOrderMobileResponse_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public CreateOrderMobileResponse_ _D_CreateOrderMobileResponse_() {
		return this;
    }
	
	public CreateOrderMobileResponse_ _CreateOrderMobileResponse_() {
		try {
			// The cast fails unless the owning request is a CreateOrder_, and the catch below
			// wraps that failure.
			_CreateOrder = (CreateOrder_) getRequest();// Get the parent request.
			CreateOrderResponsePackage = new StringAttribute(this, "CreateOrderResponsePackage");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_CreateOrderMobileResponse_", t);
		}
	}

}
