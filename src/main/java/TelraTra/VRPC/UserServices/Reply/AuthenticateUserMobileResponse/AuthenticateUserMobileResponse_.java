/*
 * Describes the mobile authentication reply of UserServices, which carries the response package as
 * one string attribute next to a key attribute.
 */
package TelraTra.VRPC.UserServices.Reply.AuthenticateUserMobileResponse;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AuthenticateUserMobileResponse_ extends VRPCOutputDataObject {
	
	public UserServices_ _UserServices;	
	public StringAttribute AuthenticateUserResponsePackage;
	public StringAttribute v_vms_key_attr_;
	
	public AuthenticateUserMobileResponse_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public AuthenticateUserMobileResponse_ _D_AuthenticateUserMobileResponse_() 
	{ 
		return this;
	}
	
	/**
	 * Creates the attributes and returns this, so construction and initialization can be chained.
	 * Any failure, including a failed cast of the request, is rethrown as a
	 * VScriptRuntimeException labelled with this method's name.
	 */
	public AuthenticateUserMobileResponse_ _AuthenticateUserMobileResponse_() 
	{ 
		try {	
				_UserServices = (UserServices_)getRequest();
				AuthenticateUserResponsePackage = new StringAttribute(this,"AuthenticateUserResponsePackage");
				v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_AuthenticateUserMobileResponse_",E);
			}
	}
}
