/*
 * Reply-side data object named Behavior in the GetUserAuthenticationState call, holding two string
 * attributes, Value and v_vms_key_attr_. The owning request builds it with the two-argument
 * constructor and then runs _Behavior_(), which creates the attributes and returns this, so both
 * steps chain in one expression.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.Behavior;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

public class Behavior_
    extends VRPCOutputDataObject
{
//{Protected}

//{/Protected}
public Behavior_ _this;
public Behavior_ _D_Behavior_()
    {return this;}

public StringAttribute  Value;
public GetUserAuthenticationState_ _GetUserAuthenticationState;
public StringAttribute  v_vms_key_attr_;
public Behavior_(VRPCRequest request, String name)
    {super(request, name);}

/**
 * A request that is not a GetUserAuthenticationState_ fails the cast and surfaces as
 * VScriptRuntimeException.
 */
public Behavior_ _Behavior_()
{
//{Protected}
try {
//{/Protected}
//{Protected}
_GetUserAuthenticationState = (GetUserAuthenticationState_)getRequest();
//{/Protected}

    Value = new StringAttribute(this, "Value");
    v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

//{Protected}
//{/Protected}

    return this;
//{Protected}
} catch (Throwable e) {
    throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_Behavior_", e);
}
//{/Protected}
}
//{Protected}
//{/Protected}
}
