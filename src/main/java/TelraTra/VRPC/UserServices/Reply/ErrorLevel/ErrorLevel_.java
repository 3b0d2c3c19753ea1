/*
 * Reply data object bound to a UserServices_ request, exposing Value and v_vms_key_attr_ as string
 * attributes that _ErrorLevel_ creates, rather than the constructor.
 */
package TelraTra.VRPC.UserServices.Reply.ErrorLevel;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorLevel_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public ErrorLevel_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	/**
	 * Returns this object without running setup, so a caller that only uses this path sees
	 * _UserServices and both attributes as null.
	 */
	public ErrorLevel_ _D_ErrorLevel_() {
		return this;
	}
	
	public ErrorLevel_ _ErrorLevel_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();

	    	Value = new StringAttribute(this,"Value");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_ErrorLevel_", t);
	    }
	}
	
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
}
