/*
 * Reply data object for a UserServices_ request whose main string attribute, UserServicesResponse,
 * shares the class's name and sits alongside v_vms_key_attr_; _UserServicesResponse_ creates both.
 */
package TelraTra.VRPC.UserServices.Reply.UserServicesResponse;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UserServicesResponse_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public UserServicesResponse_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	/**
	 * Returns this without running setup, so _UserServices, UserServicesResponse and
	 * v_vms_key_attr_ keep whatever values they had, which is null if setup never ran.
	 */
	public UserServicesResponse_ _D_UserServicesResponse_() {
		return this;
	}
	
	public UserServicesResponse_ _UserServicesResponse_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();

	    	UserServicesResponse = new StringAttribute(this,"UserServicesResponse");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_UserServicesResponse_", t);
	    }
	}

	public StringAttribute UserServicesResponse;
	public StringAttribute v_vms_key_attr_;
}
