/*
 * Reply data object for a UserServices_ request whose payload is one string attribute,
 * GetAccountsResponsePackage, alongside v_vms_key_attr_. The constructor only passes the request
 * and name to the superclass, so _GetAccountsMobileResponse_ must run before the attributes can be
 * used.
 */
package TelraTra.VRPC.UserServices.Reply.GetAccountsMobileResponse;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetAccountsMobileResponse_ extends VRPCOutputDataObject{
	
	public UserServices_ _UserServices;
	
	public GetAccountsMobileResponse_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public GetAccountsMobileResponse_ _D_GetAccountsMobileResponse_() {
		return this;
	}
	
	public GetAccountsMobileResponse_ _GetAccountsMobileResponse_(){
	    try {
	    	// Runs first so the back-reference is set before any attribute exists; a request that
	    	// is not a UserServices_ throws here, and no attribute is created.
	    	_UserServices = (UserServices_) getRequest();
	    	
	    	GetAccountsResponsePackage = new StringAttribute(this,"GetAccountsResponsePackage");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_GetAccountsMobileResponse_", t);
	    }
	}
	
	public StringAttribute GetAccountsResponsePackage;
	public StringAttribute v_vms_key_attr_;
}
