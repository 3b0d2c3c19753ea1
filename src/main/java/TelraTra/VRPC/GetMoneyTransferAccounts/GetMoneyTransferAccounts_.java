/*
 * Sets up a money-transfer-accounts request with all its request and reply data objects, then
 * fills and sends it. After construction, _GetMoneyTransferAccounts_ must be called to bind the
 * project and create every data object and both device lists; until then these fields are null.
 * setDeviceInfo can replace the device lists, but only usefully after that initialization, because
 * initialization assigns fresh empty lists. sendVRPC resets the request and passes the device
 * lists to the header object. It then prepares the request, body, mobile request and package
 * objects in that order, passing the investor id only to the package, and sends.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts;

import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.Account16.Account16_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.AccountInstantMoneyTransferRestrictions.AccountInstantMoneyTransferRestrictions_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.CurrentAndPreviousIraContributions.CurrentAndPreviousIraContributions_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsMobileResponse.GetMoneyTransferAccountsMobileResponse_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsResponse.GetMoneyTransferAccountsResponse_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsResponseBody.GetMoneyTransferAccountsResponseBody_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsResponsePackage.GetMoneyTransferAccountsResponsePackage_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccount.IngdBankAccount_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountType.IngdBankAccountType_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountTypeClassification.IngdBankAccountTypeClassification_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountTypeName.IngdBankAccountTypeName_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountTypeRetirementType.IngdBankAccountTypeRetirementType_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdMoneyTransferAccount.IngdMoneyTransferAccount_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdMoneyTransferAccounts.IngdMoneyTransferAccounts_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.InstitutionType.InstitutionType_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IraContribution.IraContribution_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.MoneyTransferAccounts.MoneyTransferAccounts_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.MoneyTransferRestrictions.MoneyTransferRestrictions_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ShareBuilderMoneyTransferAccount.ShareBuilderMoneyTransferAccount_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ShareBuilderMoneyTransferAccounts.ShareBuilderMoneyTransferAccounts_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ThirdPartyBankMoneyTransferAccount.ThirdPartyBankMoneyTransferAccount_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ThirdPartyBankMoneyTransferAccounts.ThirdPartyBankMoneyTransferAccounts_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsMobileRequest.GetMoneyTransferAccountsMobileRequest_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsRequest.GetMoneyTransferAccountsRequest_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsRequestBody.GetMoneyTransferAccountsRequestBody_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsRequestPackage.GetMoneyTransferAccountsRequestPackage_;
import TelraTra.VRPC.GetMoneyTransferAccounts.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMoneyTransferAccounts_ extends VRPCRequest {
  /**
   * Holds the owning project cast to VRPC_; it is assigned only in _GetMoneyTransferAccounts_.
   */
  public VRPC_ _VRPC;
  public GetMoneyTransferAccounts_ _this;
  public VRPCError_ VRPCError;
  public GetMoneyTransferAccountsMobileRequest_ GetMoneyTransferAccountsMobileRequest;
  public GetMoneyTransferAccountsRequestPackage_ GetMoneyTransferAccountsRequestPackage;
  /**
   * Unlike the other fields, this one ends in an underscore like its type; sendVRPC calls
   * prepareVRPC on it.
   */
  public GetMoneyTransferAccountsRequest_ GetMoneyTransferAccountsRequest_;
  public GetMoneyTransferAccountsMobileResponse_ GetMoneyTransferAccountsMobileResponse;
  public GetMoneyTransferAccountsRequestBody_ GetMoneyTransferAccountsRequestBody;
  public GetMoneyTransferAccountsResponsePackage_ GetMoneyTransferAccountsResponsePackage;
  public GetMoneyTransferAccountsResponse_ GetMoneyTransferAccountsResponse;
  public GetMoneyTransferAccountsResponseBody_ GetMoneyTransferAccountsResponseBody;

  /**
   * Reply-side data objects, each created during initialization with this request as owner and its
   * own name; no method in this class reads them.
   */
  public ShareBuilderMoneyTransferAccount_ ShareBuilderMoneyTransferAccount;
  public ShareBuilderMoneyTransferAccounts_ ShareBuilderMoneyTransferAccounts;
  public MoneyTransferAccounts_ MoneyTransferAccounts;
  public CurrentAndPreviousIraContributions_ CurrentAndPreviousIraContributions;
  public Account16_ Account16;
  public MoneyTransferRestrictions_ MoneyTransferRestrictions;
  public ThirdPartyBankMoneyTransferAccount_ ThirdPartyBankMoneyTransferAccount;
  public ThirdPartyBankMoneyTransferAccounts_ ThirdPartyBankMoneyTransferAccounts;
  public IraContribution_ IraContribution;
  public IngdBankAccount_ IngdBankAccount;
  public IngdBankAccountType_ IngdBankAccountType;
  public IngdBankAccountTypeClassification_ IngdBankAccountTypeClassification;
  public IngdBankAccountTypeName_ IngdBankAccountTypeName;
  public IngdBankAccountTypeRetirementType_ IngdBankAccountTypeRetirementType;
  public IngdMoneyTransferAccount_ IngdMoneyTransferAccount;
  public IngdMoneyTransferAccounts_ IngdMoneyTransferAccounts;
  public AccountInstantMoneyTransferRestrictions_ AccountInstantMoneyTransferRestrictions;
  public InstitutionType_ InstitutionType;
  public VRPCHeader_ VRPCHeader;

  //local variables
  public MutableList deviceHeaders, deviceInfo;

  //internal methods
  public GetMoneyTransferAccounts_(VRPCProject proj, String nm) {
    super(proj, nm);
  }

  /*DPT*/
  public GetMoneyTransferAccounts_ _D_GetMoneyTransferAccounts_() {
    return(this);
  }

  /*IPT*/
  public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts_() {

    try {
      // initialize attributes
      _VRPC = (VRPC_)(getProject());

      // Each child is built with this request and a name, then its own init method runs and
      // returns it, so the field receives the initialized instance. If any step throws, the later
      // fields stay null and the cause is rethrown under this method's name.
      GetMoneyTransferAccountsMobileRequest = (new GetMoneyTransferAccountsMobileRequest_(this, "GetMoneyTransferAccountsMobileRequest"))._GetMoneyTransferAccountsMobileRequest_();
      GetMoneyTransferAccountsRequest_ = (new GetMoneyTransferAccountsRequest_(this, "GetMoneyTransferAccountsRequest"))._GetMoneyTransferAccountsRequest_();
      VRPCHeader = (new VRPCHeader_(this, "VRPCHeader"))._VRPCHeader_();

      GetMoneyTransferAccountsRequestBody = (new GetMoneyTransferAccountsRequestBody_(this, "GetMoneyTransferAccountsRequestBody"))._GetMoneyTransferAccountsRequestBody_();
      GetMoneyTransferAccountsRequestPackage = (new GetMoneyTransferAccountsRequestPackage_(this, "GetMoneyTransferAccountsRequestPackage"))._GetMoneyTransferAccountsRequestPackage_();
      VRPCError = (new VRPCError_(this, "VRPCError"))._VRPCError_();

      // The response, mobile response, body and package reply objects are created here together
      // with the request ones, so both sides exist before any send.
      GetMoneyTransferAccountsMobileResponse = (new GetMoneyTransferAccountsMobileResponse_(this, "GetMoneyTransferAccountsMobileResponse"))._GetMoneyTransferAccountsMobileResponse_();
      GetMoneyTransferAccountsResponse = (new GetMoneyTransferAccountsResponse_(this, "GetMoneyTransferAccountsResponse"))._GetMoneyTransferAccountsResponse_();
      GetMoneyTransferAccountsResponseBody = (new GetMoneyTransferAccountsResponseBody_(this, "GetMoneyTransferAccountsResponseBody"))._GetMoneyTransferAccountsResponseBody_();
      GetMoneyTransferAccountsResponsePackage = (new GetMoneyTransferAccountsResponsePackage_(this, "GetMoneyTransferAccountsResponsePackage"))._GetMoneyTransferAccountsResponsePackage_();

      ShareBuilderMoneyTransferAccount = (new ShareBuilderMoneyTransferAccount_(this, "ShareBuilderMoneyTransferAccount"))._ShareBuilderMoneyTransferAccount_();
      ShareBuilderMoneyTransferAccounts = (new ShareBuilderMoneyTransferAccounts_(this, "ShareBuilderMoneyTransferAccounts"))._ShareBuilderMoneyTransferAccounts_();
      MoneyTransferAccounts = (new MoneyTransferAccounts_(this, "MoneyTransferAccounts"))._MoneyTransferAccounts_();
      CurrentAndPreviousIraContributions = (new CurrentAndPreviousIraContributions_(this, "CurrentAndPreviousIraContributions"))._CurrentAndPreviousIraContributions_();
      Account16 = (new Account16_(this, "Account16"))._Account16_();
      MoneyTransferRestrictions = (new MoneyTransferRestrictions_(this, "MoneyTransferRestrictions"))._MoneyTransferRestrictions_();
      ThirdPartyBankMoneyTransferAccount = (new ThirdPartyBankMoneyTransferAccount_(this, "ThirdPartyBankMoneyTransferAccount"))._ThirdPartyBankMoneyTransferAccount_();
      ThirdPartyBankMoneyTransferAccounts = (new ThirdPartyBankMoneyTransferAccounts_(this, "ThirdPartyBankMoneyTransferAccounts"))._ThirdPartyBankMoneyTransferAccounts_();
      IraContribution = (new IraContribution_(this, "IraContribution"))._IraContribution_();
      IngdBankAccount = (new IngdBankAccount_(this, "IngdBankAccount"))._IngdBankAccount_();
      IngdBankAccountType = (new IngdBankAccountType_(this, "IngdBankAccountType"))._IngdBankAccountType_();
      IngdBankAccountTypeClassification = (new IngdBankAccountTypeClassification_(this, "IngdBankAccountTypeClassification"))._IngdBankAccountTypeClassification_();
      IngdBankAccountTypeName = (new IngdBankAccountTypeName_(this, "IngdBankAccountTypeName"))._IngdBankAccountTypeName_();
      IngdBankAccountTypeRetirementType = (new IngdBankAccountTypeRetirementType_(this, "IngdBankAccountTypeRetirementType"))._IngdBankAccountTypeRetirementType_();
      IngdMoneyTransferAccount = (new IngdMoneyTransferAccount_(this, "IngdMoneyTransferAccount"))._IngdMoneyTransferAccount_();
      IngdMoneyTransferAccounts = (new IngdMoneyTransferAccounts_(this, "IngdMoneyTransferAccounts"))._IngdMoneyTransferAccounts_();
      AccountInstantMoneyTransferRestrictions = (new AccountInstantMoneyTransferRestrictions_(this, "AccountInstantMoneyTransferRestrictions"))._AccountInstantMoneyTransferRestrictions_();
      InstitutionType = (new InstitutionType_(this, "InstitutionType"))._InstitutionType_();

      //local variables;
      deviceHeaders = new MutableList();
      deviceInfo = new MutableList();
    } catch (Throwable tmp_exception) {
      throw new VScriptRuntimeException("_GetMoneyTransferAccounts_", tmp_exception);
    }
    return(this);
  }

  public void sendVRPC(String investorId) {
    try {
      // reset(), inherited from VRPCRequest, runs before any prepare step, so nothing written for
      // this send is placed ahead of it.
      reset();

      // Uses deviceHeaders and deviceInfo as they are now; if setDeviceInfo was never called,
      // these are the empty lists from initialization.
      VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
      GetMoneyTransferAccountsRequest_.prepareVRPC();
      GetMoneyTransferAccountsRequestBody.prepareVRPC();
      GetMoneyTransferAccountsMobileRequest.prepareVRPC();
      // investorId goes only to the package object; the other prepare calls take no arguments.
      GetMoneyTransferAccountsRequestPackage.prepareVRPC(investorId);

      // send() comes after every prepare call, so the request goes out with all objects filled.
      send();

    } catch (Throwable tmp_exception) {
      // A failure in reset, any prepare step or send is rethrown as a VScriptRuntimeException
      // labelled sendVRPC, with the original as cause.
      throw new VScriptRuntimeException("sendVRPC", tmp_exception);
    }
  }

  public void setDeviceInfo(MutableList devHeaders, MutableList devInfo) {
    try {
      // Stores the caller's list references, not copies, so changes the caller makes to those
      // lists later appear in the next sendVRPC.
      deviceHeaders = devHeaders;
      deviceInfo = devInfo;
    } catch (Throwable tmp_exception) {
      throw new VScriptRuntimeException("setDeviceInfo", tmp_exception);
    }
  }
}
