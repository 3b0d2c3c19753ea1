/*
 * Models the CreateOrderResponsePackage part of a CreateOrder reply, grouping three string
 * results, ErrorResult, AllowCreateOrderResult and CreateOrderConfirmation, with a key attribute.
 * The constructor passes request and name to the base class, then _CreateOrderResponsePackage_
 * binds the parent CreateOrder_ request and creates all four attributes, while
 * _D_CreateOrderResponsePackage_ skips that step and leaves them null.
 */
package TelraTra.VRPC.CreateOrder.Reply.CreateOrderResponsePackage;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CreateOrderResponsePackage_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute ErrorResult;
	public StringAttribute AllowCreateOrderResult;
	public StringAttribute CreateOrderConfirmation;
	public StringAttribute v_vms_key_attr_;
	
	public CreateOrderResponsePackage_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public CreateOrderResponsePackage_ _D_CreateOrderResponsePackage_() {
		return this;
    }
	
	public CreateOrderResponsePackage_ _CreateOrderResponsePackage_() {
		try {
			_CreateOrder = (CreateOrder_) getRequest();// Get the parent request.
			// The attributes are created in a different order from the field declarations, and
			// each is registered under the same name as its field.
			AllowCreateOrderResult = new StringAttribute(this, "AllowCreateOrderResult");
			CreateOrderConfirmation = new StringAttribute(this, "CreateOrderConfirmation");
			ErrorResult = new StringAttribute(this, "ErrorResult");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_CreateOrderResponsePackage_", t);
		}
	}

}
