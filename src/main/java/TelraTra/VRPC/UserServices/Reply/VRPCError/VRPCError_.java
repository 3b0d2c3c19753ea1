/*
 * Reply data object for a UserServices_ request carrying Message and v_vms_key_attr_ as string
 * attributes, created by _VRPCError_ after construction.
 */
package TelraTra.VRPC.UserServices.Reply.VRPCError;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public VRPCError_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public VRPCError_ _D_VRPCError_() {
		return this;
	}
	
	/**
	 * Sets the back-reference to the owning UserServices_ request first, then registers Message
	 * and v_vms_key_attr_ under their field names; any failure becomes VScriptRuntimeException
	 * tagged "_VRPCError_".
	 */
	public VRPCError_ _VRPCError_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();
	    	
	    	Message = new StringAttribute(this,"Message");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_VRPCError_", t);
	    }
	}
	 
	public StringAttribute Message;
	public StringAttribute v_vms_key_attr_;
}
