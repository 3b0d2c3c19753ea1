/*
 * Holds the SecurityQuestion and v_vms_key_attr_ string attributes of a reply object that belongs
 * to a GetUserAuthenticationState_ request. The constructor only passes on the request and name,
 * so every field stays null until _SecurityQuestionList_ runs, and that call must come before any
 * field is read.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.SecurityQuestionList;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class SecurityQuestionList_  
	extends VRPCOutputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             				SecurityQuestion;
	public  StringAttribute             				v_vms_key_attr_;
	
	public SecurityQuestionList_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	public SecurityQuestionList_ _D_SecurityQuestionList_ ()
	{
		return  this;
	}	
	public SecurityQuestionList_ _SecurityQuestionList_ ()
	{
		try
		{
			// The cast throws if getRequest() returns some other request type. The catch wraps
			// that failure, or any failure below it, in a VScriptRuntimeException labelled with
			// this method's name.
			_GetUserAuthenticationState = (GetUserAuthenticationState_) getRequest();
			SecurityQuestion      		= new StringAttribute(this, "SecurityQuestion");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			throw new VScriptRuntimeException("_SecurityQuestionList_", __exception);
		}
	}	
	
}
