/*
 * Describes the authentication result package of a UserServices reply: a return code and error
 * text as strings, plus Investor as a long. _AuthenticateUserResponsePackage_ must run before the
 * attributes are used, because it creates them and binds the owning request.
 * _D_AuthenticateUserResponsePackage_ has nothing to undo and only returns this.
 */
package TelraTra.VRPC.UserServices.Reply.AuthenticateUserResponsePackage;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AuthenticateUserResponsePackage_ extends VRPCOutputDataObject {
	
	public UserServices_ _UserServices;	
	public StringAttribute AuthenticationReturnCode;
	public StringAttribute ErrorResult;
	public LongAttribute Investor;
	public StringAttribute v_vms_key_attr_;
	
	public AuthenticateUserResponsePackage_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public AuthenticateUserResponsePackage_ _D_AuthenticateUserResponsePackage_() 
	{ 
		return this;
	}
	
	public AuthenticateUserResponsePackage_ _AuthenticateUserResponsePackage_() 
	{ 
		try {	
				_UserServices = (UserServices_)getRequest();
				AuthenticationReturnCode = new StringAttribute(this,"AuthenticationReturnCode");
				ErrorResult = new StringAttribute(this,"ErrorResult");
				// Investor alone is a LongAttribute, so its value is typed as a long rather than a
				// string.
				Investor = new LongAttribute(this,"Investor");
				v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_AuthenticateUserResponsePackage_",E);
			}
	}
}
