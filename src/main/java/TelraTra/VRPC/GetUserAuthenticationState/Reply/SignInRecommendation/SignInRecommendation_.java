/*
 * Holds the Value and v_vms_key_attr_ string attributes of a reply object that belongs to a
 * GetUserAuthenticationState_ request. Only _SignInRecommendation_ sets the fields, not the
 * constructor, so they are null before it runs.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.SignInRecommendation;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class SignInRecommendation_  
	extends VRPCOutputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             	Value;
	public  StringAttribute             	v_vms_key_attr_;
	
	public SignInRecommendation_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	/**
	 * Returns this unchanged. Unlike _SignInRecommendation_, it creates no attributes, so the
	 * fields stay null after it.
	 */
	public SignInRecommendation_ _D_SignInRecommendation_ ()
	{
		return  this;
	}	
	public SignInRecommendation_ _SignInRecommendation_ ()
	{
		try
		{
			// Stores the owning request so that other code can reach sibling objects through it. A
			// wrong request type fails here and is rethrown wrapped.
			_GetUserAuthenticationState = (GetUserAuthenticationState_) getRequest();
			Value                 		= new StringAttribute(this, "Value");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			throw new VScriptRuntimeException("_SignInRecommendation_", __exception);
		}
	}	
	
}
