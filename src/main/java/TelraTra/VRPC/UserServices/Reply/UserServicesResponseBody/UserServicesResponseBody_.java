/*
 * Reply data object for a UserServices_ request holding Responses as one string attribute plus
 * v_vms_key_attr_, both built by _UserServicesResponseBody_ once the object exists.
 */
package TelraTra.VRPC.UserServices.Reply.UserServicesResponseBody;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UserServicesResponseBody_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public UserServicesResponseBody_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public UserServicesResponseBody_ _D_UserServicesResponseBody_() {
		return this;
	}
	
	/**
	 * Any Throwable from the cast or from creating an attribute is rethrown as
	 * VScriptRuntimeException carrying "_UserServicesResponseBody_", so the caller can see which
	 * setup method failed; the back-reference is assigned before the attributes.
	 */
	public UserServicesResponseBody_ _UserServicesResponseBody_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();
	    	
	    	Responses = new StringAttribute(this,"Responses");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_UserServicesResponseBody_", t);
	    }
	}
	
	public StringAttribute Responses;
	public StringAttribute v_vms_key_attr_;
}
