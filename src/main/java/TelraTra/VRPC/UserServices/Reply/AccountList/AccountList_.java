/*
 * Describes one entry of a UserServices account list reply: an Account string and a key attribute.
 * Both fields stay null until _AccountList_ runs, so it must be called before any value is read.
 */
package TelraTra.VRPC.UserServices.Reply.AccountList;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AccountList_ extends VRPCOutputDataObject {
	
	public UserServices_ _UserServices;	
	public StringAttribute Account;
	public StringAttribute v_vms_key_attr_;
	
	public AccountList_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public AccountList_ _D_AccountList_() 
	{ 
		return this;
	}
	
	public AccountList_ _AccountList_() 
	{ 
		try {	
				// A request of any other type fails this cast, and the catch rethrows it as a
				// VScriptRuntimeException labelled _AccountList_.
				_UserServices = (UserServices_)getRequest();
				Account = new StringAttribute(this,"Account");
				v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_AccountList_",E);
			}
	}
}
