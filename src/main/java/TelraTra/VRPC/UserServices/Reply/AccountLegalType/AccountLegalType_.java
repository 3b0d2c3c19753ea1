/*
 * Describes one legal-type entry of a UserServices reply as a Value string and a key attribute.
 * _AccountLegalType_ creates both and keeps the owning request cast to UserServices_.
 */
package TelraTra.VRPC.UserServices.Reply.AccountLegalType;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AccountLegalType_ extends VRPCOutputDataObject {
	
	public UserServices_ _UserServices;	
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	
	public AccountLegalType_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/**
	 * Has nothing to release, so it only returns this, matching the initializer.
	 */
	public AccountLegalType_ _D_AccountLegalType_() 
	{ 
		return this;
	}
	
	public AccountLegalType_ _AccountLegalType_() 
	{ 
		try {	
				_UserServices = (UserServices_)getRequest();
				Value = new StringAttribute(this,"Value");
				v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_AccountLegalType_",E);
			}
	}
}
