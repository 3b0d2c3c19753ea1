/*
 * Builds and sends the GetSecurityImageAndPhrase remote call. Init casts the project, creates one
 * object per request and reply part, each through its own init method, and starts with empty
 * device lists. setDeviceInfo may replace those lists. sendVRPC then calls reset(), fills the
 * header rows from the lists, prepares each request part, passing the device identifier to the
 * request package, and finally calls send(). Init has to run first, because sendVRPC uses fields
 * that only init assigns.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase;

import TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseMobileResponse.GetSecurityImageAndPhraseMobileResponse_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseResponse.GetSecurityImageAndPhraseResponse_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseResponseBody.GetSecurityImageAndPhraseResponseBody_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.GetSecurityImageAndPhraseResponsePackage.GetSecurityImageAndPhraseResponsePackage_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseMobileRequest.GetSecurityImageAndPhraseMobileRequest_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseRequest.GetSecurityImageAndPhraseRequest_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseRequestBody.GetSecurityImageAndPhraseRequestBody_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Request.GetSecurityImageAndPhraseRequestPackage.GetSecurityImageAndPhraseRequestPackage_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetSecurityImageAndPhrase_ extends VRPCRequest
{
  public GetSecurityImageAndPhrase_ _this;

  public VRPC_ _VRPC;

  public GetSecurityImageAndPhraseMobileRequest_ GetSecurityImageAndPhraseMobileRequest;

  public GetSecurityImageAndPhraseRequest_ GetSecurityImageAndPhraseRequest_;

  public GetSecurityImageAndPhraseRequestBody_ GetSecurityImageAndPhraseRequestBody;

  public GetSecurityImageAndPhraseRequestPackage_ GetSecurityImageAndPhraseRequestPackage;

  public VRPCHeader_ VRPCHeader;

  public GetSecurityImageAndPhraseMobileResponse_ GetSecurityImageAndPhraseMobileResponse;

  public GetSecurityImageAndPhraseResponse_ GetSecurityImageAndPhraseResponse;

  public GetSecurityImageAndPhraseResponseBody_ GetSecurityImageAndPhraseResponseBody;

  public GetSecurityImageAndPhraseResponsePackage_ GetSecurityImageAndPhraseResponsePackage;

  public VRPCError_ VRPCError;

  /**
   * Parallel lists handed to VRPCHeader.prepareVRPC at send time: entry i of deviceHeaders is
   * paired with entry i of deviceInfo.
   */
  public MutableList deviceHeaders, deviceInfo;

  public GetSecurityImageAndPhrase_(VRPCProject project, String item)
  {
    super(project, item);
  }

  public GetSecurityImageAndPhrase_ _D_GetSecurityImageAndPhrase_()
  {
    return this;
  }

  /**
   * Second construction step after the constructor, which only passes project and item to the
   * superclass. Each part is constructed with this object as its request and its own name, then
   * has its own init method called before being stored. Any failure is rethrown as
   * VScriptRuntimeException named _GetSecurityImageAndPhrase_.
   */
  public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase_()
  {
    try
    {
      _VRPC = (VRPC_)getProject();
      GetSecurityImageAndPhraseMobileRequest = new GetSecurityImageAndPhraseMobileRequest_(this, "GetSecurityImageAndPhraseMobileRequest")._GetSecurityImageAndPhraseMobileRequest_();
      GetSecurityImageAndPhraseRequest_ = new GetSecurityImageAndPhraseRequest_(this, "GetSecurityImageAndPhraseRequest")._GetSecurityImageAndPhraseRequest_();
      GetSecurityImageAndPhraseRequestBody = new GetSecurityImageAndPhraseRequestBody_(this, "GetSecurityImageAndPhraseRequestBody")._GetSecurityImageAndPhraseRequestBody_();
      GetSecurityImageAndPhraseRequestPackage = new GetSecurityImageAndPhraseRequestPackage_(this, "GetSecurityImageAndPhraseRequestPackage")._GetSecurityImageAndPhraseRequestPackage_();
      VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
      GetSecurityImageAndPhraseMobileResponse = new GetSecurityImageAndPhraseMobileResponse_(this, "GetSecurityImageAndPhraseMobileResponse")._GetSecurityImageAndPhraseMobileResponse_();
      GetSecurityImageAndPhraseResponse = new GetSecurityImageAndPhraseResponse_(this, "GetSecurityImageAndPhraseResponse")._GetSecurityImageAndPhraseResponse_();
      GetSecurityImageAndPhraseResponseBody = new GetSecurityImageAndPhraseResponseBody_(this, "GetSecurityImageAndPhraseResponseBody")._GetSecurityImageAndPhraseResponseBody_();
      GetSecurityImageAndPhraseResponsePackage = new GetSecurityImageAndPhraseResponsePackage_(this, "GetSecurityImageAndPhraseResponsePackage")._GetSecurityImageAndPhraseResponsePackage_();
      VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
      // Starting with empty lists means sendVRPC passes non-null lists to the header part even if
      // setDeviceInfo was never called.
      deviceHeaders = new MutableList();
      deviceInfo = new MutableList();
      return this;
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("_GetSecurityImageAndPhrase_", _t);
    }
  }

  public void sendVRPC(String sDeviceUDID)
  {
    try
    {
      // reset() comes before any part is prepared, so every row is added after it. The header rows
      // go in first, and send() runs only after every part has been prepared.
      reset();
      VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
      GetSecurityImageAndPhraseRequest_.prepareVRPC();
      GetSecurityImageAndPhraseRequestBody.prepareVRPC();
      GetSecurityImageAndPhraseMobileRequest.prepareVRPC();
      // The device identifier is the only caller input that reaches a request part; the other
      // parts are prepared without arguments.
      GetSecurityImageAndPhraseRequestPackage.prepareVRPC(sDeviceUDID);
      send();
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("sendVRPC", _t);
    }
  }

  /**
   * Stores the caller's lists by reference, not as copies, so changes the caller makes to them
   * before sendVRPC are what sendVRPC passes to the header part. Passing null leaves the fields
   * null for the next send. Any failure is rethrown as VScriptRuntimeException named
   * setDeviceInfo.
   */
  public void setDeviceInfo(MutableList mHeaders, MutableList mInfo)
  {
    try
    {
      deviceHeaders = mHeaders;
      deviceInfo = mInfo;
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("setDeviceInfo", _t);
    }
  }

}
