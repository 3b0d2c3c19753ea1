/*
 * Builds the mobile request input object of a GetUserAuthenticationState_ request, with Action,
 * GetUserAuthenticationStateRequestPackage and v_vms_key_attr_ attributes.
 * _GetUserAuthenticationStateMobileRequest_ creates these and links the owning request.
 * prepareVRPC then takes a new row through the request's GetUserAuthenticationStateMobileRequest
 * member, writes fixed values and applies the row. prepareVRPC takes no input, so every call
 * produces the same row content.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateMobileRequest;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetUserAuthenticationStateMobileRequest_  
	extends VRPCInputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             	Action;
	public  StringAttribute             	GetUserAuthenticationStateRequestPackage;
	public  StringAttribute             	v_vms_key_attr_;
	
	public GetUserAuthenticationStateMobileRequest_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	public GetUserAuthenticationStateMobileRequest_ _D_GetUserAuthenticationStateMobileRequest_ ()
	{
		return  this;
	}	
	public GetUserAuthenticationStateMobileRequest_ _GetUserAuthenticationStateMobileRequest_ ()
	{
		try
		{
			// Must run before prepareVRPC, which dereferences this field; otherwise prepareVRPC
			// fails with a wrapped exception.
			_GetUserAuthenticationState = (GetUserAuthenticationState_) getRequest();
			Action                      = new StringAttribute(this, "Action");
			GetUserAuthenticationStateRequestPackage = new StringAttribute(this, "GetUserAuthenticationStateRequestPackage");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			throw new VScriptRuntimeException("_GetUserAuthenticationStateMobileRequest_", __exception);
		}
	}	
	
	public void prepareVRPC()
	{
		try
			{
				// Each call asks for a new row rather than reusing an earlier one.
				DataRow row = _GetUserAuthenticationState.GetUserAuthenticationStateMobileRequest.getNewRow();
				_GetUserAuthenticationState.GetUserAuthenticationStateMobileRequest.Action.setStringValue("", row);
				// Both values are literals, and the package attribute receives a string equal to
				// its own attribute name.
				_GetUserAuthenticationState.GetUserAuthenticationStateMobileRequest.GetUserAuthenticationStateRequestPackage.setStringValue("GetUserAuthenticationStateRequestPackage", row);
				row.applyUpdates();
			}
			catch (Throwable __exception)
			{
				throw new VScriptRuntimeException("prepareVRPC", __exception);
			}
	}
	
}
