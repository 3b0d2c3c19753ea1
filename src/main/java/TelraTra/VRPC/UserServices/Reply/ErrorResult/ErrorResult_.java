/*
 * Reply data object for a UserServices_ request carrying five string attributes: Behavior,
 * FieldName, Level, Message and v_vms_key_attr_, all created by _ErrorResult_ after construction.
 */
package TelraTra.VRPC.UserServices.Reply.ErrorResult;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public ErrorResult_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public ErrorResult_ _D_ErrorResult_() {
		return this;
	}
	
	/**
	 * Each attribute is registered under the same text as its field name. Any Throwable, including
	 * a failed cast of getRequest(), is rethrown as VScriptRuntimeException tagged
	 * "_ErrorResult_", and any attributes assigned before the failure keep their new values.
	 */
	public ErrorResult_ _ErrorResult_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();
	    
	    	Behavior = new StringAttribute(this,"Behavior");
	    	
	    	FieldName = new StringAttribute(this,"FieldName");
	    	
	    	Level = new StringAttribute(this,"Level");
	    	
	    	Message = new StringAttribute(this,"Message");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_ErrorResult_", t);
	    }
	}
	
	public StringAttribute Behavior;
	public StringAttribute FieldName;
	public StringAttribute Level;
	public StringAttribute Message;
	public StringAttribute v_vms_key_attr_;
}
