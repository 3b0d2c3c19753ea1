/*
 * Reply data object for a UserServices_ request exposing Response and v_vms_key_attr_ as string
 * attributes, which _MobileResponseList_ creates after construction.
 */
package TelraTra.VRPC.UserServices.Reply.MobileResponseList;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MobileResponseList_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public MobileResponseList_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public MobileResponseList_ _D_MobileResponseList_() {
		return this;
	}
	
	/**
	 * Casts getRequest() to UserServices_ before building the attributes, so a mismatched request
	 * aborts with VScriptRuntimeException wrapping the cast error and, on a first call, leaves
	 * Response and v_vms_key_attr_ null.
	 */
	public MobileResponseList_ _MobileResponseList_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();
	    	
	    	Response = new StringAttribute(this,"Response");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_MobileResponseList_", t);
	    }
	}

	public StringAttribute Response;
	public StringAttribute v_vms_key_attr_;
}
