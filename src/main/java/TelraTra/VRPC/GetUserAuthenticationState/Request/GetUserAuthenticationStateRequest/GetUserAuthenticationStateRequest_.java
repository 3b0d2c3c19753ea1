/*
 * Builds the GetUserAuthenticationStateRequest_ input object of a GetUserAuthenticationState_
 * request and fills one row with a fixed value. _GetUserAuthenticationStateRequest_ creates the
 * GetUserAuthenticationStateRequest and v_vms_key_attr_ attributes and stores the owning request.
 * prepareVRPC relies on that stored request to reach the request's
 * GetUserAuthenticationStateRequest_ member, take a new row from it, set the attribute to "_" and
 * apply the row.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateRequest;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetUserAuthenticationStateRequest_  
	extends VRPCInputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             	GetUserAuthenticationStateRequest;
	public  StringAttribute             	v_vms_key_attr_;
	
	public GetUserAuthenticationStateRequest_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	public GetUserAuthenticationStateRequest_ _D_GetUserAuthenticationStateRequest_ ()
	{
		return  this;
	}	
	public GetUserAuthenticationStateRequest_ _GetUserAuthenticationStateRequest_ ()
	{
		try
		{
			// getRequest() is read here rather than in the constructor, so if prepareVRPC is
			// called before this method it sees a null field.
			_GetUserAuthenticationState = (GetUserAuthenticationState_) getRequest();
			GetUserAuthenticationStateRequest = new StringAttribute(this, "GetUserAuthenticationStateRequest");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			throw new VScriptRuntimeException("_GetUserAuthenticationStateRequest_", __exception);
		}
	}	
	
	public void prepareVRPC()
	{
		try
			{
				DataRow row = _GetUserAuthenticationState.GetUserAuthenticationStateRequest_.getNewRow();
				// The value is a literal, so the row content does not depend on any caller input.
				_GetUserAuthenticationState.GetUserAuthenticationStateRequest_.GetUserAuthenticationStateRequest.setStringValue("_", row);
				row.applyUpdates();
			}
			catch (Throwable __exception)
			{
				throw new VScriptRuntimeException("prepareVRPC", __exception);
			}
	}
	
}
