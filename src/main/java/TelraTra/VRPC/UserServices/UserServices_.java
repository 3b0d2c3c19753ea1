/*
 * Defines the user services request. Its initializer builds every request and reply data object by
 * constructing each one with this request and a name and then calling its own initializer, and it
 * creates empty device header lists. sendVRPC resets the request, has each request-side object
 * write its rows in a fixed sequence from the stored device lists and the caller's investor ID and
 * password, and then sends. setDeviceInfo replaces the device lists that later sends use, so it
 * has to be called before sendVRPC for those lists to take effect.
 */
package TelraTra.VRPC.UserServices;

public class UserServices_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCRequest
{
  /**
   * Set in the initializer from getProject(), cast to the VRPC_ project that owns this request.
   */
  public TelraTra.VRPC.VRPC_ _VRPC;
  public TelraTra.VRPC.UserServices.UserServices_ _this;
  /**
   * Request-side data objects; sendVRPC calls prepareVRPC on each of these eight objects to write
   * its rows.
   */
  public TelraTra.VRPC.UserServices.Request.AuthenticateUserMobileRequest.AuthenticateUserMobileRequest_ AuthenticateUserMobileRequest;
  public TelraTra.VRPC.UserServices.Request.AuthenticateUserRequestPackage.AuthenticateUserRequestPackage_ AuthenticateUserRequestPackage;
  public TelraTra.VRPC.UserServices.Request.GetAccountsMobileRequest.GetAccountsMobileRequest_ GetAccountsMobileRequest;
  public TelraTra.VRPC.UserServices.Request.GetAccountsRequestPackage.GetAccountsRequestPackage_ GetAccountsRequestPackage;
  public TelraTra.VRPC.UserServices.Request.MobileRequestList.MobileRequestList_ MobileRequestList;
  public TelraTra.VRPC.UserServices.Request.VRPCHeader.VRPCHeader_ VRPCHeader;
  public TelraTra.VRPC.UserServices.Request.UserServicesRequest.UserServicesRequest_ UserServicesRequest_;
  public TelraTra.VRPC.UserServices.Request.UserServicesRequestBody.UserServicesRequestBody_ UserServicesRequestBody;
  /**
   * Reply-side data objects; the initializer creates them, but none of the methods here reads or
   * writes them.
   */
  public TelraTra.VRPC.UserServices.Reply.AuthenticateUserMobileResponse.AuthenticateUserMobileResponse_ AuthenticateUserMobileResponse;
  public TelraTra.VRPC.UserServices.Reply.AuthenticateUserResponsePackage.AuthenticateUserResponsePackage_ AuthenticateUserResponsePackage;
  public TelraTra.VRPC.UserServices.Reply.AuthenticationReturnCode.AuthenticationReturnCode_ AuthenticationReturnCode;
  public TelraTra.VRPC.UserServices.Reply.ErrorLevel.ErrorLevel_ ErrorLevel;
  public TelraTra.VRPC.UserServices.Reply.ErrorResult.ErrorResult_ ErrorResult;
  public TelraTra.VRPC.UserServices.Reply.VRPCError.VRPCError_ VRPCError;
  public TelraTra.VRPC.UserServices.Reply.UserServicesResponse.UserServicesResponse_ UserServicesResponse;
  public TelraTra.VRPC.UserServices.Reply.UserServicesResponseBody.UserServicesResponseBody_ UserServicesResponseBody;
  public TelraTra.VRPC.UserServices.Reply.MobileResponseList.MobileResponseList_ MobileResponseList;
  public TelraTra.VRPC.UserServices.Reply.Account.Account_ Account;
  public TelraTra.VRPC.UserServices.Reply.Account16.Account16_ Account16_;
  public TelraTra.VRPC.UserServices.Reply.AccountLegalType.AccountLegalType_ AccountLegalType;
  public TelraTra.VRPC.UserServices.Reply.AccountList.AccountList_ AccountList;
  public TelraTra.VRPC.UserServices.Reply.GetAccountsMobileResponse.GetAccountsMobileResponse_ GetAccountsMobileResponse;
  public TelraTra.VRPC.UserServices.Reply.GetAccountsResponsePackage.GetAccountsResponsePackage_ GetAccountsResponsePackage;
  /**
   * Use setDeviceInfo to set the appropriate headers
   * 
   */
  public com.telrebex.application.toolkit.ui.collections.MutableList deviceHeaders;
  /**
   * Values paired with deviceHeaders; both lists are handed together to VRPCHeader.prepareVRPC on
   * each send.
   */
  public com.telrebex.application.toolkit.ui.collections.MutableList deviceInfo;

  public UserServices_ (com.telrebex.application.toolkit.bl.vrpc.VRPCProject obj, String name)
  {
    super (obj, name);
  }

  public UserServices_ _D_UserServices_ ()
  {
    return this;
  }

  public UserServices_ _UserServices_ ()
  {
    try
    {
      // The cast assumes the project given to the constructor is a VRPC_; if it is not, the
      // exception is wrapped below.
      _VRPC = (TelraTra.VRPC.VRPC_)this.getProject ();
      // Each object is created in two steps, constructor then its own initializer, and the field
      // is set to the initialized object. The registered name usually matches the field name, but
      // Account16_ is registered as "Account16" and UserServicesRequest_ as "UserServicesRequest".
      AuthenticateUserMobileRequest = (new TelraTra.VRPC.UserServices.Request.AuthenticateUserMobileRequest.AuthenticateUserMobileRequest_ (this, "AuthenticateUserMobileRequest"))._AuthenticateUserMobileRequest_ ();
      AuthenticateUserRequestPackage = (new TelraTra.VRPC.UserServices.Request.AuthenticateUserRequestPackage.AuthenticateUserRequestPackage_ (this, "AuthenticateUserRequestPackage"))._AuthenticateUserRequestPackage_ ();
      GetAccountsMobileRequest = (new TelraTra.VRPC.UserServices.Request.GetAccountsMobileRequest.GetAccountsMobileRequest_ (this, "GetAccountsMobileRequest"))._GetAccountsMobileRequest_ ();
      GetAccountsRequestPackage = (new TelraTra.VRPC.UserServices.Request.GetAccountsRequestPackage.GetAccountsRequestPackage_ (this, "GetAccountsRequestPackage"))._GetAccountsRequestPackage_ ();
      MobileRequestList = (new TelraTra.VRPC.UserServices.Request.MobileRequestList.MobileRequestList_ (this, "MobileRequestList"))._MobileRequestList_ ();
      VRPCHeader = (new TelraTra.VRPC.UserServices.Request.VRPCHeader.VRPCHeader_ (this, "VRPCHeader"))._VRPCHeader_ ();
      UserServicesRequest_ = (new TelraTra.VRPC.UserServices.Request.UserServicesRequest.UserServicesRequest_ (this, "UserServicesRequest"))._UserServicesRequest_ ();
      UserServicesRequestBody = (new TelraTra.VRPC.UserServices.Request.UserServicesRequestBody.UserServicesRequestBody_ (this, "UserServicesRequestBody"))._UserServicesRequestBody_ ();
      AuthenticateUserMobileResponse = (new TelraTra.VRPC.UserServices.Reply.AuthenticateUserMobileResponse.AuthenticateUserMobileResponse_ (this, "AuthenticateUserMobileResponse"))._AuthenticateUserMobileResponse_ ();
      AuthenticateUserResponsePackage = (new TelraTra.VRPC.UserServices.Reply.AuthenticateUserResponsePackage.AuthenticateUserResponsePackage_ (this, "AuthenticateUserResponsePackage"))._AuthenticateUserResponsePackage_ ();
      AuthenticationReturnCode = (new TelraTra.VRPC.UserServices.Reply.AuthenticationReturnCode.AuthenticationReturnCode_ (this, "AuthenticationReturnCode"))._AuthenticationReturnCode_ ();
      ErrorLevel = (new TelraTra.VRPC.UserServices.Reply.ErrorLevel.ErrorLevel_ (this, "ErrorLevel"))._ErrorLevel_ ();
      ErrorResult = (new TelraTra.VRPC.UserServices.Reply.ErrorResult.ErrorResult_ (this, "ErrorResult"))._ErrorResult_ ();
      VRPCError = (new TelraTra.VRPC.UserServices.Reply.VRPCError.VRPCError_ (this, "VRPCError"))._VRPCError_ ();
      UserServicesResponse = (new TelraTra.VRPC.UserServices.Reply.UserServicesResponse.UserServicesResponse_ (this, "UserServicesResponse"))._UserServicesResponse_ ();
      UserServicesResponseBody = (new TelraTra.VRPC.UserServices.Reply.UserServicesResponseBody.UserServicesResponseBody_ (this, "UserServicesResponseBody"))._UserServicesResponseBody_ ();
      MobileResponseList = (new TelraTra.VRPC.UserServices.Reply.MobileResponseList.MobileResponseList_ (this, "MobileResponseList"))._MobileResponseList_ ();
      Account = (new TelraTra.VRPC.UserServices.Reply.Account.Account_ (this, "Account"))._Account_ ();
      Account16_ = (new TelraTra.VRPC.UserServices.Reply.Account16.Account16_ (this, "Account16"))._Account16_ ();
      AccountLegalType = (new TelraTra.VRPC.UserServices.Reply.AccountLegalType.AccountLegalType_ (this, "AccountLegalType"))._AccountLegalType_ ();
      AccountList = (new TelraTra.VRPC.UserServices.Reply.AccountList.AccountList_ (this, "AccountList"))._AccountList_ ();
      GetAccountsMobileResponse = (new TelraTra.VRPC.UserServices.Reply.GetAccountsMobileResponse.GetAccountsMobileResponse_ (this, "GetAccountsMobileResponse"))._GetAccountsMobileResponse_ ();
      GetAccountsResponsePackage = (new TelraTra.VRPC.UserServices.Reply.GetAccountsResponsePackage.GetAccountsResponsePackage_ (this, "GetAccountsResponsePackage"))._GetAccountsResponsePackage_ ();
      // Starting with empty lists means sendVRPC has non-null lists to pass to VRPCHeader even if
      // setDeviceInfo is never called.
      deviceHeaders = new com.telrebex.application.toolkit.ui.collections.MutableList ();
      deviceInfo = new com.telrebex.application.toolkit.ui.collections.MutableList ();
      return this;
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("_UserServices_", throwable);
    }
  }

  /**
   * The same ilinvestorID goes to both AuthenticateUserRequestPackage and
   * GetAccountsRequestPackage, while ilpassword goes only to the former.
   */
  public void sendVRPC (String ilinvestorID, String ilpassword)
  {
    try
    {
      // reset() runs before any prepare step, and send() comes only after all eight have finished.
      // If any step throws, send() is skipped and the error is rethrown as VScriptRuntimeException
      // tagged "sendVRPC".
      this.reset ();
      // Uses whatever lists deviceHeaders and deviceInfo hold at this moment, so a setDeviceInfo
      // call made after this point only affects later sends.
      VRPCHeader.prepareVRPC (deviceHeaders, deviceInfo);
      UserServicesRequest_.prepareVRPC ();
      UserServicesRequestBody.prepareVRPC ();
      MobileRequestList.prepareVRPC ();
      AuthenticateUserMobileRequest.prepareVRPC ();
      AuthenticateUserRequestPackage.prepareVRPC (ilinvestorID, ilpassword);
      GetAccountsMobileRequest.prepareVRPC ();
      GetAccountsRequestPackage.prepareVRPC (ilinvestorID);
      this.send ();
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("sendVRPC", throwable);
    }
  }

  /**
   * Stores the two list references as given, without copying, so changes the caller makes to those
   * lists later show up in later sends; a null argument is stored as null.
   */
  public void setDeviceInfo (com.telrebex.application.toolkit.ui.collections.MutableList header, com.telrebex.application.toolkit.ui.collections.MutableList info)
  {
    try
    {
      deviceHeaders = header;
      deviceInfo = info;
    }
    catch (Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException ("setDeviceInfo", throwable);
    }
  }

}
