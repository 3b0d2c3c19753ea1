/*
 * Provides a pair of accessors on a VRPCProject subclass for each remote request type. The
 * no-argument form of each pair builds a new request object, passing it this project and the
 * operation's name, and returns whatever that request's setup method returns. The one-argument
 * form narrows a generic VRPCRequest back to the specific request type without creating anything.
 * Both forms turn any Throwable into a VScriptRuntimeException labelled with the operation name,
 * so callers handle a single exception type. Each request is constructed with this project as its
 * first argument, so the project must be fully constructed before any accessor is used.
 */
package TelraTra.VRPC;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;
import TelraTra.VRPC.AddWatchListName.AddWatchListName_;
import TelraTra.VRPC.CancelDeposit.CancelDeposit_;
import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;
import TelraTra.VRPC.CancelOrder.CancelOrder_;
import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;
import TelraTra.VRPC.CreateOrder.CreateOrder_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;
import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;
import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;
import TelraTra.VRPC.FindSymbol.FindSymbol_;
import TelraTra.VRPC.GetBalances.GetBalances_;
import TelraTra.VRPC.GetChart.GetChart_;
import TelraTra.VRPC.GetDeposit.GetDeposit_;
import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;
import TelraTra.VRPC.GetDisbursement.GetDisbursement_;
import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;
import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;
import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;
import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_;
import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;
import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;
import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;
import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;
import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;
import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;
import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;
import TelraTra.VRPC.GetPositions.GetPositions_;
import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;
import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;
import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;
import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;
import TelraTra.VRPC.GetWatchList.GetWatchList_;
import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;
import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;
import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;
import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;
import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;
import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;
import TelraTra.VRPC.UserServices.UserServices_;
import TelraTra.VRPC.ValidateOrder.ValidateOrder_;
import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Declares no fields of its own: all state sits in VRPCProject or in the request objects, so the
 * accessors below keep nothing between calls.
 */
public class VRPC_ extends VRPCProject {

	/**
	 * The client, the application and the two string literals go straight to the superclass;
	 * whatever VRPCProject derives from them is shared by every request this instance creates.
	 */
	public VRPC_(ApplicationClient applicationClient, Application application) {
		super(applicationClient, application, "TelraTra.2.0.0","TelraTra");
	}

	/**
	 * Returns this same instance, not a copy, so changes made through the result affect this
	 * project.
	 */
	public VRPC_ _D_VRPC_() {return this;}

	/**
	 * Same as the accessor above under another name, so script code can reach the project through
	 * either name.
	 */
	public VRPC_ _VRPC_() {return this;}

	/**
	 * The literal "AddSymbolToWatchList" appears both in the constructor call and in the exception
	 * label, so renaming the operation means editing both strings.
	 */
	public AddSymbolToWatchList_ AddSymbolToWatchList() {
		try {return new AddSymbolToWatchList_(this,"AddSymbolToWatchList")._AddSymbolToWatchList_();}
		catch (Throwable t) {throw new VScriptRuntimeException("AddSymbolToWatchList",t);}
	}

	/**
	 * A cast converts nothing: a null argument comes back as null without an exception, and an
	 * argument of an unrelated request type raises ClassCastException, which is rethrown wrapped
	 * and labelled "AddSymbolToWatchList".
	 */
	public AddSymbolToWatchList_ AddSymbolToWatchList(VRPCRequest vrpcRequest) {
		try {return (AddSymbolToWatchList_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("AddSymbolToWatchList",t);}
	}

	/**
	 * The caller receives whatever _AddWatchListName_() returns, which need not be the object just
	 * built, so callers should keep the returned reference.
	 */
	public AddWatchListName_ AddWatchListName() {
		try {return new AddWatchListName_(this,"AddWatchListName")._AddWatchListName_();}
		catch (Throwable t) {throw new VScriptRuntimeException("AddWatchListName",t);}
	}

	/**
	 * The very object passed in is returned, now typed as AddWatchListName_, so anything already
	 * set on it is still there.
	 */
	public AddWatchListName_ AddWatchListName(VRPCRequest vrpcRequest) {
		try {return (AddWatchListName_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("AddWatchListName",t);}
	}

	/**
	 * Because the catch covers Throwable, failures in the CancelDeposit_ constructor or in its
	 * setup call, including Errors, reach the caller only as VScriptRuntimeException, with the
	 * original Throwable passed along.
	 */
	public CancelDeposit_ CancelDeposit() {
		try {return new CancelDeposit_(this,"CancelDeposit")._CancelDeposit_();}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelDeposit",t);}
	}

	/**
	 * Java picks between the two overloads by argument count at compile time, so CancelDeposit()
	 * always builds a new request and CancelDeposit(request) never does.
	 */
	public CancelDeposit_ CancelDeposit(VRPCRequest vrpcRequest) {
		try {return (CancelDeposit_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelDeposit",t);}
	}

	/**
	 * Each call allocates a separate CancelDisbursement_: two calls give two distinct request
	 * objects, both built with this project.
	 */
	public CancelDisbursement_ CancelDisbursement() {
		try {return new CancelDisbursement_(this,"CancelDisbursement")._CancelDisbursement_();}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelDisbursement",t);}
	}

	/**
	 * Useful when a request was stored under the base type VRPCRequest and its specific members
	 * are needed again; the label "CancelDisbursement" marks a failed cast.
	 */
	public CancelDisbursement_ CancelDisbursement(VRPCRequest vrpcRequest) {
		try {return (CancelDisbursement_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelDisbursement",t);}
	}

	/**
	 * The constructor receives this project, so the CancelOrder_ it builds is tied to this
	 * instance and not to any other project.
	 */
	public CancelOrder_ CancelOrder() {
		try {return new CancelOrder_(this,"CancelOrder")._CancelOrder_();}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelOrder",t);}
	}

	/**
	 * Passing a CancelOrder_ returns it unchanged; passing, for example, a GetBalances_ that is
	 * not also a CancelOrder_ ends in VScriptRuntimeException("CancelOrder", cause).
	 */
	public CancelOrder_ CancelOrder(VRPCRequest vrpcRequest) {
		try {return (CancelOrder_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelOrder",t);}
	}

	/**
	 * Construction and setup run inside one try block, so the label does not tell whether the
	 * constructor or _CancelRecurringDeposit_() threw; the wrapped Throwable does.
	 */
	public CancelRecurringDeposit_ CancelRecurringDeposit() {
		try {return new CancelRecurringDeposit_(this,"CancelRecurringDeposit")._CancelRecurringDeposit_();}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelRecurringDeposit",t);}
	}

	/**
	 * A null argument gives a null result, so callers must check for null before using the
	 * returned CancelRecurringDeposit_.
	 */
	public CancelRecurringDeposit_ CancelRecurringDeposit(VRPCRequest vrpcRequest) {
		try {return (CancelRecurringDeposit_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("CancelRecurringDeposit",t);}
	}

	/**
	 * Creates the CreateOrder_ request and runs its setup step before handing it back, so callers
	 * never see it before setup has run.
	 */
	public CreateOrder_ CreateOrder() {
		try {return new CreateOrder_(this,"CreateOrder")._CreateOrder_();}
		catch (Throwable t) {throw new VScriptRuntimeException("CreateOrder",t);}
	}

	/**
	 * Narrows a VRPCRequest to CreateOrder_; a mismatch becomes VScriptRuntimeException labelled
	 * "CreateOrder".
	 */
	public CreateOrder_ CreateOrder(VRPCRequest vrpcRequest) {
		try {return (CreateOrder_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("CreateOrder",t);}
	}

	/**
	 * The operation name passed to the request is the same literal used to label failures, which
	 * keeps error reports and request names aligned.
	 */
	public DeleteSymbolFromWatchList_ DeleteSymbolFromWatchList() {
		try {return new DeleteSymbolFromWatchList_(this,"DeleteSymbolFromWatchList")._DeleteSymbolFromWatchList_();}
		catch (Throwable t) {throw new VScriptRuntimeException("DeleteSymbolFromWatchList",t);}
	}

	/**
	 * Returns its argument as DeleteSymbolFromWatchList_ unchanged; no request is created and no
	 * setup method runs.
	 */
	public DeleteSymbolFromWatchList_ DeleteSymbolFromWatchList(VRPCRequest vrpcRequest) {
		try {return (DeleteSymbolFromWatchList_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("DeleteSymbolFromWatchList",t);}
	}

	/**
	 * Follows the same build-then-setup sequence: construct with this project and the name
	 * "DeleteWatchList", then call _DeleteWatchList_() on it.
	 */
	public DeleteWatchList_ DeleteWatchList() {
		try {return new DeleteWatchList_(this,"DeleteWatchList")._DeleteWatchList_();}
		catch (Throwable t) {throw new VScriptRuntimeException("DeleteWatchList",t);}
	}

	/**
	 * Any Throwable from the cast, in practice ClassCastException, is wrapped under the label
	 * "DeleteWatchList".
	 */
	public DeleteWatchList_ DeleteWatchList(VRPCRequest vrpcRequest) {
		try {return (DeleteWatchList_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("DeleteWatchList",t);}
	}

	/**
	 * Every call yields a new ExecuteMoneyTransfer_, so reusing an earlier request means keeping
	 * its reference or passing it to the overload below.
	 */
	public ExecuteMoneyTransfer_ ExecuteMoneyTransfer() {
		try {return new ExecuteMoneyTransfer_(this,"ExecuteMoneyTransfer")._ExecuteMoneyTransfer_();}
		catch (Throwable t) {throw new VScriptRuntimeException("ExecuteMoneyTransfer",t);}
	}

	/**
	 * Lets a stored ExecuteMoneyTransfer_ be retrieved under its own type; null stays null.
	 */
	public ExecuteMoneyTransfer_ ExecuteMoneyTransfer(VRPCRequest vrpcRequest) {
		try {return (ExecuteMoneyTransfer_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("ExecuteMoneyTransfer",t);}
	}

	/**
	 * The name argument "FindSymbol" is passed to the request constructor, and the same text
	 * labels any exception thrown while building it.
	 */
	public FindSymbol_ FindSymbol() {
		try {return new FindSymbol_(this,"FindSymbol")._FindSymbol_();}
		catch (Throwable t) {throw new VScriptRuntimeException("FindSymbol",t);}
	}

	/**
	 * Cast-only accessor: the argument must already be a FindSymbol_ or null.
	 */
	public FindSymbol_ FindSymbol(VRPCRequest vrpcRequest) {
		try {return (FindSymbol_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("FindSymbol",t);}
	}

	/**
	 * Builds GetBalances_ with this project and its name; a failure in either step becomes
	 * VScriptRuntimeException("GetBalances", cause).
	 */
	public GetBalances_ GetBalances() {
		try {return new GetBalances_(this,"GetBalances")._GetBalances_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetBalances",t);}
	}

	/**
	 * Passing a GetBalances_ returns the same object; passing another unrelated request type
	 * throws the wrapped exception instead of returning null.
	 */
	public GetBalances_ GetBalances(VRPCRequest vrpcRequest) {
		try {return (GetBalances_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetBalances",t);}
	}

	/**
	 * Runs _GetChart_() on the new request before returning it, so the setup always runs and the
	 * caller gets its result.
	 */
	public GetChart_ GetChart() {
		try {return new GetChart_(this,"GetChart")._GetChart_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetChart",t);}
	}

	/**
	 * Narrows to GetChart_ without creating or changing anything.
	 */
	public GetChart_ GetChart(VRPCRequest vrpcRequest) {
		try {return (GetChart_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetChart",t);}
	}

	/**
	 * Uses the same pattern as the other creators; only the type and the literal "GetDeposit"
	 * differ.
	 */
	public GetDeposit_ GetDeposit() {
		try {return new GetDeposit_(this,"GetDeposit")._GetDeposit_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetDeposit",t);}
	}

	/**
	 * Example: given a GetDeposit_ stored as VRPCRequest, returns it typed as GetDeposit_; given
	 * null, returns null.
	 */
	public GetDeposit_ GetDeposit(VRPCRequest vrpcRequest) {
		try {return (GetDeposit_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetDeposit",t);}
	}

	/**
	 * New GetDetailQuote_ per call; the project is shared across all of them.
	 */
	public GetDetailQuote_ GetDetailQuote() {
		try {return new GetDetailQuote_(this,"GetDetailQuote")._GetDetailQuote_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetDetailQuote",t);}
	}

	/**
	 * A failed cast is reported as "GetDetailQuote", the name of this accessor, not the name of
	 * the type actually passed.
	 */
	public GetDetailQuote_ GetDetailQuote(VRPCRequest vrpcRequest) {
		try {return (GetDetailQuote_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetDetailQuote",t);}
	}

	/**
	 * Construction receives this project and "GetDisbursement"; the result of _GetDisbursement_()
	 * is what the caller gets.
	 */
	public GetDisbursement_ GetDisbursement() {
		try {return new GetDisbursement_(this,"GetDisbursement")._GetDisbursement_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetDisbursement",t);}
	}

	/**
	 * Cast-only; any failure is wrapped under "GetDisbursement".
	 */
	public GetDisbursement_ GetDisbursement(VRPCRequest vrpcRequest) {
		try {return (GetDisbursement_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetDisbursement",t);}
	}

	/**
	 * Any Throwable from building GetGainAndLoss_ is rethrown as VScriptRuntimeException, so
	 * callers need not catch checked exceptions here.
	 */
	public GetGainAndLoss_ GetGainAndLoss() {
		try {return new GetGainAndLoss_(this,"GetGainAndLoss")._GetGainAndLoss_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetGainAndLoss",t);}
	}

	/**
	 * Returns the argument narrowed to GetGainAndLoss_, or null for null input.
	 */
	public GetGainAndLoss_ GetGainAndLoss(VRPCRequest vrpcRequest) {
		try {return (GetGainAndLoss_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetGainAndLoss",t);}
	}

	/**
	 * Creates and sets up a GetHelpCategoryList_ in one step, with the same wrapping of failures.
	 */
	public GetHelpCategoryList_ GetHelpCategoryList() {
		try {return new GetHelpCategoryList_(this,"GetHelpCategoryList")._GetHelpCategoryList_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetHelpCategoryList",t);}
	}

	/**
	 * Narrows to GetHelpCategoryList_; an unrelated type fails with the label
	 * "GetHelpCategoryList".
	 */
	public GetHelpCategoryList_ GetHelpCategoryList(VRPCRequest vrpcRequest) {
		try {return (GetHelpCategoryList_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetHelpCategoryList",t);}
	}

	/**
	 * Builds GetHelpCategoryRoot_ with this project and its name, then returns the setup result.
	 */
	public GetHelpCategoryRoot_ GetHelpCategoryRoot() {
		try {return new GetHelpCategoryRoot_(this,"GetHelpCategoryRoot")._GetHelpCategoryRoot_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetHelpCategoryRoot",t);}
	}

	/**
	 * Cast-only accessor for GetHelpCategoryRoot_.
	 */
	public GetHelpCategoryRoot_ GetHelpCategoryRoot(VRPCRequest vrpcRequest) {
		try {return (GetHelpCategoryRoot_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetHelpCategoryRoot",t);}
	}

	/**
	 * Each call gives a separate GetHelpFaqByFaqId_, so values set on one are not seen by the
	 * next.
	 */
	public GetHelpFaqByFaqId_ GetHelpFaqByFaqId() {
		try {return new GetHelpFaqByFaqId_(this,"GetHelpFaqByFaqId")._GetHelpFaqByFaqId_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetHelpFaqByFaqId",t);}
	}

	/**
	 * Returns the same object typed as GetHelpFaqByFaqId_; null stays null.
	 */
	public GetHelpFaqByFaqId_ GetHelpFaqByFaqId(VRPCRequest vrpcRequest) {
		try {return (GetHelpFaqByFaqId_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetHelpFaqByFaqId",t);}
	}

	/**
	 * The long literal must be kept identical in both places where it appears, since it names the
	 * request and labels its failures.
	 */
	public GetInvalidUserSecurityImageAndPhrase_ GetInvalidUserSecurityImageAndPhrase() {
		try {return new GetInvalidUserSecurityImageAndPhrase_(this,"GetInvalidUserSecurityImageAndPhrase")._GetInvalidUserSecurityImageAndPhrase_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetInvalidUserSecurityImageAndPhrase",t);}
	}

	/**
	 * Cast-only; failures are labelled "GetInvalidUserSecurityImageAndPhrase".
	 */
	public GetInvalidUserSecurityImageAndPhrase_ GetInvalidUserSecurityImageAndPhrase(VRPCRequest vrpcRequest) {
		try {return (GetInvalidUserSecurityImageAndPhrase_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetInvalidUserSecurityImageAndPhrase",t);}
	}

	/**
	 * Builds GetInvestorAgreementStatus_ and returns what its setup method returns.
	 */
	public GetInvestorAgreementStatus_ GetInvestorAgreementStatus() {
		try {return new GetInvestorAgreementStatus_(this,"GetInvestorAgreementStatus")._GetInvestorAgreementStatus_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetInvestorAgreementStatus",t);}
	}

	/**
	 * Narrows a VRPCRequest to GetInvestorAgreementStatus_.
	 */
	public GetInvestorAgreementStatus_ GetInvestorAgreementStatus(VRPCRequest vrpcRequest) {
		try {return (GetInvestorAgreementStatus_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetInvestorAgreementStatus",t);}
	}

	/**
	 * Constructs GetMarketMovers_ with this project; any failure is wrapped under
	 * "GetMarketMovers".
	 */
	public GetMarketMovers_ GetMarketMovers() {
		try {return new GetMarketMovers_(this,"GetMarketMovers")._GetMarketMovers_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMarketMovers",t);}
	}

	/**
	 * Same-object cast to GetMarketMovers_.
	 */
	public GetMarketMovers_ GetMarketMovers(VRPCRequest vrpcRequest) {
		try {return (GetMarketMovers_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMarketMovers",t);}
	}

	/**
	 * New GetMarketNewsHeadlines_ per call, set up before it is returned.
	 */
	public GetMarketNewsHeadlines_ GetMarketNewsHeadlines() {
		try {return new GetMarketNewsHeadlines_(this,"GetMarketNewsHeadlines")._GetMarketNewsHeadlines_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMarketNewsHeadlines",t);}
	}

	/**
	 * Cast-only; an unrelated type yields VScriptRuntimeException("GetMarketNewsHeadlines",
	 * cause).
	 */
	public GetMarketNewsHeadlines_ GetMarketNewsHeadlines(VRPCRequest vrpcRequest) {
		try {return (GetMarketNewsHeadlines_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMarketNewsHeadlines",t);}
	}

	/**
	 * Builds and sets up a GetMarketNewsStory_ tied to this project.
	 */
	public GetMarketNewsStory_ GetMarketNewsStory() {
		try {return new GetMarketNewsStory_(this,"GetMarketNewsStory")._GetMarketNewsStory_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMarketNewsStory",t);}
	}

	/**
	 * Returns the argument as GetMarketNewsStory_.
	 */
	public GetMarketNewsStory_ GetMarketNewsStory(VRPCRequest vrpcRequest) {
		try {return (GetMarketNewsStory_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMarketNewsStory",t);}
	}

	/**
	 * Creates GetMoneyTransferAccounts_ using the shared build-then-setup sequence.
	 */
	public GetMoneyTransferAccounts_ GetMoneyTransferAccounts() {
		try {return new GetMoneyTransferAccounts_(this,"GetMoneyTransferAccounts")._GetMoneyTransferAccounts_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMoneyTransferAccounts",t);}
	}

	/**
	 * Narrows to GetMoneyTransferAccounts_; null passes through as null.
	 */
	public GetMoneyTransferAccounts_ GetMoneyTransferAccounts(VRPCRequest vrpcRequest) {
		try {return (GetMoneyTransferAccounts_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetMoneyTransferAccounts",t);}
	}

	/**
	 * Constructs GetOrderDetail_ with this project and its name.
	 */
	public GetOrderDetail_ GetOrderDetail() {
		try {return new GetOrderDetail_(this,"GetOrderDetail")._GetOrderDetail_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetOrderDetail",t);}
	}

	/**
	 * Cast-only accessor; failures are labelled "GetOrderDetail".
	 */
	public GetOrderDetail_ GetOrderDetail(VRPCRequest vrpcRequest) {
		try {return (GetOrderDetail_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetOrderDetail",t);}
	}

	/**
	 * Builds and sets up a new GetOrderStatus_ on every call.
	 */
	public GetOrderStatus_ GetOrderStatus() {
		try {return new GetOrderStatus_(this,"GetOrderStatus")._GetOrderStatus_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetOrderStatus",t);}
	}

	/**
	 * Returns the same object typed as GetOrderStatus_.
	 */
	public GetOrderStatus_ GetOrderStatus(VRPCRequest vrpcRequest) {
		try {return (GetOrderStatus_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetOrderStatus",t);}
	}

	/**
	 * Creates GetPositions_, wrapping any construction or setup failure.
	 */
	public GetPositions_ GetPositions() {
		try {return new GetPositions_(this,"GetPositions")._GetPositions_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetPositions",t);}
	}

	/**
	 * Narrows to GetPositions_.
	 */
	public GetPositions_ GetPositions(VRPCRequest vrpcRequest) {
		try {return (GetPositions_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetPositions",t);}
	}

	/**
	 * Builds GetRecurringDeposit_ with this project and returns the setup result.
	 */
	public GetRecurringDeposit_ GetRecurringDeposit() {
		try {return new GetRecurringDeposit_(this,"GetRecurringDeposit")._GetRecurringDeposit_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetRecurringDeposit",t);}
	}

	/**
	 * Cast-only accessor for GetRecurringDeposit_.
	 */
	public GetRecurringDeposit_ GetRecurringDeposit(VRPCRequest vrpcRequest) {
		try {return (GetRecurringDeposit_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetRecurringDeposit",t);}
	}

	/**
	 * New GetSecurityImageAndPhrase_ per call, tied to this project.
	 */
	public GetSecurityImageAndPhrase_ GetSecurityImageAndPhrase() {
		try {return new GetSecurityImageAndPhrase_(this,"GetSecurityImageAndPhrase")._GetSecurityImageAndPhrase_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetSecurityImageAndPhrase",t);}
	}

	/**
	 * Narrows to GetSecurityImageAndPhrase_; a mismatch is wrapped under its name.
	 */
	public GetSecurityImageAndPhrase_ GetSecurityImageAndPhrase(VRPCRequest vrpcRequest) {
		try {return (GetSecurityImageAndPhrase_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetSecurityImageAndPhrase",t);}
	}

	/**
	 * Builds GetTransferStatusForInvestor_ using the shared pattern.
	 */
	public GetTransferStatusForInvestor_ GetTransferStatusForInvestor() {
		try {return new GetTransferStatusForInvestor_(this,"GetTransferStatusForInvestor")._GetTransferStatusForInvestor_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetTransferStatusForInvestor",t);}
	}

	/**
	 * Cast-only accessor for GetTransferStatusForInvestor_.
	 */
	public GetTransferStatusForInvestor_ GetTransferStatusForInvestor(VRPCRequest vrpcRequest) {
		try {return (GetTransferStatusForInvestor_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetTransferStatusForInvestor",t);}
	}

	/**
	 * Creates and sets up GetUserAuthenticationState_.
	 */
	public GetUserAuthenticationState_ GetUserAuthenticationState() {
		try {return new GetUserAuthenticationState_(this,"GetUserAuthenticationState")._GetUserAuthenticationState_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetUserAuthenticationState",t);}
	}

	/**
	 * Returns the argument as GetUserAuthenticationState_.
	 */
	public GetUserAuthenticationState_ GetUserAuthenticationState(VRPCRequest vrpcRequest) {
		try {return (GetUserAuthenticationState_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetUserAuthenticationState",t);}
	}

	/**
	 * Builds GetWatchList_; failures are labelled "GetWatchList".
	 */
	public GetWatchList_ GetWatchList() {
		try {return new GetWatchList_(this,"GetWatchList")._GetWatchList_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetWatchList",t);}
	}

	/**
	 * Narrows to GetWatchList_, which is a different type from GetWatchListIds_ handled below.
	 */
	public GetWatchList_ GetWatchList(VRPCRequest vrpcRequest) {
		try {return (GetWatchList_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetWatchList",t);}
	}

	/**
	 * New GetWatchListIds_ per call.
	 */
	public GetWatchListIds_ GetWatchListIds() {
		try {return new GetWatchListIds_(this,"GetWatchListIds")._GetWatchListIds_();}
		catch (Throwable t) {throw new VScriptRuntimeException("GetWatchListIds",t);}
	}

	/**
	 * Cast-only accessor for GetWatchListIds_.
	 */
	public GetWatchListIds_ GetWatchListIds(VRPCRequest vrpcRequest) {
		try {return (GetWatchListIds_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("GetWatchListIds",t);}
	}

	/**
	 * Builds InitiateCancelOrder_, a separate type from CancelOrder_ above, with its own name and
	 * label.
	 */
	public InitiateCancelOrder_ InitiateCancelOrder() {
		try {return new InitiateCancelOrder_(this,"InitiateCancelOrder")._InitiateCancelOrder_();}
		catch (Throwable t) {throw new VScriptRuntimeException("InitiateCancelOrder",t);}
	}

	/**
	 * Narrows to InitiateCancelOrder_; a CancelOrder_ passed here fails unless it is also an
	 * InitiateCancelOrder_.
	 */
	public InitiateCancelOrder_ InitiateCancelOrder(VRPCRequest vrpcRequest) {
		try {return (InitiateCancelOrder_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("InitiateCancelOrder",t);}
	}

	/**
	 * Creates and sets up InitiateOrderWorkflow_.
	 */
	public InitiateOrderWorkflow_ InitiateOrderWorkflow() {
		try {return new InitiateOrderWorkflow_(this,"InitiateOrderWorkflow")._InitiateOrderWorkflow_();}
		catch (Throwable t) {throw new VScriptRuntimeException("InitiateOrderWorkflow",t);}
	}

	/**
	 * Cast-only accessor for InitiateOrderWorkflow_.
	 */
	public InitiateOrderWorkflow_ InitiateOrderWorkflow(VRPCRequest vrpcRequest) {
		try {return (InitiateOrderWorkflow_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("InitiateOrderWorkflow",t);}
	}

	/**
	 * Builds UpdateAgreementStatus_ with this project and its name.
	 */
	public UpdateAgreementStatus_ UpdateAgreementStatus() {
		try {return new UpdateAgreementStatus_(this,"UpdateAgreementStatus")._UpdateAgreementStatus_();}
		catch (Throwable t) {throw new VScriptRuntimeException("UpdateAgreementStatus",t);}
	}

	/**
	 * Returns the argument typed as UpdateAgreementStatus_.
	 */
	public UpdateAgreementStatus_ UpdateAgreementStatus(VRPCRequest vrpcRequest) {
		try {return (UpdateAgreementStatus_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("UpdateAgreementStatus",t);}
	}

	/**
	 * New UpdateDeviceRegistration_ per call, set up before it is returned.
	 */
	public UpdateDeviceRegistration_ UpdateDeviceRegistration() {
		try {return new UpdateDeviceRegistration_(this,"UpdateDeviceRegistration")._UpdateDeviceRegistration_();}
		catch (Throwable t) {throw new VScriptRuntimeException("UpdateDeviceRegistration",t);}
	}

	/**
	 * Narrows to UpdateDeviceRegistration_.
	 */
	public UpdateDeviceRegistration_ UpdateDeviceRegistration(VRPCRequest vrpcRequest) {
		try {return (UpdateDeviceRegistration_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("UpdateDeviceRegistration",t);}
	}

	/**
	 * Builds UpdateWatchListName_ using the shared build-then-setup sequence.
	 */
	public UpdateWatchListName_ UpdateWatchListName() {
		try {return new UpdateWatchListName_(this,"UpdateWatchListName")._UpdateWatchListName_();}
		catch (Throwable t) {throw new VScriptRuntimeException("UpdateWatchListName",t);}
	}

	/**
	 * Cast-only accessor for UpdateWatchListName_.
	 */
	public UpdateWatchListName_ UpdateWatchListName(VRPCRequest vrpcRequest) {
		try {return (UpdateWatchListName_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("UpdateWatchListName",t);}
	}

	/**
	 * Unlike the others, the name "UserServices" has no verb prefix, but it is built exactly the
	 * same way.
	 */
	public UserServices_ UserServices() {
		try {return new UserServices_(this,"UserServices")._UserServices_();}
		catch (Throwable t) {throw new VScriptRuntimeException("UserServices",t);}
	}

	/**
	 * Narrows to UserServices_; failures are labelled "UserServices".
	 */
	public UserServices_ UserServices(VRPCRequest vrpcRequest) {
		try {return (UserServices_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("UserServices",t);}
	}

	/**
	 * Creates and sets up ValidateOrder_, wrapping any failure.
	 */
	public ValidateOrder_ ValidateOrder() {
		try {return new ValidateOrder_(this,"ValidateOrder")._ValidateOrder_();}
		catch (Throwable t) {throw new VScriptRuntimeException("ValidateOrder",t);}
	}

	/**
	 * Cast-only accessor for ValidateOrder_.
	 */
	public ValidateOrder_ ValidateOrder(VRPCRequest vrpcRequest) {
		try {return (ValidateOrder_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("ValidateOrder",t);}
	}

	/**
	 * The last creator: it builds ValidateQuestionAnswer_ with this project and its name.
	 */
	public ValidateQuestionAnswer_ ValidateQuestionAnswer() {
		try {return new ValidateQuestionAnswer_(this,"ValidateQuestionAnswer")._ValidateQuestionAnswer_();}
		catch (Throwable t) {throw new VScriptRuntimeException("ValidateQuestionAnswer",t);}
	}

	/**
	 * Returns the argument as ValidateQuestionAnswer_; null stays null, and an unrelated type is
	 * wrapped under "ValidateQuestionAnswer".
	 */
	public ValidateQuestionAnswer_ ValidateQuestionAnswer(VRPCRequest vrpcRequest) {
		try {return (ValidateQuestionAnswer_)vrpcRequest;}
		catch (Throwable t) {throw new VScriptRuntimeException("ValidateQuestionAnswer",t);}
	}

}
