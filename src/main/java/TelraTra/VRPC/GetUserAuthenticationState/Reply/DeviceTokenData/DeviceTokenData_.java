/*
 * Reply-side data object holding a DeviceTokenCookie string attribute and a v_vms_key_attr_
 * attribute for the GetUserAuthenticationState call. It shares its simple name with a request-side
 * class in the Request package; the parent request keeps an instance of each, both named
 * "DeviceTokenData".
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.DeviceTokenData;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

public class DeviceTokenData_
    extends VRPCOutputDataObject
{
//{Protected}

//{/Protected}
public DeviceTokenData_ _this;
public DeviceTokenData_ _D_DeviceTokenData_()
    {return this;}

public StringAttribute  DeviceTokenCookie;
public GetUserAuthenticationState_ _GetUserAuthenticationState;
public StringAttribute  v_vms_key_attr_;
public DeviceTokenData_(VRPCRequest request, String name)
    {super(request, name);}

/**
 * Must run after the constructor, since both attributes stay null until it does; it returns this
 * for chaining, and a cast or other failure is rethrown as VScriptRuntimeException.
 */
public DeviceTokenData_ _DeviceTokenData_()
{
//{Protected}
try {
//{/Protected}
//{Protected}
_GetUserAuthenticationState = (GetUserAuthenticationState_)getRequest();
//{/Protected}

    DeviceTokenCookie = new StringAttribute(this, "DeviceTokenCookie");
    v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

//{Protected}
//{/Protected}

    return this;
//{Protected}
} catch (Throwable e) {
    throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DeviceTokenData_", e);
}
//{/Protected}
}
//{Protected}
//{/Protected}
}
