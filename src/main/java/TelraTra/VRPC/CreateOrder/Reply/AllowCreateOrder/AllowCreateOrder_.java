/*
 * Models the AllowCreateOrder part of a CreateOrder reply as an output data object holding a Value
 * string and a key attribute. The constructor only hands the request and name to the base class,
 * so the fields stay null until _AllowCreateOrder_ fills them.
 */
package TelraTra.VRPC.CreateOrder.Reply.AllowCreateOrder;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AllowCreateOrder_ extends VRPCOutputDataObject
{
	public CreateOrder_ _CreateOrder;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	
	public AllowCreateOrder_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public AllowCreateOrder_ _D_AllowCreateOrder_() {
		return this;
    }
	
	public AllowCreateOrder_ _AllowCreateOrder_() {
		try {
			_CreateOrder = (CreateOrder_) getRequest();// Get the parent request.
			Value = new StringAttribute(this, "Value");
			// Register key attribute.
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch (Throwable t) {
			// Any failure, including a parent request that is not a CreateOrder_, comes out as a
			// VScriptRuntimeException named after this method.
			throw new VScriptRuntimeException("_AllowCreateOrder_", t);
		}
	}

}
