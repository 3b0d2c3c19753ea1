/*
 * Reply data object for a UserServices_ request with Accounts and ErrorResult held as plain string
 * attributes, plus v_vms_key_attr_, all set up by _GetAccountsResponsePackage_ rather than by the
 * constructor.
 */
package TelraTra.VRPC.UserServices.Reply.GetAccountsResponsePackage;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetAccountsResponsePackage_ extends VRPCOutputDataObject{

	public UserServices_ _UserServices;
	
	public GetAccountsResponsePackage_(VRPCRequest Request, String Name) {
		super(Request, Name);
	}
	
	public GetAccountsResponsePackage_ _D_GetAccountsResponsePackage_() {
		return this;
	}
	
	/**
	 * Returns this for chaining. Calling it again replaces each attribute with a new
	 * StringAttribute, and any failure surfaces as VScriptRuntimeException named
	 * "_GetAccountsResponsePackage_".
	 */
	public GetAccountsResponsePackage_ _GetAccountsResponsePackage_(){
	    try {
	    	_UserServices = (UserServices_) getRequest();
	    	
	    	Accounts = new StringAttribute(this,"Accounts");
	    	
	    	ErrorResult = new StringAttribute(this,"ErrorResult");
	    	
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
	    	
	    	return this;
	    	
	    } catch (Throwable t) {
	    	throw new VScriptRuntimeException("_GetAccountsResponsePackage_", t);
	    }
	}
	
	public StringAttribute Accounts;
	public StringAttribute ErrorResult;
	public StringAttribute v_vms_key_attr_;
}
