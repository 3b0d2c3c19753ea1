/*
 * Builds the DeviceTokenData_ input object of a GetUserAuthenticationState_ request and fills one
 * row with a device token cookie. _DeviceTokenData_ must run first, because it sets the request
 * back-reference that prepareVRPC reads. prepareVRPC then asks the request's DeviceTokenData_
 * member for a new row, writes the cookie into it and applies the row.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.DeviceTokenData;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeviceTokenData_  
	extends VRPCInputDataObject
{
	public  GetUserAuthenticationState_ _GetUserAuthenticationState;	
	public  StringAttribute             	DeviceTokenCookie;
	public  StringAttribute             	v_vms_key_attr_;
	
	public DeviceTokenData_ (VRPCRequest __theRequest, String theName)
	{
		super(__theRequest, theName);
	}
	
	public DeviceTokenData_ _D_DeviceTokenData_ ()
	{
		return  this;
	}	
	public DeviceTokenData_ _DeviceTokenData_ ()
	{
		try
		{
			_GetUserAuthenticationState = (GetUserAuthenticationState_) getRequest();
			DeviceTokenCookie     		= new StringAttribute(this, "DeviceTokenCookie");
			v_vms_key_attr_       		= new StringAttribute(this, "v_vms_key_attr_");		
			return  this;
		}
		catch  (Throwable __exception)
		{
			throw new VScriptRuntimeException("_DeviceTokenData_", __exception);
		}
	}	
	
	public void prepareVRPC(String tokenCookie)
	{
		// an empty cookie is sent as null
		try
			{
				// Goes through the request's DeviceTokenData_ field rather than this, so it writes
				// to whichever instance the request holds. A null back-reference here surfaces as
				// a wrapped exception.
				DataRow row = _GetUserAuthenticationState.DeviceTokenData_.getNewRow();
				// Examples: "abc" is written as "abc", and null stays null.
				_GetUserAuthenticationState.DeviceTokenData_.DeviceTokenCookie.setStringValue((tokenCookie!=null&&tokenCookie.length()==0?null:tokenCookie), row);
				row.applyUpdates();
			}
			catch (Throwable __exception)
			{
				throw new VScriptRuntimeException("prepareVRPC", __exception);
			}
	}
	
}
