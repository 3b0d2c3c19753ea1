/*
 * Holds the Message and v_vms_key_attr_ string attributes of an error object in the reply of a
 * GetUserAuthenticationState_ request. _VRPCError_ creates the attributes and links the request,
 * and until it is called each field is null.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.VRPCError;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_  
	extends VRPCOutputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             	Message;
	public  StringAttribute             	v_vms_key_attr_;
	
	public VRPCError_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	public VRPCError_ _D_VRPCError_ ()
	{
		return  this;
	}	
	public VRPCError_ _VRPCError_ ()
	{
		try
		{
			_GetUserAuthenticationState = (GetUserAuthenticationState_) getRequest();
			Message               		= new StringAttribute(this, "Message");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			// Any failure in the try block, including a failed cast, reaches callers only as a
			// VScriptRuntimeException labelled "_VRPCError_".
			throw new VScriptRuntimeException("_VRPCError_", __exception);
		}
	}	
	
}
