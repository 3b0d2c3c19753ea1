/*
 * Represents the deposit request. _GetDeposit_ creates every request-side and reply-side data
 * object under its own local name, and sendVRPC fills the request-side ones and then sends. Device
 * header names and values are kept in two lists, which setDeviceInfo replaces and sendVRPC passes
 * to the header object. _GetDeposit_ must run before sendVRPC, because until then the data object
 * fields are null and sendVRPC fails inside its catch, which rethrows the failure as a
 * VScriptRuntimeException.
 */
package TelraTra.VRPC.GetDeposit;

import TelraTra.VRPC.GetDeposit.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.GetDeposit.Reply.DetailList.DetailList_;
import TelraTra.VRPC.GetDeposit.Reply.DetailView.DetailView_;
import TelraTra.VRPC.GetDeposit.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.GetDeposit.Reply.GetDepositMobileResponse.GetDepositMobileResponse_;
import TelraTra.VRPC.GetDeposit.Reply.GetDepositResponse.GetDepositResponse_;
import TelraTra.VRPC.GetDeposit.Reply.GetDepositResponseBody.GetDepositResponseBody_;
import TelraTra.VRPC.GetDeposit.Reply.GetDepositResponsePackage.GetDepositResponsePackage_;
import TelraTra.VRPC.GetDeposit.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetDeposit.Request.Account16.Account16_;
import TelraTra.VRPC.GetDeposit.Request.GetDepositMobileRequest.GetDepositMobileRequest_;
import TelraTra.VRPC.GetDeposit.Request.GetDepositRequest.GetDepositRequest_;
import TelraTra.VRPC.GetDeposit.Request.GetDepositRequestBody.GetDepositRequestBody_;
import TelraTra.VRPC.GetDeposit.Request.GetDepositRequestPackage.GetDepositRequestPackage_;
import TelraTra.VRPC.GetDeposit.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;

public class GetDeposit_
  extends VRPCRequest
{
  public VRPC_ _VRPC;
  public GetDeposit_ _this;
  
  /**
   * Parallel lists of header names and values; both start empty in _GetDeposit_ and are passed
   * together to VRPCHeader.prepareVRPC on each send.
   */
  public MutableList deviceHeaders;
  public MutableList deviceInfo;
  
  public GetDepositMobileRequest_ GetDepositMobileRequest;
  /**
   * This field keeps a trailing underscore, but the object is created under the local name
   * GetDepositRequest.
   */
  public GetDepositRequest_ GetDepositRequest_;
  public GetDepositRequestBody_ GetDepositRequestBody;
  public GetDepositRequestPackage_ GetDepositRequestPackage;
  public VRPCHeader_ VRPCHeader;
  public Account16_ Account16;
  
  public GetDepositMobileResponse_ GetDepositMobileResponse;
  public GetDepositResponse_ GetDepositResponse;
  public GetDepositResponseBody_ GetDepositResponseBody;
  public GetDepositResponsePackage_ GetDepositResponsePackage;
  
  public DetailItem_ DetailItem;
  public DetailList_ DetailList;
  public DetailView_ DetailView;
  public VRPCError_ VRPCError;
  public ErrorResult_ ErrorResult;
  
  public GetDeposit_(VRPCProject parent, String localRequestName)
  {
    super(parent, localRequestName);
  }
  
  public GetDeposit_ _D_GetDeposit_()
  {
    return this;
  }
  
  public GetDeposit_ _GetDeposit_()
  {
    try
    {
      // The cast fails if the parent project is not a VRPC_, and the error surfaces wrapped with
      // this method's name.
      _VRPC = (VRPC_)getProject();
      
      GetDepositMobileRequest = new GetDepositMobileRequest_(this, "GetDepositMobileRequest")._GetDepositMobileRequest_();
      GetDepositRequest_ = new GetDepositRequest_(this, "GetDepositRequest")._GetDepositRequest_();
      GetDepositRequestBody = new GetDepositRequestBody_(this, "GetDepositRequestBody")._GetDepositRequestBody_();
      GetDepositRequestPackage = new GetDepositRequestPackage_(this, "GetDepositRequestPackage")._GetDepositRequestPackage_();
      VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
      Account16 = new Account16_(this, "Account16")._Account16_();
      
      // Reply-side objects are created alongside the request-side ones, but sendVRPC prepares none
      // of them.
      GetDepositMobileResponse = new GetDepositMobileResponse_(this, "GetDepositMobileResponse")._GetDepositMobileResponse_();
      GetDepositResponse = new GetDepositResponse_(this, "GetDepositResponse")._GetDepositResponse_();
      GetDepositResponseBody = new GetDepositResponseBody_(this, "GetDepositResponseBody")._GetDepositResponseBody_();
      GetDepositResponsePackage = new GetDepositResponsePackage_(this, "GetDepositResponsePackage")._GetDepositResponsePackage_();
      
      DetailItem = new DetailItem_(this, "DetailItem")._DetailItem_();
      DetailList = new DetailList_(this, "DetailList")._DetailList_();
      DetailView = new DetailView_(this, "DetailView")._DetailView_();
      VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
      ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
      
      // Empty lists give sendVRPC something to pass even when setDeviceInfo has never been called.
      deviceHeaders = new MutableList();
      deviceInfo = new MutableList();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetDeposit_", e); //NOI18N
    }
    
    return this;
  }
  
  public void sendVRPC(String acctNum, String acctOffice, String acctType, String price, boolean instant)
  {
    try
    {
      // reset runs first and send runs last, so for each send all six prepare calls sit between
      // them.
      reset();
      VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
      GetDepositRequest_.prepareVRPC();
      GetDepositRequestBody.prepareVRPC();
      GetDepositMobileRequest.prepareVRPC();
      // price is passed on unchanged as a string, and instant is boxed first. For example,
      // sendVRPC("123", "01", "C", "10.50", true) gives the package "10.50" and true, and gives
      // Account16 the three account strings.
      GetDepositRequestPackage.prepareVRPC(price, Platform.createBoolean(instant));
      Account16.prepareVRPC(acctNum, acctOffice, acctType);
      send();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("sendVRPC", e); //NOI18N
    }
  }
  
  /**
   * Stores the caller's lists by reference, not as copies, so later changes the caller makes to
   * them show up in the next sendVRPC; deviceHeader is kept as deviceHeaders.
   */
  public void setDeviceInfo(MutableList deviceHeader, MutableList deviceInfo)
  {
    try
    {
      this.deviceHeaders = deviceHeader;
      this.deviceInfo = deviceInfo;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("setDeviceInfo", e); //NOI18N
    }
  }
}
