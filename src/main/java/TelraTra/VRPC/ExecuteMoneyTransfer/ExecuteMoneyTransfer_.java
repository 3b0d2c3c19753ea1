/*
 * Builds and sends one money transfer request through the VRPC framework, holding one instance of
 * each request and reply structure as public fields. Setup takes two steps: the constructor only
 * registers the request with its project and name, and the pseudo-constructor then creates every
 * structure, bound to this request, plus empty device lists. setDeviceInfo may replace those lists
 * before sendVRPC, which resets, fills the header and envelope, and chooses the account, package,
 * method and authorization structures to fill from its deposit, instant and IRA flags before
 * calling send. The pseudo-constructor, sendVRPC and setDeviceInfo rethrow any failure as
 * VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer;

import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.Behavior.Behavior_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.DetailList.DetailList_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.DetailView.DetailView_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ErrorResultList.ErrorResultList_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ExecuteMoneyTransferMobileResponse.ExecuteMoneyTransferMobileResponse_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ExecuteMoneyTransferResponse.ExecuteMoneyTransferResponse_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ExecuteMoneyTransferResponseBody.ExecuteMoneyTransferResponseBody_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ExecuteMoneyTransferResponsePackage.ExecuteMoneyTransferResponsePackage_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.Account16.Account16_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.AccountInstantMoneyTransferRestrictions.AccountInstantMoneyTransferRestrictions_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.AchMoneyTransferMethod.AchMoneyTransferMethod_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ContributionMoneyTransferPackage.ContributionMoneyTransferPackage_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.DepositMoneyTransferPackage.DepositMoneyTransferPackage_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.DigitalAuthorization.DigitalAuthorization_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferMobileRequest.ExecuteMoneyTransferMobileRequest_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferRequest.ExecuteMoneyTransferRequest_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferRequestBody.ExecuteMoneyTransferRequestBody_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferRequestPackage.ExecuteMoneyTransferRequestPackage_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccount.IngdBankAccount_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountType.IngdBankAccountType_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountTypeClassification.IngdBankAccountTypeClassification_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountTypeName.IngdBankAccountTypeName_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountTypeRetirementType.IngdBankAccountTypeRetirementType_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdMoneyTransferAccount.IngdMoneyTransferAccount_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.InstantMoneyTransferMethod.InstantMoneyTransferMethod_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.InstitutionType.InstitutionType_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.MoneyTransferMethodDetails.MoneyTransferMethodDetails_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.MoneyTransferRestrictions.MoneyTransferRestrictions_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.OneTimeMoneyTransferSchedule.OneTimeMoneyTransferSchedule_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ShareBuilderMoneyTransferAccount.ShareBuilderMoneyTransferAccount_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.SimpleAuthorization.SimpleAuthorization_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.ThirdPartyBankMoneyTransferAccount.ThirdPartyBankMoneyTransferAccount_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.WithdrawalMoneyTransferMethodDetails.WithdrawalMoneyTransferMethodDetails_;
import TelraTra.VRPC.ExecuteMoneyTransfer.Request.WithdrawalMoneyTransferPackage.WithdrawalMoneyTransferPackage_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Each structure field is filled only by _ExecuteMoneyTransfer_, so an instance made by the
 * constructor alone has null structures until that pseudo-constructor has run.
 */
public class ExecuteMoneyTransfer_ extends VRPCRequest
                    {
  /*  ===============================================================================
   *     Debug
   *  =============================================================================== */
  // Method
  public ExecuteMoneyTransfer_ _D_ExecuteMoneyTransfer_()
                          {
    // Returns the same instance with no change, so calling it only yields a reference typed as
    // this class.
    return this;
    }

  /*  ===============================================================================
   *     Properties
   *  =============================================================================== */
  // Implicit
  public   ExecuteMoneyTransfer_                              
                                       _this                                ;

  // Structure
  public   ExecuteMoneyTransferMobileRequest_                  
                                       ExecuteMoneyTransferMobileRequest                    ;
  /**
   * This field has the same name as its type, and Java reads that name as the field wherever both
   * could apply, so sendVRPC's prepareVRPC call on this name goes to the instance built in the
   * pseudo-constructor.
   */
  public   ExecuteMoneyTransferRequest_                      ExecuteMoneyTransferRequest_           ;
  public   ExecuteMoneyTransferRequestBody_                  ExecuteMoneyTransferRequestBody                    ;
  public   ExecuteMoneyTransferRequestPackage_               ExecuteMoneyTransferRequestPackage                      ;
  public   VRPCHeader_                                       VRPCHeader                   ;
  public   DepositMoneyTransferPackage_                    DepositMoneyTransferPackage                 ;
  public   Account16_                                              Account16                 ;
  public   ShareBuilderMoneyTransferAccount_                         ShareBuilderMoneyTransferAccount                 ;
  public   ThirdPartyBankMoneyTransferAccount_                ThirdPartyBankMoneyTransferAccount                 ;
  public   DigitalAuthorization_                             DigitalAuthorization                 ;
  public   SimpleAuthorization_                                SimpleAuthorization                ;
  public   AchMoneyTransferMethod_                      AchMoneyTransferMethod                               ;
  public   WithdrawalMoneyTransferMethodDetails_                  WithdrawalMoneyTransferMethodDetails                 ;
  public   OneTimeMoneyTransferSchedule_                       OneTimeMoneyTransferSchedule                 ;
  public   WithdrawalMoneyTransferPackage_                     WithdrawalMoneyTransferPackage                  ;
  public   InstantMoneyTransferMethod_                         InstantMoneyTransferMethod                 ;
  public   IngdBankAccount_                                      IngdBankAccount                 ;
  public   IngdBankAccountType_                                IngdBankAccountType                 ;
  public   IngdMoneyTransferAccount_                                IngdMoneyTransferAccount                 ;
  public   IngdBankAccountTypeClassification_                  IngdBankAccountTypeClassification               ;
  public   IngdBankAccountTypeName_                             IngdBankAccountTypeName                 ;
  public   IngdBankAccountTypeRetirementType_                   IngdBankAccountTypeRetirementType                 ;
  public   AccountInstantMoneyTransferRestrictions_    AccountInstantMoneyTransferRestrictions                ;
  public   InstitutionType_                                   InstitutionType                 ;
  public   MoneyTransferRestrictions_                   MoneyTransferRestrictions                ;
  public   ContributionMoneyTransferPackage_           ContributionMoneyTransferPackage                               ;
  public   MoneyTransferMethodDetails_                   MoneyTransferMethodDetails                          ;
  public   ExecuteMoneyTransferMobileResponse_                    ExecuteMoneyTransferMobileResponse                ;
  public   ExecuteMoneyTransferResponse_                           ExecuteMoneyTransferResponse                    ;
  public   ExecuteMoneyTransferResponseBody_                          ExecuteMoneyTransferResponseBody           ;
  public   ExecuteMoneyTransferResponsePackage_                             ExecuteMoneyTransferResponsePackage           ;
  public   VRPCError_                             VRPCError               ;
  
  /**
   * Detail, behavior and error structures are created with the rest, but sendVRPC never fills
   * them.
   */
  public   DetailItem_                         DetailItem                ;
  public   DetailList_                          DetailList               ;
  public   DetailView_                          DetailView               ;
  public   Behavior_                            Behavior               ;
  public   ErrorLevel_                           ErrorLevel              ;
  public   ErrorResult_                           ErrorResult              ;
  public   ErrorResultList_                           ErrorResultList    ;

  // Reference
  public   VRPC_                                      _VRPC                                ;

  // Simple
  public MutableList                                     deviceHeaders  ;
  /**
   * Both lists reach VRPCHeader.prepareVRPC on every send; they start empty from the
   * pseudo-constructor and setDeviceInfo can replace them.
   */
  public MutableList                                     deviceInfo               ;
  
    ///////////////////////////////////////////////////////////////////////////////////f//
 //      Class Management     |||||            Class Management     |||||              //  
 ///////////////////////////////////////////////////////////////////////////////////////
  /*  ===============================================================================
   *     Constructor
   *  =============================================================================== */
  public ExecuteMoneyTransfer_(  VRPCProject       _pProject         ,   
                         String                   _pName             )
                             {
    // Only passes the project and name to VRPCRequest; every structure and list stays null here,
    // so _ExecuteMoneyTransfer_ must run before sendVRPC or that method fails on its first prepare
    // call.
    super( _pProject             ,
           _pName                 );
    }
 
  // Pseudo Constructor
  public ExecuteMoneyTransfer_                         _ExecuteMoneyTransfer_                (                                                 )
                            {
    // The project is cast to VRPC_ first; if it is some other type, the ClassCastException is
    // caught below and rethrown as VScriptRuntimeException, as is any failure from a structure's
    // own pseudo-constructor.
    try                      { 
      // Reference
      _VRPC                              = (VRPC_) super.getProject();
      
      // Initialize Structures
       ExecuteMoneyTransferMobileRequest         = new ExecuteMoneyTransferMobileRequest_( this, "ExecuteMoneyTransferMobileRequest" )._ExecuteMoneyTransferMobileRequest_() ;
       // Each structure is constructed with this request as its owner and a name string, then its
       // own pseudo-constructor is chained and that call's return value is what the field stores.
       ExecuteMoneyTransferRequest_        = new ExecuteMoneyTransferRequest_   ( this, "ExecuteMoneyTransferRequest"    )._ExecuteMoneyTransferRequest_()         ;
       ExecuteMoneyTransferRequestBody         = new ExecuteMoneyTransferRequestBody_( this, "ExecuteMoneyTransferRequestBody" )._ExecuteMoneyTransferRequestBody_()             ;
   ExecuteMoneyTransferRequestPackage          = new ExecuteMoneyTransferRequestPackage_( this, "ExecuteMoneyTransferRequestPackage" )._ExecuteMoneyTransferRequestPackage_()           ;
   VRPCHeader          = new VRPCHeader_( this, "VRPCHeader" )._VRPCHeader_()    ;
   DepositMoneyTransferPackage         = new DepositMoneyTransferPackage_( this, "DepositMoneyTransferPackage" )._DepositMoneyTransferPackage_()                 ;
   Account16           = new Account16_( this, "Account16" )._Account16_()                             ;
   ShareBuilderMoneyTransferAccount          = new ShareBuilderMoneyTransferAccount_( this, "ShareBuilderMoneyTransferAccount" )._ShareBuilderMoneyTransferAccount_()              ;
   ThirdPartyBankMoneyTransferAccount             = new ThirdPartyBankMoneyTransferAccount_( this, "ThirdPartyBankMoneyTransferAccount" )._ThirdPartyBankMoneyTransferAccount_()                 ;
   DigitalAuthorization            = new DigitalAuthorization_( this, "DigitalAuthorization" )._DigitalAuthorization_()                  ;
   SimpleAuthorization          = new SimpleAuthorization_( this, "SimpleAuthorization" )._SimpleAuthorization_()             ;
   AchMoneyTransferMethod           = new AchMoneyTransferMethod_( this, "AchMoneyTransferMethod" )._AchMoneyTransferMethod_()                 ;
  WithdrawalMoneyTransferMethodDetails           = new WithdrawalMoneyTransferMethodDetails_( this, "WithdrawalMoneyTransferMethodDetails" )._WithdrawalMoneyTransferMethodDetails_()    ;
   OneTimeMoneyTransferSchedule            = new OneTimeMoneyTransferSchedule_(this, "OneTimeMoneyTransferSchedule")._OneTimeMoneyTransferSchedule_()         ;
  WithdrawalMoneyTransferPackage           = new WithdrawalMoneyTransferPackage_( this, "WithdrawalMoneyTransferPackage" )._WithdrawalMoneyTransferPackage_()             ;
  InstantMoneyTransferMethod          = new InstantMoneyTransferMethod_( this, "InstantMoneyTransferMethod" )._InstantMoneyTransferMethod_()    ;
   IngdBankAccount            = new IngdBankAccount_( this, "IngdBankAccount" )._IngdBankAccount_() ;
   IngdBankAccountType         = new IngdBankAccountType_( this, "IngdBankAccountType" )._IngdBankAccountType_()               ;
   IngdMoneyTransferAccount = new IngdMoneyTransferAccount_( this, "IngdMoneyTransferAccount" )._IngdMoneyTransferAccount_()               ;
   IngdBankAccountTypeClassification          = new IngdBankAccountTypeClassification_( this, "IngdBankAccountTypeClassification" )._IngdBankAccountTypeClassification_()             ;
   IngdBankAccountTypeName            = new IngdBankAccountTypeName_(this, "IngdBankAccountTypeName")._IngdBankAccountTypeName_()                 ;
   IngdBankAccountTypeRetirementType           = new IngdBankAccountTypeRetirementType_( this, "IngdBankAccountTypeRetirementType" )._IngdBankAccountTypeRetirementType_()   ;
    AccountInstantMoneyTransferRestrictions        = new AccountInstantMoneyTransferRestrictions_( this, "AccountInstantMoneyTransferRestrictions" )._AccountInstantMoneyTransferRestrictions_()               ;
    InstitutionType     = new InstitutionType_( this, "InstitutionType" )._InstitutionType_()                       ;
  MoneyTransferRestrictions           = new MoneyTransferRestrictions_( this, "MoneyTransferRestrictions" )._MoneyTransferRestrictions_()              ;
    ContributionMoneyTransferPackage        = new ContributionMoneyTransferPackage_( this, "ContributionMoneyTransferPackage" )._ContributionMoneyTransferPackage_()                                         ;
  MoneyTransferMethodDetails               = new MoneyTransferMethodDetails_( this, "MoneyTransferMethodDetails" )._MoneyTransferMethodDetails_()                              ;
       // Reply-side structures are built in the same way as the request ones, so they exist before
       // any send.
       ExecuteMoneyTransferMobileResponse         = new ExecuteMoneyTransferMobileResponse_( this, "ExecuteMoneyTransferMobileResponse" )._ExecuteMoneyTransferMobileResponse_()               ;
      ExecuteMoneyTransferResponse         = new ExecuteMoneyTransferResponse_  ( this, "ExecuteMoneyTransferResponse" )._ExecuteMoneyTransferResponse_()         ;
  ExecuteMoneyTransferResponseBody               = new ExecuteMoneyTransferResponseBody_( this, "ExecuteMoneyTransferResponseBody" )._ExecuteMoneyTransferResponseBody_();        
  ExecuteMoneyTransferResponsePackage               = new ExecuteMoneyTransferResponsePackage_( this, "ExecuteMoneyTransferResponsePackage" )._ExecuteMoneyTransferResponsePackage_()              ;
  VRPCError             = new VRPCError_( this, "VRPCError" )._VRPCError_()                        ;

  DetailItem                = new DetailItem_( this, "DetailItem" )._DetailItem_()                ;
  DetailList               = new DetailList_( this, "DetailList" )._DetailList_()                ;
  DetailView               = new DetailView_( this, "DetailView" )._DetailView_()             ;
  Behavior        = new Behavior_( this, "Behavior" )._Behavior_()  ;
  ErrorLevel            = new ErrorLevel_( this, "ErrorLevel" )._ErrorLevel_() ;
  ErrorResult                = new ErrorResult_( this, "ErrorResult" )._ErrorResult_() ;
  ErrorResultList                 = new ErrorResultList_( this, "ErrorResultList" )._ErrorResultList_()                  ;

   // Fresh empty lists mean sendVRPC gets non-null lists for the header even if setDeviceInfo is
   // never called.
   deviceHeaders= new MutableList();
   deviceInfo = new MutableList();
   // Returning this lets a caller chain construction and setup in one expression, the same way
   // each structure is built above.
   return    this;
    }
    
    catch(   Throwable   _pError    )
    { throw new VScriptRuntimeException("_ExecuteMoneyTransfer_", _pError); }
    }
    
///////////////////////////////////////////////////////////////////////////////////f//
 //     Function Members
 //  1. sendVRPC
 //  2. setDeviceInfo
 ///////////////////////////////////////////////////////////////////////////////////////

  /*  ===============================================================================
   *     sendVRPC
   *  =============================================================================== */
  public void                    sendVRPC                    ( boolean isValidate,boolean isDeposit,boolean isIngdAccount, boolean isInstant, boolean isIra,
      String investorId,String accountNumber, String office, String accountType,DataSourceObject fromAcct,DataRow fromRow, DataSourceObject ingdDetails,DataRow bankRow,
      DataSourceObject typeDetails,DataRow typeRow,DataSourceObject restrictions,DataRow restrictRow,
      DataSourceObject classification,DataRow classRow,DataSourceObject retirement,DataRow retireRow,
      DataSourceObject  toAcct,DataRow toRow, String  name,String ingdAccountNumber,String ingdInstitutionType, 
      String  amount,IDate requestDate, String taxYear, String signature, Object workflowState)
              {
    // The direction flag decides how the account arguments are read: on a deposit,
    // fromAcct/fromRow is the outside bank account and toAcct/toRow the ShareBuilder account,
    // while on a withdrawal the two swap roles. The ingd arguments matter only when isInstant is
    // true, taxYear only for an IRA deposit, and signature only for a non-instant withdrawal.
    try                      { 
      
      // Called ahead of every prepare call on each send, so a reused instance starts each request
      // from the state reset leaves and nothing set below is undone by it.
      reset();
      // The header takes whichever device lists are current at send time, either those passed to
      // setDeviceInfo or the empty ones from the pseudo-constructor.
      VRPCHeader.prepareVRPC(deviceHeaders,deviceInfo);
   // The three envelope structures take no arguments and are prepared in every case.
   ExecuteMoneyTransferMobileRequest.prepareVRPC();
      ExecuteMoneyTransferRequest_.prepareVRPC();
  ExecuteMoneyTransferRequestBody.prepareVRPC();
  // The package gets the validate, deposit and IRA flags; isInstant is not passed here, only to
  // the inner deposit, contribution and withdrawal packages.
  ExecuteMoneyTransferRequestPackage.prepareVRPC(isValidate, isDeposit, isIra);
  
   // Account16 is filled on every call from account number, office and type, whatever the
   // direction.
   Account16.prepareVRPC(accountNumber, office, accountType);     
   // The ACH method is prepared on every call, instant ones included, with the workflow state and
   // the direction flag.
   AchMoneyTransferMethod.prepareVRPC(workflowState, isDeposit);
   OneTimeMoneyTransferSchedule.prepareVRPC(requestDate);
   InstitutionType.prepareVRPC();
   // General restrictions are always sent with all five flags false.
   MoneyTransferRestrictions.prepareVRPC(false, false, false, false, false);
   
   // Instant transfers add the instant method, its restrictions with both flags false, and the
   // ingd bank account descriptors, each filled from its own data source and row pair; name feeds
   // only the type-name structure.
   if(isInstant) {
        InstantMoneyTransferMethod.prepareVRPC();
     AccountInstantMoneyTransferRestrictions.prepareVRPC(false, false);   
     IngdBankAccount.prepareVRPC(ingdDetails,bankRow);
     IngdBankAccountType.prepareVRPC(typeDetails,typeRow);
     IngdBankAccountTypeClassification.prepareVRPC(classification,classRow);
     IngdBankAccountTypeRetirementType.prepareVRPC(retirement,retireRow);
     IngdBankAccountTypeName.prepareVRPC(name);
   }
  // SimpleAuthorization is prepared on every call, while DigitalAuthorization is added only for
  // non-instant withdrawals.
  SimpleAuthorization.prepareVRPC();
  // Example: isDeposit true, isIra true, isInstant false prepares MoneyTransferMethodDetails, then
  // ContributionMoneyTransferPackage with taxYear, then ThirdPartyBankMoneyTransferAccount from
  // fromAcct/fromRow and ShareBuilderMoneyTransferAccount from toAcct/toRow.
  if(isDeposit){
   MoneyTransferMethodDetails.prepareVRPC();
      if(isIra) {
        // taxYear is read only on this path; a non-IRA deposit uses DepositMoneyTransferPackage
        // and ignores it.
        ContributionMoneyTransferPackage.prepareVRPC(investorId, amount, isInstant, taxYear);
      }else {
        DepositMoneyTransferPackage.prepareVRPC(investorId, amount, isInstant); 
      }
    // The source side of a deposit is the ingd account number when instant, otherwise the outside
    // bank from fromAcct/fromRow.
    if(isInstant){
      IngdMoneyTransferAccount.prepareVRPC(ingdAccountNumber);   
   }else {
     ThirdPartyBankMoneyTransferAccount.prepareVRPC(fromAcct,fromRow);
   }
   // The destination of every deposit is the ShareBuilder account built from toAcct/toRow.
   ShareBuilderMoneyTransferAccount.prepareVRPC(toAcct,toRow);     
  }else{
   // Example: isDeposit false, isInstant false prepares the withdrawal method details and package,
   // ShareBuilder from fromAcct/fromRow, DigitalAuthorization with signature, then the outside
   // bank from toAcct/toRow; isIra does not change this branch.
   WithdrawalMoneyTransferMethodDetails.prepareVRPC();
   WithdrawalMoneyTransferPackage.prepareVRPC(investorId, amount, isInstant);
   // Here fromAcct/fromRow describe the ShareBuilder account, the reverse of the deposit branch
   // where they describe the outside bank.
   ShareBuilderMoneyTransferAccount.prepareVRPC(fromAcct,fromRow);
   // An instant withdrawal sends to the ingd account number and skips both the digital signature
   // and the outside bank account.
   if(isInstant){
     IngdMoneyTransferAccount.prepareVRPC(ingdAccountNumber); 
   }else {
     // signature is used only on this path.
     DigitalAuthorization.prepareVRPC(signature);  
     ThirdPartyBankMoneyTransferAccount.prepareVRPC(toAcct,toRow);
   }
   
  }
      // send runs only after every chosen structure is filled; if any prepare call throws, nothing
      // is sent and the error surfaces as VScriptRuntimeException tagged sendVRPC.
      send();
      }
    
    catch(   Throwable   _pError    )
    { throw new VScriptRuntimeException("sendVRPC", _pError); }
    }
     /*  ===============================================================================
   *     setDeviceInfo
   *  =============================================================================== */
  public void                    setDeviceInfo               ( MutableList                      _pDeviceHeaders, 
                                                               MutableList                      _pDeviceInfo    )
                              {
    // The try guards only the two assignments below, so its wrapping matches the other methods
    // rather than handling a known failure.
    try                      {
      // The references are stored as given, with no copy, so changes the caller makes to these
      // lists later are seen by the next sendVRPC; a null argument is stored as is and reaches the
      // header on that send.
      deviceHeaders= _pDeviceHeaders;
      deviceInfo=_pDeviceInfo;
      }
      
    catch(   Throwable   _pError    )
    { throw new VScriptRuntimeException("setDeviceInfo", _pError); }
    }
}
