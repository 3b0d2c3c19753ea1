/*
 * Builds and sends the GetUserAuthenticationState VRPC call for one user and device token. A
 * caller constructs the object with a project and name, then must run
 * _GetUserAuthenticationState_() once to create every request and reply data object and two empty
 * device lists; until then those fields are null. setDeviceInfo can swap in caller-owned lists.
 * sendVRPC then resets the request, has each request part prepare itself in a fixed order, and
 * calls send().
 */
package TelraTra.VRPC.GetUserAuthenticationState;

import TelraTra.VRPC.GetUserAuthenticationState.Reply.Behavior.Behavior_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.DeviceTokenData.DeviceTokenData_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.EnrollmentStatus.EnrollmentStatus_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateMobileResponse.GetUserAuthenticationStateMobileResponse_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateResponse.GetUserAuthenticationStateResponse_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateResponseBody.GetUserAuthenticationStateResponseBody_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateResponsePackage.GetUserAuthenticationStateResponsePackage_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.SecurityQuestion.SecurityQuestion_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.SecurityQuestionList.SecurityQuestionList_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.SignInRecommendation.SignInRecommendation_;
import TelraTra.VRPC.GetUserAuthenticationState.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateMobileRequest.GetUserAuthenticationStateMobileRequest_;
import TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateRequest.GetUserAuthenticationStateRequest_;
import TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateRequestBody.GetUserAuthenticationStateRequestBody_;
import TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateRequestPackage.GetUserAuthenticationStateRequestPackage_;
import TelraTra.VRPC.GetUserAuthenticationState.Request.MobileDeviceRequestData.MobileDeviceRequestData_;
import TelraTra.VRPC.GetUserAuthenticationState.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;

public class GetUserAuthenticationState_
    extends VRPCRequest
{
//{Protected}

//{/Protected}
public GetUserAuthenticationState_ _this;
public GetUserAuthenticationState_ _D_GetUserAuthenticationState_()
    {return this;}

public Behavior_  Behavior;
public DeviceTokenData_  DeviceTokenData;
/**
 * Request-side counterpart of the reply-typed DeviceTokenData field above; both are created under
 * the name "DeviceTokenData", and only this one is given the token in sendVRPC.
 */
public TelraTra.VRPC.GetUserAuthenticationState.Request.DeviceTokenData.DeviceTokenData_  DeviceTokenData_;
public EnrollmentStatus_  EnrollmentStatus;
public ErrorResult_  ErrorResult;
//{Protected}
public TelraTra.VRPC.VRPC_ _VRPC;
/**
 * Device header and info lists handed to VRPCHeader.prepareVRPC on each send; setDeviceInfo stores
 * the caller's list objects themselves, so later changes to those lists show up in the next send.
 */
public MutableList deviceHeaders;
public MutableList deviceInfo;
//{/Protected}
public GetUserAuthenticationState_(VRPCProject project, String name)
    {super(project, name);}

public GetUserAuthenticationStateMobileRequest_  GetUserAuthenticationStateMobileRequest;
public GetUserAuthenticationStateMobileResponse_  GetUserAuthenticationStateMobileResponse;
public GetUserAuthenticationStateRequestBody_  GetUserAuthenticationStateRequestBody;
public GetUserAuthenticationStateRequestPackage_  GetUserAuthenticationStateRequestPackage;
public GetUserAuthenticationStateRequest_  GetUserAuthenticationStateRequest_;
public GetUserAuthenticationStateResponse_  GetUserAuthenticationStateResponse;
public GetUserAuthenticationStateResponseBody_  GetUserAuthenticationStateResponseBody;
public GetUserAuthenticationStateResponsePackage_  GetUserAuthenticationStateResponsePackage;
public MobileDeviceRequestData_  MobileDeviceRequestData;
public SecurityQuestion_  SecurityQuestion;
public SecurityQuestionList_  SecurityQuestionList;
public SignInRecommendation_  SignInRecommendation;
public VRPCError_  VRPCError;
public VRPCHeader_  VRPCHeader;
/**
 * Second-stage initializer that must follow the constructor. It casts the project to VRPC_, which
 * fails if the project is another type, and creates all child objects, each passing this as its
 * request and chaining its own initializer. Returning this allows new
 * GetUserAuthenticationState_(p, n)._GetUserAuthenticationState_() in one expression.
 */
public GetUserAuthenticationState_ _GetUserAuthenticationState_()
{
//{Protected}
try {
//{/Protected}
//{Protected}
_VRPC = (VRPC_)getProject();
//{/Protected}

    DeviceTokenData_ = new TelraTra.VRPC.GetUserAuthenticationState.Request.DeviceTokenData.DeviceTokenData_(this, "DeviceTokenData")._DeviceTokenData_();
    // Request-side parts, each filled later by its prepareVRPC call in sendVRPC.
    GetUserAuthenticationStateMobileRequest = new GetUserAuthenticationStateMobileRequest_(this, "GetUserAuthenticationStateMobileRequest")._GetUserAuthenticationStateMobileRequest_();
    GetUserAuthenticationStateRequest_ = new GetUserAuthenticationStateRequest_(this, "GetUserAuthenticationStateRequest")._GetUserAuthenticationStateRequest_();
    GetUserAuthenticationStateRequestBody = new GetUserAuthenticationStateRequestBody_(this, "GetUserAuthenticationStateRequestBody")._GetUserAuthenticationStateRequestBody_();
    GetUserAuthenticationStateRequestPackage = new GetUserAuthenticationStateRequestPackage_(this, "GetUserAuthenticationStateRequestPackage")._GetUserAuthenticationStateRequestPackage_();
    MobileDeviceRequestData = new MobileDeviceRequestData_(this, "MobileDeviceRequestData")._MobileDeviceRequestData_();
    VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();

//{Protected}
DeviceTokenData = new DeviceTokenData_(this, "DeviceTokenData")._DeviceTokenData_();
EnrollmentStatus = new EnrollmentStatus_(this, "EnrollmentStatus")._EnrollmentStatus_();
GetUserAuthenticationStateMobileResponse = new GetUserAuthenticationStateMobileResponse_(this, "GetUserAuthenticationStateMobileResponse")._GetUserAuthenticationStateMobileResponse_();
GetUserAuthenticationStateResponse = new GetUserAuthenticationStateResponse_(this, "GetUserAuthenticationStateResponse")._GetUserAuthenticationStateResponse_();
GetUserAuthenticationStateResponseBody = new GetUserAuthenticationStateResponseBody_(this, "GetUserAuthenticationStateResponseBody")._GetUserAuthenticationStateResponseBody_();
GetUserAuthenticationStateResponsePackage = new GetUserAuthenticationStateResponsePackage_(this, "GetUserAuthenticationStateResponsePackage")._GetUserAuthenticationStateResponsePackage_();
SecurityQuestion = new SecurityQuestion_(this, "SecurityQuestion")._SecurityQuestion_();
SecurityQuestionList = new SecurityQuestionList_(this, "SecurityQuestionList")._SecurityQuestionList_();
SignInRecommendation = new SignInRecommendation_(this, "SignInRecommendation")._SignInRecommendation_();
VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
Behavior = new Behavior_(this, "Behavior")._Behavior_();
// Calling this initializer after setDeviceInfo replaces the lists set there with new empty ones,
// so setDeviceInfo has to come afterwards.
deviceHeaders = new MutableList();
deviceInfo = new MutableList();
//{/Protected}
    return this;
//{Protected}
} catch (Throwable e) {
    // Any failure, including a cast failure or an Error, is rethrown as VScriptRuntimeException
    // tagged with this method's name, with the original passed along.
    throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetUserAuthenticationState_", e);
}
//{/Protected}
}
/**
 * Sends one request for username with token; it relies on _GetUserAuthenticationState_ having run,
 * since every part it prepares would otherwise be null and the resulting NullPointerException is
 * wrapped below.
 */
public void sendVRPC(java.lang.String username, java.lang.String token)
{
//{Protected}
try {
//{/Protected}
//{Protected}
reset();
// The header is prepared first from whatever lists are current: the empty ones from
// initialization, unless setDeviceInfo replaced them.
VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
// The token goes to the request-side DeviceTokenData_, not the reply-typed DeviceTokenData field.
DeviceTokenData_.prepareVRPC(token);
MobileDeviceRequestData.prepareVRPC();
GetUserAuthenticationStateRequest_.prepareVRPC();
GetUserAuthenticationStateRequestBody.prepareVRPC();
GetUserAuthenticationStateMobileRequest.prepareVRPC();
// The package is prepared last with the username, and send() is called only after every part has
// been prepared.
GetUserAuthenticationStateRequestPackage.prepareVRPC(username);

send();
//{/Protected}
//{Protected}
} catch (Throwable e) {
    throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("sendVRPC", e);
}
//{/Protected}
}
/**
 * Stores both lists by reference for later sends; null is accepted here and would reach
 * VRPCHeader.prepareVRPC unchanged.
 */
public void setDeviceInfo(MutableList deviceHeadersFrom, MutableList deviceInfoFrom)
{
//{Protected}
try {
//{/Protected}
//{Protected}
deviceHeaders = deviceHeadersFrom;
deviceInfo = deviceInfoFrom;
//{/Protected}
//{Protected}
} catch (Throwable e) {
    throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setDeviceInfo", e);
}
//{/Protected}
}
//{Protected}
//{/Protected}
}
