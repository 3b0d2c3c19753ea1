/*
 * Reply data object for a UserServices_ request, holding two string attributes, Value and
 * v_vms_key_attr_, which stay null until _AuthenticationReturnCode_ is called after construction.
 */
package TelraTra.VRPC.UserServices.Reply.AuthenticationReturnCode;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AuthenticationReturnCode_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public AuthenticationReturnCode_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public AuthenticationReturnCode_ _D_AuthenticationReturnCode_() {
		return this;
	}
	
	/**
	 * Casts the owning request before creating any attribute, so a request that is not a
	 * UserServices_ fails with a ClassCastException that is rethrown as VScriptRuntimeException
	 * tagged with this method's name, and both attributes are left unset.
	 */
	public AuthenticationReturnCode_ _AuthenticationReturnCode_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();
	    	
			Value = new StringAttribute(this,"Value");
			
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_AuthenticationReturnCode_", t);
	    }
	}
	
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
}
