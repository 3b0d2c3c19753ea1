/*
 * Builds the request body input object of a GetUserAuthenticationState_ request, holding a
 * GetUserAuthenticationStateMobileRequest attribute and v_vms_key_attr_. After
 * _GetUserAuthenticationStateRequestBody_ links the owning request and creates the attributes,
 * prepareVRPC takes a new row from the request's GetUserAuthenticationStateRequestBody member,
 * stores a fixed string in it and applies the row. Calling prepareVRPC first fails on the null
 * back-reference, and the failure is rethrown as a VScriptRuntimeException.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateRequestBody;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetUserAuthenticationStateRequestBody_  
	extends VRPCInputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             	GetUserAuthenticationStateMobileRequest;
	public  StringAttribute             	v_vms_key_attr_;
	
	public GetUserAuthenticationStateRequestBody_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	public GetUserAuthenticationStateRequestBody_ _D_GetUserAuthenticationStateRequestBody_ ()
	{
		return  this;
	}	
	public GetUserAuthenticationStateRequestBody_ _GetUserAuthenticationStateRequestBody_ ()
	{
		try
		{
			_GetUserAuthenticationState   = (GetUserAuthenticationState_) getRequest();
			GetUserAuthenticationStateMobileRequest = new StringAttribute(this, "GetUserAuthenticationStateMobileRequest");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			throw new VScriptRuntimeException("_GetUserAuthenticationStateRequestBody_", __exception);
		}
	}	
	
	public void prepareVRPC()
	{
		try
			{
				DataRow row = _GetUserAuthenticationState.GetUserAuthenticationStateRequestBody.getNewRow();
				// The stored value is the literal attribute name, the same on every call.
				_GetUserAuthenticationState.GetUserAuthenticationStateRequestBody.GetUserAuthenticationStateMobileRequest.setStringValue("GetUserAuthenticationStateMobileRequest", row);
				row.applyUpdates();
			}
			catch (Throwable __exception)
			{
				// The label "prepareVRPC" is the same in each request class here, so the stack
				// trace, not the label, shows which class failed.
				throw new VScriptRuntimeException("prepareVRPC", __exception);
			}
	}
	
}
