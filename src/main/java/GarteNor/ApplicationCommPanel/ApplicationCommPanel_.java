/*
 * Handles error callbacks for the application's VRPC requests by turning each into one user-facing
 * recovery: clear the in-progress flag, log, drop the wait cursor, then show a network or generic
 * error or start a new login. _ApplicationCommPanel_ captures the GarteNor_ application and
 * registers the panel on each request, and _D_ApplicationCommPanel_, run from destroy, removes the
 * same registrations. The three routers match the incoming request by identity and call a
 * per-request handler, which delegates to handleVrpcTimeout, handleVrpcRequestFailed or
 * handleVrpcRequestBounced. initVRPCRequests gives the requests lazily built device headers and
 * values plus the default reply timeout, and checkNetworkAndVrpcStatus uses the in-progress flag
 * as a gate before new work.
 */
package GarteNor.ApplicationCommPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCDataRequestListener;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.panel.VerticalPanel;
import com.telrebex.clientvdsc.application.error.ApplicationError;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;

/**
 * Shared listener for the application's VRPC requests. It routes reply timeouts, failures and
 * bounces from each request to a matching per-request handler, and it tracks whether a request is
 * in progress. Every routing and handler method reads _GarteNor, so
 * _ApplicationCommPanel_ must run before any callback arrives.
 */
public class ApplicationCommPanel_ extends VerticalPanel implements VRPCDataRequestListener
{
    /**
     * Only passes the application and name to the panel base. Until _ApplicationCommPanel_ runs,
     * _GarteNor stays null and isVrpcRequestInProgress keeps the Java default of false.
     */
    public ApplicationCommPanel_(UIApplication application, String name)
    {
        super(application, name);
    }

    /**
     * Second-phase initializer that returns this, so it can be chained straight after
     * construction. The steps run in a fixed order: capture the application, reset the flag, add
     * this panel as listener on each request, then call _I_VerticalPanel. If any step throws,
     * every later registration and _I_VerticalPanel are skipped, and the Throwable surfaces
     * wrapped in a VScriptRuntimeException tagged with this method's name.
     */
    public ApplicationCommPanel_ _ApplicationCommPanel_()
    {

        try
        {

            // The application reference is captured here, not in the constructor. Until this
            // method runs, _GarteNor is null and every callback below would fail on it.
            _GarteNor = (GarteNor_)this.getApplication();
            // Reset here so that running the initializer again starts with no request marked as in
            // progress, which reopens the gate in checkNetworkAndVrpcStatus.
            isVrpcRequestInProgress = false;
            // Each request added in this block also has a branch in all three routers and a
            // matching removeListener in _D_ApplicationCommPanel_. A new request needs all four
            // places updated. Without a router branch its errors reach this panel and are silently
            // dropped; without a removal the panel stays registered after destroy.
            _GarteNor.vrpcValidateOrder.addListener(this);
            _GarteNor.vrpcGetHelpCategoryList.addListener(this);
            _GarteNor.vrpcGetPositions.addListener(this);
            _GarteNor.vrpcGetOrderStatus.addListener(this);
            _GarteNor.vrpcGetMarketMovers.addListener(this);
            _GarteNor.vrpcGetMoneyTransferAccounts.addListener(this);
            _GarteNor.vrpcGetDeposit.addListener(this);
            _GarteNor.vrpcExecuteMoneyTransfer.addListener(this);
            _GarteNor.vrpcAddWatchListName.addListener(this);
            _GarteNor.vrpcUserServices.addListener(this);
            _GarteNor.vrpcGetSecurityImageAndPhrase.addListener(this);
            _GarteNor.vrpcInitiateOrderWorkflow.addListener(this);
            _GarteNor.vrpcAddSymbolToWatchList.addListener(this);
            _GarteNor.vrpcGetMarketNewsStory.addListener(this);
            _GarteNor.vrpcGetWatchList.addListener(this);
            _GarteNor.vrpcGetMarketNewsHeadlines.addListener(this);
            _GarteNor.vrpcGetUserAuthenticationState.addListener(this);
            _GarteNor.vrpcValidateQuestionAnswer.addListener(this);
            _GarteNor.vrpcCreateOrder.addListener(this);
            _GarteNor.vrpcUpdateWatchListName.addListener(this);
            _GarteNor.vrpcGetGainAndLoss.addListener(this);
            _GarteNor.vrpcGetTransferStatusForInvestor.addListener(this);
            _GarteNor.vrpcGetOrderDetail.addListener(this);
            _GarteNor.vrpcGetChart.addListener(this);
            _GarteNor.vrpcGetDisbursement.addListener(this);
            _GarteNor.vrpcGetWatchListIds.addListener(this);
            _GarteNor.vrpcGetBalances.addListener(this);
            _GarteNor.vrpcGetDetailQuote.addListener(this);
            _GarteNor.vrpcDeleteSymbolFromWatchList.addListener(this);
            _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.addListener(this);
            _GarteNor.vrpcGetSummaryQuote.addListener(this);
            _GarteNor.vrpcGetHelpCategoryRoot.addListener(this);
            _GarteNor.vrpcFindSymbol.addListener(this);
            _GarteNor.vrpcGetHelpFaqByFaqId.addListener(this);
            _GarteNor.vrpcCancelDisbursement.addListener(this);
            _GarteNor.vrpcInitiateCancelOrder.addListener(this);
            _GarteNor.vrpcDeleteWatchList.addListener(this);
            _GarteNor.vrpcCancelOrder.addListener(this);
            _GarteNor.vrpcCancelDeposit.addListener(this);
            // Runs only after every addListener call above has succeeded, so an exception during
            // registration means this step never happens.
            this._I_VerticalPanel();

            return this;
        }
        catch (Throwable exception)
        {
            // Catching Throwable means errors as well as exceptions are rethrown as
            // VScriptRuntimeException, with the method name as the first argument. Every wrapped
            // method below follows the same pattern with its own name.
            throw new VScriptRuntimeException("_ApplicationCommPanel_", exception);
        }
    }

    /**
     * Removes this panel's request registrations before the base class tears down. Because
     * _D_ApplicationCommPanel_ dereferences _GarteNor, calling destroy on a panel whose
     * initializer never ran throws at the first removal, and super.destroy is then never reached.
     */
    public void destroy()
    {
        try
        {
            // Must come before super.destroy, so the requests stop calling this panel before the
            // base teardown runs.
            this._D_ApplicationCommPanel_();
            super.destroy();
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("destroy", exception);
        }
    }

    /**
     * Undoes the registrations from _ApplicationCommPanel_, listing the same requests in the same
     * order, and returns this. It leaves _GarteNor, the cached device lists and the in-progress
     * flag untouched, so the panel keeps its references after this call.
     */
    public ApplicationCommPanel_ _D_ApplicationCommPanel_()
    {
        try
        {

            // A request registered in _ApplicationCommPanel_ but missing from this block would
            // keep delivering callbacks to this panel after destroy.
            _GarteNor.vrpcValidateOrder.removeListener(this);
            _GarteNor.vrpcGetHelpCategoryList.removeListener(this);
            _GarteNor.vrpcGetPositions.removeListener(this);
            _GarteNor.vrpcGetOrderStatus.removeListener(this);
            _GarteNor.vrpcGetMarketMovers.removeListener(this);
            _GarteNor.vrpcGetMoneyTransferAccounts.removeListener(this);
            _GarteNor.vrpcGetDeposit.removeListener(this);
            _GarteNor.vrpcExecuteMoneyTransfer.removeListener(this);
            _GarteNor.vrpcAddWatchListName.removeListener(this);
            _GarteNor.vrpcUserServices.removeListener(this);
            _GarteNor.vrpcGetSecurityImageAndPhrase.removeListener(this);
            _GarteNor.vrpcInitiateOrderWorkflow.removeListener(this);
            _GarteNor.vrpcAddSymbolToWatchList.removeListener(this);
            _GarteNor.vrpcGetMarketNewsStory.removeListener(this);
            _GarteNor.vrpcGetWatchList.removeListener(this);
            _GarteNor.vrpcGetMarketNewsHeadlines.removeListener(this);
            _GarteNor.vrpcGetUserAuthenticationState.removeListener(this);
            _GarteNor.vrpcValidateQuestionAnswer.removeListener(this);
            _GarteNor.vrpcCreateOrder.removeListener(this);
            _GarteNor.vrpcUpdateWatchListName.removeListener(this);
            _GarteNor.vrpcGetGainAndLoss.removeListener(this);
            _GarteNor.vrpcGetTransferStatusForInvestor.removeListener(this);
            _GarteNor.vrpcGetOrderDetail.removeListener(this);
            _GarteNor.vrpcGetChart.removeListener(this);
            _GarteNor.vrpcGetDisbursement.removeListener(this);
            _GarteNor.vrpcGetWatchListIds.removeListener(this);
            _GarteNor.vrpcGetBalances.removeListener(this);
            _GarteNor.vrpcGetDetailQuote.removeListener(this);
            _GarteNor.vrpcDeleteSymbolFromWatchList.removeListener(this);
            _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.removeListener(this);
            _GarteNor.vrpcGetSummaryQuote.removeListener(this);
            _GarteNor.vrpcGetHelpCategoryRoot.removeListener(this);
            _GarteNor.vrpcFindSymbol.removeListener(this);
            _GarteNor.vrpcGetHelpFaqByFaqId.removeListener(this);
            _GarteNor.vrpcCancelDisbursement.removeListener(this);
            _GarteNor.vrpcInitiateCancelOrder.removeListener(this);
            _GarteNor.vrpcDeleteWatchList.removeListener(this);
            _GarteNor.vrpcCancelOrder.removeListener(this);
            _GarteNor.vrpcCancelDeposit.removeListener(this);

            return this;
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("_D_ApplicationCommPanel_", exception);
        }
    }

    /**
     * Service start and stop notifications from the listener interface get empty bodies. This
     * panel reacts only to request-level timeouts, failures and bounces.
     */
    public void serviceStarted(Service service)
    {
    }

    public void serviceStopped(Service service)
    {
    }

    /**
     * Service-level errors are ignored. They neither clear isVrpcRequestInProgress nor show any
     * message.
     */
    public void onError(ApplicationService service, ApplicationError error)
    {
    }

    /**
     * A received reply does nothing here, so this panel never clears isVrpcRequestInProgress on
     * success. In this class only the three shared handlers, _ApplicationCommPanel_ and
     * setVrpcInProgress write that flag.
     */
    public void onReplyReceived(VRPCRequest request)
    {
    }

    /**
     * Sending is not tracked, so the in-progress flag is not set automatically when a request goes
     * out.
     */
    public void onRequestSent(VRPCRequest request)
    {
    }

    /**
     * Matches the request by reference against the fields of _GarteNor and calls that request's
     * timeout handler. The checks are separate ifs, not an else chain, so every field holding the
     * same object as request triggers its handler. A request with no branch here, such as one only
     * configured in initVRPCRequests, falls through with no effect. This router has no try block,
     * so a null _GarteNor surfaces as an unwrapped NullPointerException.
     */
    public void onReplyTimeout(VRPCRequest request)
    {
        // Compared with == rather than equals, so only the exact objects held by _GarteNor match;
        // another instance with the same name would be ignored.
        if( request == _GarteNor.vrpcInitiateCancelOrder )
        {
            this.vrpcInitiateCancelOrder_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase )
        {
            this.vrpcGetInvalidUserSecurityImageAndPhrase_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetMarketNewsStory )
        {
            this.vrpcGetMarketNewsStory_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetMarketNewsHeadlines )
        {
            this.vrpcGetMarketNewsHeadlines_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetMarketMovers )
        {
            this.vrpcGetMarketMovers_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetHelpFaqByFaqId )
        {
            this.vrpcGetHelpFaqByFaqId_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetHelpCategoryList )
        {
            this.vrpcGetHelpCategoryList_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetHelpCategoryRoot )
        {
            this.vrpcGetHelpCategoryRoot_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetChart )
        {
            this.vrpcGetChart_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetMoneyTransferAccounts )
        {
            this.vrpcGetMoneyTransferAccounts_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcUserServices )
        {
            this.vrpcUserServices_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetSecurityImageAndPhrase )
        {
            this.vrpcGetSecurityImageAndPhrase_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcValidateQuestionAnswer )
        {
            this.vrpcValidateQuestionAnswer_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetUserAuthenticationState )
        {
            this.vrpcGetUserAuthenticationState_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcCancelOrder )
        {
            this.vrpcCancelOrder_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetOrderDetail )
        {
            this.vrpcGetOrderDetail_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetOrderStatus )
        {
            this.vrpcGetOrderStatus_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcCreateOrder )
        {
            this.vrpcCreateOrder_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcValidateOrder )
        {
            this.vrpcValidateOrder_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcInitiateOrderWorkflow )
        {
            this.vrpcInitiateOrderWorkflow_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcDeleteWatchList )
        {
            this.vrpcDeleteWatchList_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcDeleteSymbolFromWatchList )
        {
            this.vrpcDeleteSymbolFromWatchList_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcAddSymbolToWatchList )
        {
            this.vrpcAddSymbolToWatchList_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcUpdateWatchListName )
        {
            this.vrpcUpdateWatchListName_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcAddWatchListName )
        {
            this.vrpcAddWatchListName_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetWatchList )
        {
            this.vrpcGetWatchList_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetWatchListIds )
        {
            this.vrpcGetWatchListIds_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetBalances )
        {
            this.vrpcGetBalances_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetGainAndLoss )
        {
            this.vrpcGetGainAndLoss_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetPositions )
        {
            this.vrpcGetPositions_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcCancelDeposit )
        {
            this.vrpcCancelDeposit_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcCancelDisbursement )
        {
            this.vrpcCancelDisbursement_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetDeposit )
        {
            this.vrpcGetDeposit_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetDisbursement )
        {
            this.vrpcGetDisbursement_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetTransferStatusForInvestor )
        {
            this.vrpcGetTransferStatusForInvestor_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcExecuteMoneyTransfer )
        {
            this.vrpcExecuteMoneyTransfer_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcFindSymbol )
        {
            this.vrpcFindSymbol_onReplyTimeout(request);
        }
        
        if( request == _GarteNor.vrpcGetSummaryQuote )
        {
            this.vrpcGetSummaryQuote_onReplyTimeout(request);
        }
        
        // The detail-quote branch leads to the only timeout handler that adds a step after the
        // shared handling: resetting the enter-order panel.
        if( request == _GarteNor.vrpcGetDetailQuote )
        {
            this.vrpcGetDetailQuote_onReplyTimeout(request);
        }
    }

    /**
     * Uses the same reference matching as onReplyTimeout and forwards the error string unchanged.
     * Each per-request failure handler passes that string on to handleVrpcRequestFailed, where it
     * is used only in the log line. As with the timeout router, there is no wrapping here.
     */
    public void onRequestFailed(VRPCRequest request, String error)
    {
        if( request == _GarteNor.vrpcInitiateCancelOrder )
        {
            this.vrpcInitiateCancelOrder_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase )
        {
            this.vrpcGetInvalidUserSecurityImageAndPhrase_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetMarketNewsStory )
        {
            this.vrpcGetMarketNewsStory_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetMarketNewsHeadlines )
        {
            this.vrpcGetMarketNewsHeadlines_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetMarketMovers )
        {
            this.vrpcGetMarketMovers_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetHelpFaqByFaqId )
        {
            this.vrpcGetHelpFaqByFaqId_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetHelpCategoryList )
        {
            this.vrpcGetHelpCategoryList_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetHelpCategoryRoot )
        {
            this.vrpcGetHelpCategoryRoot_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetChart )
        {
            this.vrpcGetChart_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetMoneyTransferAccounts )
        {
            this.vrpcGetMoneyTransferAccounts_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcUserServices )
        {
            this.vrpcUserServices_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetSecurityImageAndPhrase )
        {
            this.vrpcGetSecurityImageAndPhrase_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcValidateQuestionAnswer )
        {
            this.vrpcValidateQuestionAnswer_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetUserAuthenticationState )
        {
            this.vrpcGetUserAuthenticationState_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcCancelOrder )
        {
            this.vrpcCancelOrder_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetOrderDetail )
        {
            this.vrpcGetOrderDetail_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetOrderStatus )
        {
            this.vrpcGetOrderStatus_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcCreateOrder )
        {
            this.vrpcCreateOrder_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcValidateOrder )
        {
            this.vrpcValidateOrder_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcInitiateOrderWorkflow )
        {
            this.vrpcInitiateOrderWorkflow_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcDeleteWatchList )
        {
            this.vrpcDeleteWatchList_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcDeleteSymbolFromWatchList )
        {
            this.vrpcDeleteSymbolFromWatchList_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcAddSymbolToWatchList )
        {
            this.vrpcAddSymbolToWatchList_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcUpdateWatchListName )
        {
            this.vrpcUpdateWatchListName_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcAddWatchListName )
        {
            this.vrpcAddWatchListName_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetWatchList )
        {
            this.vrpcGetWatchList_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetWatchListIds )
        {
            this.vrpcGetWatchListIds_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetBalances )
        {
            this.vrpcGetBalances_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetGainAndLoss )
        {
            this.vrpcGetGainAndLoss_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetPositions )
        {
            this.vrpcGetPositions_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcCancelDeposit )
        {
            this.vrpcCancelDeposit_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcCancelDisbursement )
        {
            this.vrpcCancelDisbursement_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetDeposit )
        {
            this.vrpcGetDeposit_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetDisbursement )
        {
            this.vrpcGetDisbursement_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetTransferStatusForInvestor )
        {
            this.vrpcGetTransferStatusForInvestor_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcExecuteMoneyTransfer )
        {
            this.vrpcExecuteMoneyTransfer_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcFindSymbol )
        {
            this.vrpcFindSymbol_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetSummaryQuote )
        {
            this.vrpcGetSummaryQuote_onRequestFailed(request, error);
        }
        
        if( request == _GarteNor.vrpcGetDetailQuote )
        {
            this.vrpcGetDetailQuote_onRequestFailed(request, error);
        }
    }

    /**
     * Delivery confirmation is ignored, so it neither clears the in-progress flag nor removes the
     * wait cursor.
     */
    public void onRequestDelivered(VRPCRequest request)
    {
    }

    /**
     * Routes bounces the same way and forwards the integer cause untouched. The cause only matters
     * in handleVrpcRequestBounced, where one exact value starts a login instead of showing an
     * error.
     */
    public void onRequestBounced(VRPCRequest request, int cause)
    {
        if( request == _GarteNor.vrpcInitiateCancelOrder )
        {
            this.vrpcInitiateCancelOrder_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase )
        {
            this.vrpcGetInvalidUserSecurityImageAndPhrase_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetMarketNewsStory )
        {
            this.vrpcGetMarketNewsStory_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetMarketNewsHeadlines )
        {
            this.vrpcGetMarketNewsHeadlines_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetMarketMovers )
        {
            this.vrpcGetMarketMovers_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetHelpFaqByFaqId )
        {
            this.vrpcGetHelpFaqByFaqId_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetHelpCategoryList )
        {
            this.vrpcGetHelpCategoryList_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetHelpCategoryRoot )
        {
            this.vrpcGetHelpCategoryRoot_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetChart )
        {
            this.vrpcGetChart_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetMoneyTransferAccounts )
        {
            this.vrpcGetMoneyTransferAccounts_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcUserServices )
        {
            this.vrpcUserServices_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetSecurityImageAndPhrase )
        {
            this.vrpcGetSecurityImageAndPhrase_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcValidateQuestionAnswer )
        {
            this.vrpcValidateQuestionAnswer_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetUserAuthenticationState )
        {
            this.vrpcGetUserAuthenticationState_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcCancelOrder )
        {
            this.vrpcCancelOrder_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetOrderDetail )
        {
            this.vrpcGetOrderDetail_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetOrderStatus )
        {
            this.vrpcGetOrderStatus_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcCreateOrder )
        {
            this.vrpcCreateOrder_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcValidateOrder )
        {
            this.vrpcValidateOrder_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcInitiateOrderWorkflow )
        {
            this.vrpcInitiateOrderWorkflow_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcDeleteWatchList )
        {
            this.vrpcDeleteWatchList_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcDeleteSymbolFromWatchList )
        {
            this.vrpcDeleteSymbolFromWatchList_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcAddSymbolToWatchList )
        {
            this.vrpcAddSymbolToWatchList_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcUpdateWatchListName )
        {
            this.vrpcUpdateWatchListName_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcAddWatchListName )
        {
            this.vrpcAddWatchListName_onRequestBounced(request, cause);
        }
        
        // The watch-list-ids and watch-list checks appear in the opposite order from the other two
        // routers. Each check is an independent reference test, so the order changes nothing
        // unless one object sits in both fields.
        if( request == _GarteNor.vrpcGetWatchListIds )
        {
            this.vrpcGetWatchListIds_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetWatchList )
        {
            this.vrpcGetWatchList_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetBalances )
        {
            this.vrpcGetBalances_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetGainAndLoss )
        {
            this.vrpcGetGainAndLoss_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetPositions )
        {
            this.vrpcGetPositions_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcCancelDeposit )
        {
            this.vrpcCancelDeposit_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcCancelDisbursement )
        {
            this.vrpcCancelDisbursement_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetDeposit )
        {
            this.vrpcGetDeposit_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetDisbursement )
        {
            this.vrpcGetDisbursement_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetTransferStatusForInvestor )
        {
            this.vrpcGetTransferStatusForInvestor_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcExecuteMoneyTransfer )
        {
            this.vrpcExecuteMoneyTransfer_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcFindSymbol )
        {
            this.vrpcFindSymbol_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetSummaryQuote )
        {
            this.vrpcGetSummaryQuote_onRequestBounced(request, cause);
        }
        
        if( request == _GarteNor.vrpcGetDetailQuote )
        {
            this.vrpcGetDetailQuote_onRequestBounced(request, cause);
        }

    }
    
    /**
     * Gate run before starting a request. With no network it shows the no-network message and
     * returns false. Otherwise, if the message service status is anything other than 1, it sets
     * isRecoverFromDisconnect and calls login, but does not return early. In both remaining cases
     * the result is the negation of isVrpcRequestInProgress. Example: network up, status 1, flag
     * false gives true; network up, status 0, flag false calls login and still returns true; flag
     * true gives false either way.
     */
    public boolean checkNetworkAndVrpcStatus()
    {
        try
        {
            // Checked on every call rather than cached, so the answer reflects the network state
            // at the moment of the check.
            if (!UIApplication.isNetworkAvailable())
            {

                _GarteNor.showErrorMessage(_GarteNor.noNetworkMessage);
                return false;
            }
            else if (_GarteNor.messageService.getMessageServiceStatus() != 1)
            {
                // message service is down: log in again to recover
                _GarteNor.isRecoverFromDisconnect = true;
                // After login returns, control falls through to the flag test below instead of
                // returning false, so the caller gets the ordinary in-progress answer even while
                // the reconnect is being started.
                _GarteNor.login();
            }

            // True means no request is currently marked as in progress. The flag is only as
            // accurate as setVrpcInProgress callers and the three error handlers that clear it.
            return !isVrpcRequestInProgress;
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("checkNetworkAndVrpcStatus", exception);
        }
    }

    /**
     * A plain read of the shared flag. Unlike checkNetworkAndVrpcStatus, it has no network check
     * and no side effects such as showing messages or calling login.
     */
    public boolean getVrpcRequestInProgress()
    {
        try
        {
            return isVrpcRequestInProgress;
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("getVrpcRequestInProgress", exception);
        }
    }

    /**
     * Builds the device value list once and caches it in deviceInfo. Later calls return the same
     * object, so values read here, such as screen size, are never refreshed. The six entries are
     * added in the order of the labels from getdeviceHeaders, and initVRPCRequests relies on the
     * two lists lining up by index.
     */
    public MutableList getDeviceInfo()
    {
        try
        {
            // Built only when the field is null. deviceInfo is assigned before it is filled, so if
            // any later line throws, the partly filled list stays cached and the next call returns
            // it without retrying.
            if (deviceInfo == null)
            {
                deviceInfo = new MutableList();  
                // The device checks run in order and the first match wins; a device matching none
                // of the three checks gets the label Other. This becomes entry 0, paired with
                // OperatingSystem_Name.
                String deviceType = (ApplicationDevice.isBlackberry() ? "BlackBerry" : (ApplicationDevice.isIPhone() ? "iPhone" : (ApplicationDevice.isAndroid()? "Android" : "Other")));
                deviceInfo.addItem( deviceType );
                // Entry 1, paired with the OperatingSystem_Version label.
                deviceInfo.addItem( ApplicationDevice.getSoftwareVersion() );
                // Read through the application's VRPC object on _GarteNor. A null application or
                // ID throws here, and the cache keeps only the first two entries.
                String appID = 	_GarteNor.vrpc.getApplication().getApplicationID();
                // Keeps everything after the first dot. Example: an ID of abc.2.5 yields 2.5. With
                // no dot, indexOf returns -1, the start becomes 0 and the whole ID is used; an ID
                // ending in its only dot yields an empty string.
                String appVersion = appID.substring(appID.indexOf(".")+1,appID.length());
                deviceInfo.addItem( appVersion );
                // The device ID comes from the application object, not from ApplicationDevice, and
                // fills the DeviceId slot.
                deviceInfo.addItem( _GarteNor.getDeviceID());
                deviceInfo.addItem( ApplicationDevice.getDeviceName() );
                // Width and height joined with an x; for example, a width of 320 and a height of
                // 480 give 320x480 for the DeviceResolution slot.
                String res = Platform.toString(ApplicationDevice.getScreenWidth()) + "x" + Platform.toString(ApplicationDevice.getScreenHeight());
                deviceInfo.addItem(res);
            }
            

            return deviceInfo;

        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("getDeviceInfo", exception);
        }
    }

    /**
     * Label list, built once and cached just like getDeviceInfo. Its six names pair index for
     * index with the values in getDeviceInfo, so reordering or adding a label here needs the same
     * change there.
     */
    public MutableList getdeviceHeaders()
    {
        try
        {
            if (deviceHeaders == null)
            {
               
                deviceHeaders = new MutableList();
                deviceHeaders.addItem("OperatingSystem_Name");
                deviceHeaders.addItem("OperatingSystem_Version");
                deviceHeaders.addItem("ApplicationVersion");
                deviceHeaders.addItem("DeviceId");
                deviceHeaders.addItem("DeviceModel");
                deviceHeaders.addItem("DeviceResolution");
            }

            return deviceHeaders;

        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("getdeviceHeaders", exception);
        }
    }

    /**
     * Shared bounce path. It clears the in-progress flag, logs the request name at level 60 and
     * clears the wait cursor before branching, so the UI is unblocked whatever happens next. Cause
     * 65638 sets isLoginStaleSession, stores the request on the application and calls login
     * without showing any error. Any other cause shows the generic error when the network is up
     * and the no-network message when it is down.
     */
    public void handleVrpcRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            // Cleared before any step that could throw, so the gate in checkNetworkAndVrpcStatus
            // reopens even if logging or the UI calls fail afterwards.
            isVrpcRequestInProgress = false;
            _GarteNor.appLog.log(60, "Bounced " + request.getName());
            _GarteNor.mainScreen.setWaitCursor(null);

            // Only this exact value takes the login path; every other cause, including 0 and
            // negative values, falls through to the network test.
            if (cause == 65638)
            {
                // stale session: log in again and remember the request
                _GarteNor.isLoginStaleSession = true;
                // This class only stores the bounced request here and never reads lastVRPCRequest
                // back itself.
                _GarteNor.lastVRPCRequest = request;
                _GarteNor.login();
            }
            else if (UIApplication.isNetworkAvailable())
            {
                _GarteNor.showGenericErrorMessage();
            }
            else
            {
                _GarteNor.showErrorMessage(_GarteNor.noNetworkMessage);
            }
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("handleVrpcRequestBounced", exception);
        }
    }

    /**
     * Shared failure path. It performs the same flag, log and cursor steps as the bounce handler
     * but has no cause check, so a failure never starts a login. The error text appears only in
     * the log. Example: for a request named R and error E1 the log line reads Failed R Error: E1,
     * and a null error prints as null.
     */
    public void handleVrpcRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            isVrpcRequestInProgress = false;
            _GarteNor.appLog.log(60, "Failed " + request.getName() + " Error: " + error);
            _GarteNor.mainScreen.setWaitCursor(null);

            // The user never sees the error string; the choice is only between the generic message
            // and the no-network message.
            if (UIApplication.isNetworkAvailable())
            {
                _GarteNor.showGenericErrorMessage();
            }
            else
            {
                _GarteNor.showErrorMessage(_GarteNor.noNetworkMessage);
            }
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("handleVrpcRequestFailed", exception);
        }
    }

    /**
     * Shared timeout path, identical to handleVrpcRequestFailed except for its log text, Timed out
     * followed by the request name. It also never triggers a login.
     */
    public void handleVrpcTimeout(VRPCRequest request)
    {
        try
        {
            // Cleared first, so a new request can pass checkNetworkAndVrpcStatus even if the UI
            // steps below throw.
            isVrpcRequestInProgress = false;
            _GarteNor.appLog.log(60, "Timed out " + request.getName());
            _GarteNor.mainScreen.setWaitCursor(null);

            if (UIApplication.isNetworkAvailable())
            {
                _GarteNor.showGenericErrorMessage();
            }
            else
            {
                _GarteNor.showErrorMessage(_GarteNor.noNetworkMessage);
            }
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("handleVrpcTimeout", exception);
        }
    }

    /**
     * Depends on _GarteNor, so it must run after _ApplicationCommPanel_. The same two
     * list objects go to every request, and each request here needs a line in both blocks.
     * vrpcUpdateDeviceRegistration, vrpcUpdateAgreementStatus and vrpcGetInvestorAgreementStatus
     * are configured here but not routed through this panel's callbacks.
     */
    public void initVRPCRequests()
    {
        try
        {
            // Fetching both lists triggers their lazy construction. Unless an earlier call already
            // built them, this is where the application ID and device ID are first read, so the
            // VRPC application and device ID must be available by now.
            MutableList headers = getdeviceHeaders();
            MutableList info = getDeviceInfo();

_GarteNor.vrpcGetDetailQuote.setDeviceInfo(headers, info);
_GarteNor.vrpcGetSummaryQuote.setDeviceInfo(headers, info);
_GarteNor.vrpcExecuteMoneyTransfer.setDeviceInfo(headers, info);
_GarteNor.vrpcGetTransferStatusForInvestor.setDeviceInfo(headers, info);
_GarteNor.vrpcGetDisbursement.setDeviceInfo(headers, info);
_GarteNor.vrpcGetDeposit.setDeviceInfo(headers, info);
_GarteNor.vrpcCancelDisbursement.setDeviceInfo(headers, info);
_GarteNor.vrpcCancelDeposit.setDeviceInfo(headers, info);
_GarteNor.vrpcGetPositions.setDeviceInfo(headers, info);
_GarteNor.vrpcGetGainAndLoss.setDeviceInfo(headers, info);
_GarteNor.vrpcGetBalances.setDeviceInfo(headers, info);
_GarteNor.vrpcGetWatchListIds.setDeviceInfo(headers, info);
_GarteNor.vrpcGetWatchList.setDeviceInfo(headers, info);
_GarteNor.vrpcAddWatchListName.setDeviceInfo(headers, info);
_GarteNor.vrpcUpdateWatchListName.setDeviceInfo(headers, info);
_GarteNor.vrpcAddSymbolToWatchList.setDeviceInfo(headers, info);
_GarteNor.vrpcDeleteSymbolFromWatchList.setDeviceInfo(headers, info);
_GarteNor.vrpcDeleteWatchList.setDeviceInfo(headers, info);
_GarteNor.vrpcInitiateOrderWorkflow.setDeviceInfo(headers, info);
_GarteNor.vrpcValidateOrder.setDeviceInfo(headers, info);
_GarteNor.vrpcCreateOrder.setDeviceInfo(headers, info);
_GarteNor.vrpcGetOrderStatus.setDeviceInfo(headers, info);
_GarteNor.vrpcGetOrderDetail.setDeviceInfo(headers, info);
_GarteNor.vrpcCancelOrder.setDeviceInfo(headers, info);
_GarteNor.vrpcGetUserAuthenticationState.setDeviceInfo(headers, info);
_GarteNor.vrpcValidateQuestionAnswer.setDeviceInfo(headers, info);
_GarteNor.vrpcUpdateDeviceRegistration.setDeviceInfo(headers, info);
_GarteNor.vrpcGetSecurityImageAndPhrase.setDeviceInfo(headers, info);
_GarteNor.vrpcUserServices.setDeviceInfo(headers, info);
_GarteNor.vrpcGetMoneyTransferAccounts.setDeviceInfo(headers, info);
_GarteNor.vrpcFindSymbol.setDeviceInfo(headers, info);
_GarteNor.vrpcGetChart.setDeviceInfo(headers, info);
_GarteNor.vrpcGetHelpCategoryRoot.setDeviceInfo(headers, info);
_GarteNor.vrpcGetHelpCategoryList.setDeviceInfo(headers, info);
_GarteNor.vrpcGetHelpFaqByFaqId.setDeviceInfo(headers, info);
_GarteNor.vrpcGetMarketMovers.setDeviceInfo(headers, info);
_GarteNor.vrpcGetMarketNewsHeadlines.setDeviceInfo(headers, info);
_GarteNor.vrpcGetMarketNewsStory.setDeviceInfo(headers, info);
_GarteNor.vrpcUpdateAgreementStatus.setDeviceInfo(headers, info);
_GarteNor.vrpcGetInvestorAgreementStatus.setDeviceInfo(headers, info);
_GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.setDeviceInfo(headers, info);
_GarteNor.vrpcInitiateCancelOrder.setDeviceInfo(headers, info);

// The timeout is read from _GarteNor at this point, so initVRPCRequests must run after
// defaultVrpcReplyTimeout has been set. Every request in this block gets the same value.
_GarteNor.vrpcGetDetailQuote.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetSummaryQuote.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcExecuteMoneyTransfer.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetTransferStatusForInvestor.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetDisbursement.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetDeposit.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcCancelDisbursement.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcCancelDeposit.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetPositions.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetGainAndLoss.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetBalances.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetWatchListIds.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetWatchList.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcAddWatchListName.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcUpdateWatchListName.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcAddSymbolToWatchList.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcDeleteSymbolFromWatchList.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcDeleteWatchList.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcInitiateOrderWorkflow.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcValidateOrder.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcCreateOrder.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetOrderStatus.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetOrderDetail.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcCancelOrder.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetUserAuthenticationState.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcValidateQuestionAnswer.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcUpdateDeviceRegistration.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetSecurityImageAndPhrase.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcUserServices.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetMoneyTransferAccounts.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcFindSymbol.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetChart.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
// vrpcGetLandscapeChart appears only in this timeout block: it gets no device info here and has no
// listener or router branch in this panel.
_GarteNor.vrpcGetLandscapeChart.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetHelpCategoryRoot.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetHelpCategoryList.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetHelpFaqByFaqId.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetMarketMovers.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetMarketNewsHeadlines.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetMarketNewsStory.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcUpdateAgreementStatus.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetInvestorAgreementStatus.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);
_GarteNor.vrpcInitiateCancelOrder.setReplyTimeout(_GarteNor.defaultVrpcReplyTimeout);

        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("initVRPCRequests", exception);
        }
    }

    /**
     * The only method in this class that can set the flag to true; the three shared handlers set
     * it back to false. onReplyReceived does nothing, so a caller that sets the flag and whose
     * request then succeeds must clear it through this method itself.
     */
    public void setVrpcInProgress(boolean isInProgress)
    {
        try
        {
            isVrpcRequestInProgress = isInProgress;
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("setVrpcInProgress", exception);
        }
    }

    /**
     * A timeout on adding a symbol gets only the shared handling. No watch-list state is touched
     * or rolled back in this panel.
     */
    public void vrpcAddSymbolToWatchList_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            // A failure inside handleVrpcTimeout arrives here already wrapped under that handler's
            // name and is wrapped again under this one, giving a two-level chain whose outer name
            // identifies the request.
            throw new VScriptRuntimeException("vrpcAddSymbolToWatchList_onReplyTimeout", exception);
        }
    }

    /**
     * Passes the cause through unchanged, so a bounce on this request with the login cause also
     * stores it as lastVRPCRequest and starts the re-login path.
     */
    public void vrpcAddSymbolToWatchList_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcAddSymbolToWatchList_onRequestBounced", exception);
        }
    }

    /**
     * The error string goes only to the log line in handleVrpcRequestFailed; this handler adds
     * nothing specific to watch lists.
     */
    public void vrpcAddSymbolToWatchList_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcAddSymbolToWatchList_onRequestFailed", exception);
        }
    }

    /**
     * A timeout on adding a watch list name leaves nothing to undo here; the shared handler clears
     * the flag, removes the wait cursor and shows a message.
     */
    public void vrpcAddWatchListName_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcAddWatchListName_onReplyTimeout", exception);
        }
    }

    /**
     * Delegates fully to handleVrpcRequestBounced, so the cause alone decides between re-login and
     * an error message.
     */
    public void vrpcAddWatchListName_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcAddWatchListName_onRequestBounced", exception);
        }
    }

    /**
     * A failure while adding a watch list name produces only the shared log entry and message.
     */
    public void vrpcAddWatchListName_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcAddWatchListName_onRequestFailed", exception);
        }
    }

    /**
     * A timed-out deposit cancellation is handled like any other request; this panel does not
     * record whether the cancel took effect.
     */
    public void vrpcCancelDeposit_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelDeposit_onReplyTimeout", exception);
        }
    }

    /**
     * Bounces of the deposit cancellation follow the shared path; with the login cause, the
     * request object is kept on the application.
     */
    public void vrpcCancelDeposit_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelDeposit_onRequestBounced", exception);
        }
    }

    /**
     * Failure of the deposit cancellation logs the error text and shows the generic or no-network
     * message.
     */
    public void vrpcCancelDeposit_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelDeposit_onRequestFailed", exception);
        }
    }

    /**
     * A timed-out disbursement cancellation gets only the shared timeout handling, with no state
     * of its own.
     */
    public void vrpcCancelDisbursement_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelDisbursement_onReplyTimeout", exception);
        }
    }

    /**
     * The cause is forwarded as received; only the one login value avoids an error message.
     */
    public void vrpcCancelDisbursement_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelDisbursement_onRequestBounced", exception);
        }
    }

    /**
     * The error text from a failed disbursement cancellation reaches only the log.
     */
    public void vrpcCancelDisbursement_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelDisbursement_onRequestFailed", exception);
        }
    }

    /**
     * A timed-out order cancellation gets the shared handling; no order state is changed from this
     * panel.
     */
    public void vrpcCancelOrder_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelOrder_onReplyTimeout", exception);
        }
    }

    /**
     * Bounced order cancellations can trigger the re-login path like every other routed request.
     */
    public void vrpcCancelOrder_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelOrder_onRequestBounced", exception);
        }
    }

    /**
     * Failure handling for order cancellation is identical to the shared failure path.
     */
    public void vrpcCancelOrder_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCancelOrder_onRequestFailed", exception);
        }
    }

    /**
     * A timed-out order creation is not retried here; the shared handler only clears the gate and
     * informs the user.
     */
    public void vrpcCreateOrder_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCreateOrder_onReplyTimeout", exception);
        }
    }

    /**
     * With the login cause, the order-creation request is stored as lastVRPCRequest before login
     * is called.
     */
    public void vrpcCreateOrder_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCreateOrder_onRequestBounced", exception);
        }
    }

    /**
     * A failed order creation logs the error and shows a message, nothing more.
     */
    public void vrpcCreateOrder_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcCreateOrder_onRequestFailed", exception);
        }
    }

    /**
     * A timeout while deleting a symbol from a watch list gets only the shared handling.
     */
    public void vrpcDeleteSymbolFromWatchList_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcDeleteSymbolFromWatchList_onReplyTimeout", exception);
        }
    }

    /**
     * Bounce handling passes the cause straight through to the shared decision.
     */
    public void vrpcDeleteSymbolFromWatchList_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcDeleteSymbolFromWatchList_onRequestBounced", exception);
        }
    }

    /**
     * The failure text is logged with the request name by the shared handler.
     */
    public void vrpcDeleteSymbolFromWatchList_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcDeleteSymbolFromWatchList_onRequestFailed", exception);
        }
    }

    /**
     * A timeout on deleting a watch list clears the flag and cursor through the shared handler;
     * the list is not restored.
     */
    public void vrpcDeleteWatchList_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcDeleteWatchList_onReplyTimeout", exception);
        }
    }

    /**
     * The shared bounce handler decides between re-login and an error message from the cause
     * alone.
     */
    public void vrpcDeleteWatchList_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcDeleteWatchList_onRequestBounced", exception);
        }
    }

    /**
     * Deletion failures get the shared log line and the user message.
     */
    public void vrpcDeleteWatchList_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcDeleteWatchList_onRequestFailed", exception);
        }
    }

    /**
     * A timed-out money transfer is handled like a read request; this panel does not track whether
     * the transfer completed.
     */
    public void vrpcExecuteMoneyTransfer_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcExecuteMoneyTransfer_onReplyTimeout", exception);
        }
    }

    /**
     * A bounced money transfer with the login cause is remembered on the application before login
     * starts.
     */
    public void vrpcExecuteMoneyTransfer_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcExecuteMoneyTransfer_onRequestBounced", exception);
        }
    }

    /**
     * Failure of the money transfer shows only the generic or no-network message; the error text
     * stays in the log.
     */
    public void vrpcExecuteMoneyTransfer_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcExecuteMoneyTransfer_onRequestFailed", exception);
        }
    }

    /**
     * A timed-out symbol search gets the shared timeout handling only.
     */
    public void vrpcFindSymbol_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcFindSymbol_onReplyTimeout", exception);
        }
    }

    /**
     * Symbol search bounces follow the shared cause check.
     */
    public void vrpcFindSymbol_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcFindSymbol_onRequestBounced", exception);
        }
    }

    /**
     * Symbol search failures are logged and reported through the shared handler.
     */
    public void vrpcFindSymbol_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcFindSymbol_onRequestFailed", exception);
        }
    }

    /**
     * A balances timeout leaves any displayed balances untouched; only the flag, cursor and
     * message change.
     */
    public void vrpcGetBalances_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetBalances_onReplyTimeout", exception);
        }
    }

    /**
     * The balances bounce is passed on with its cause unchanged.
     */
    public void vrpcGetBalances_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetBalances_onRequestBounced", exception);
        }
    }

    /**
     * A balances failure goes through the shared handling, with the error text logged.
     */
    public void vrpcGetBalances_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetBalances_onRequestFailed", exception);
        }
    }

    /**
     * A chart timeout gets the shared handling. The landscape chart request has no handler of its
     * own in this panel.
     */
    public void vrpcGetChart_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetChart_onReplyTimeout", exception);
        }
    }

    /**
     * Chart bounces use the same cause check as all the other routed requests.
     */
    public void vrpcGetChart_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetChart_onRequestBounced", exception);
        }
    }

    /**
     * A chart failure logs the error text and shows the standard message.
     */
    public void vrpcGetChart_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetChart_onRequestFailed", exception);
        }
    }

    /**
     * A deposit lookup timeout gets only the shared timeout handling.
     */
    public void vrpcGetDeposit_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDeposit_onReplyTimeout", exception);
        }
    }

    /**
     * A deposit lookup bounce is decided entirely by the shared handler.
     */
    public void vrpcGetDeposit_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDeposit_onRequestBounced", exception);
        }
    }

    /**
     * A deposit lookup failure is logged and reported the standard way.
     */
    public void vrpcGetDeposit_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDeposit_onRequestFailed", exception);
        }
    }

    /**
     * Runs the shared timeout handling first, then resets the enter-order panel obtained from
     * _GarteNor. If handleVrpcTimeout throws, the reset is skipped. Of all the per-request
     * handlers, only the three detail-quote ones add this extra step.
     */
    public void vrpcGetDetailQuote_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
            // The reset comes after the message is shown, so a null from getEnterOrderPanel throws
            // here even though the user already sees the error.
            _GarteNor.getEnterOrderPanel().reset();
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDetailQuote_onReplyTimeout", exception);
        }
    }

    /**
     * Resets the enter-order panel even when the cause sends the app through re-login, because the
     * reset runs after the shared handler regardless of which branch it took.
     */
    public void vrpcGetDetailQuote_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
            _GarteNor.getEnterOrderPanel().reset();
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDetailQuote_onRequestBounced", exception);
        }
    }

    /**
     * Like the other two detail-quote handlers, it clears the order entry state after the shared
     * failure handling.
     */
    public void vrpcGetDetailQuote_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
            _GarteNor.getEnterOrderPanel().reset();
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDetailQuote_onRequestFailed", exception);
        }
    }

    /**
     * A disbursement lookup timeout gets only the shared timeout handling.
     */
    public void vrpcGetDisbursement_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDisbursement_onReplyTimeout", exception);
        }
    }

    /**
     * Disbursement lookup bounces go through the shared cause check.
     */
    public void vrpcGetDisbursement_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDisbursement_onRequestBounced", exception);
        }
    }

    /**
     * The error text from a failed disbursement lookup is logged only.
     */
    public void vrpcGetDisbursement_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetDisbursement_onRequestFailed", exception);
        }
    }

    /**
     * A gain and loss timeout gets the shared handling with no request-specific cleanup.
     */
    public void vrpcGetGainAndLoss_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetGainAndLoss_onReplyTimeout", exception);
        }
    }

    /**
     * The cause passes through unchanged to the shared bounce handler.
     */
    public void vrpcGetGainAndLoss_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetGainAndLoss_onRequestBounced", exception);
        }
    }

    /**
     * A gain and loss failure is logged and reported the standard way.
     */
    public void vrpcGetGainAndLoss_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetGainAndLoss_onRequestFailed", exception);
        }
    }

    /**
     * A help category list timeout gets the shared handling only.
     */
    public void vrpcGetHelpCategoryList_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpCategoryList_onReplyTimeout", exception);
        }
    }

    /**
     * Help category list bounces use the same re-login rule as all the others.
     */
    public void vrpcGetHelpCategoryList_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpCategoryList_onRequestBounced", exception);
        }
    }

    /**
     * Failure here logs the error with the request name and shows a message.
     */
    public void vrpcGetHelpCategoryList_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpCategoryList_onRequestFailed", exception);
        }
    }

    /**
     * A help root timeout gets only the shared handling.
     */
    public void vrpcGetHelpCategoryRoot_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpCategoryRoot_onReplyTimeout", exception);
        }
    }

    /**
     * Help root bounces are decided by the shared handler.
     */
    public void vrpcGetHelpCategoryRoot_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpCategoryRoot_onRequestBounced", exception);
        }
    }

    /**
     * Help root failures get the shared log line and message.
     */
    public void vrpcGetHelpCategoryRoot_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpCategoryRoot_onRequestFailed", exception);
        }
    }

    /**
     * A timeout while fetching a help FAQ gets only the shared handling.
     */
    public void vrpcGetHelpFaqByFaqId_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpFaqByFaqId_onReplyTimeout", exception);
        }
    }

    /**
     * The cause of a help FAQ bounce is forwarded unchanged.
     */
    public void vrpcGetHelpFaqByFaqId_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpFaqByFaqId_onRequestBounced", exception);
        }
    }

    /**
     * A help FAQ failure is logged and reported the standard way.
     */
    public void vrpcGetHelpFaqByFaqId_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetHelpFaqByFaqId_onRequestFailed", exception);
        }
    }

    /**
     * This request has its own handler trio even though it shares no logic beyond delegation.
     */
    public void vrpcGetInvalidUserSecurityImageAndPhrase_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetInvalidUserSecurityImageAndPhrase_onReplyTimeout", exception);
        }
    }

    /**
     * Even this request takes the re-login path on the login cause, storing itself as
     * lastVRPCRequest.
     */
    public void vrpcGetInvalidUserSecurityImageAndPhrase_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetInvalidUserSecurityImageAndPhrase_onRequestBounced", exception);
        }
    }

    /**
     * Failure here produces only the shared log line and message.
     */
    public void vrpcGetInvalidUserSecurityImageAndPhrase_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetInvalidUserSecurityImageAndPhrase_onRequestFailed", exception);
        }
    }

    /**
     * A market movers timeout gets the shared handling only.
     */
    public void vrpcGetMarketMovers_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketMovers_onReplyTimeout", exception);
        }
    }

    /**
     * Market movers bounces follow the shared cause check.
     */
    public void vrpcGetMarketMovers_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketMovers_onRequestBounced", exception);
        }
    }

    /**
     * Market movers failures are logged and reported the standard way.
     */
    public void vrpcGetMarketMovers_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketMovers_onRequestFailed", exception);
        }
    }

    /**
     * A news headlines timeout gets the shared timeout handling.
     */
    public void vrpcGetMarketNewsHeadlines_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketNewsHeadlines_onReplyTimeout", exception);
        }
    }

    /**
     * The headlines bounce cause is passed straight through.
     */
    public void vrpcGetMarketNewsHeadlines_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketNewsHeadlines_onRequestBounced", exception);
        }
    }

    /**
     * Headline failures are logged with the error text.
     */
    public void vrpcGetMarketNewsHeadlines_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketNewsHeadlines_onRequestFailed", exception);
        }
    }

    /**
     * A news story timeout gets only the shared handling.
     */
    public void vrpcGetMarketNewsStory_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketNewsStory_onReplyTimeout", exception);
        }
    }

    /**
     * News story bounces are decided by the shared handler.
     */
    public void vrpcGetMarketNewsStory_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketNewsStory_onRequestBounced", exception);
        }
    }

    /**
     * News story failures get the shared log line and message.
     */
    public void vrpcGetMarketNewsStory_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMarketNewsStory_onRequestFailed", exception);
        }
    }

    /**
     * A transfer accounts lookup timeout gets only the shared handling.
     */
    public void vrpcGetMoneyTransferAccounts_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMoneyTransferAccounts_onReplyTimeout", exception);
        }
    }

    /**
     * Transfer accounts bounces go through the shared cause check.
     */
    public void vrpcGetMoneyTransferAccounts_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMoneyTransferAccounts_onRequestBounced", exception);
        }
    }

    /**
     * Transfer accounts failures are logged and reported the standard way.
     */
    public void vrpcGetMoneyTransferAccounts_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetMoneyTransferAccounts_onRequestFailed", exception);
        }
    }

    /**
     * An order detail timeout gets only the shared handling; unlike detail quotes, no panel is
     * reset.
     */
    public void vrpcGetOrderDetail_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetOrderDetail_onReplyTimeout", exception);
        }
    }

    /**
     * Order detail bounces forward the cause unchanged.
     */
    public void vrpcGetOrderDetail_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetOrderDetail_onRequestBounced", exception);
        }
    }

    /**
     * Order detail failures are logged and reported the standard way.
     */
    public void vrpcGetOrderDetail_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetOrderDetail_onRequestFailed", exception);
        }
    }

    /**
     * An order status timeout gets only the shared handling.
     */
    public void vrpcGetOrderStatus_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetOrderStatus_onReplyTimeout", exception);
        }
    }

    /**
     * Order status bounces follow the shared cause check.
     */
    public void vrpcGetOrderStatus_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetOrderStatus_onRequestBounced", exception);
        }
    }

    /**
     * Order status failures are logged with the error text.
     */
    public void vrpcGetOrderStatus_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetOrderStatus_onRequestFailed", exception);
        }
    }

    /**
     * A positions timeout gets only the shared handling.
     */
    public void vrpcGetPositions_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetPositions_onReplyTimeout", exception);
        }
    }

    /**
     * Positions bounces are decided by the shared handler.
     */
    public void vrpcGetPositions_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetPositions_onRequestBounced", exception);
        }
    }

    /**
     * Positions failures get the shared log line and message.
     */
    public void vrpcGetPositions_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetPositions_onRequestFailed", exception);
        }
    }

    /**
     * A timeout while fetching the security image and phrase gets only the shared handling.
     */
    public void vrpcGetSecurityImageAndPhrase_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetSecurityImageAndPhrase_onReplyTimeout", exception);
        }
    }

    /**
     * With the login cause, this request is stored as lastVRPCRequest before login is called, like
     * any other.
     */
    public void vrpcGetSecurityImageAndPhrase_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetSecurityImageAndPhrase_onRequestBounced", exception);
        }
    }

    /**
     * The failure text is logged and the user sees the standard message.
     */
    public void vrpcGetSecurityImageAndPhrase_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetSecurityImageAndPhrase_onRequestFailed", exception);
        }
    }

    /**
     * A summary quote timeout gets only the shared handling; unlike the detail quote, no
     * enter-order reset follows.
     */
    public void vrpcGetSummaryQuote_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetSummaryQuote_onReplyTimeout", exception);
        }
    }

    /**
     * Summary quote bounces forward the cause unchanged.
     */
    public void vrpcGetSummaryQuote_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetSummaryQuote_onRequestBounced", exception);
        }
    }

    /**
     * Summary quote failures are logged and reported the standard way.
     */
    public void vrpcGetSummaryQuote_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetSummaryQuote_onRequestFailed", exception);
        }
    }

    /**
     * A transfer status timeout gets only the shared handling.
     */
    public void vrpcGetTransferStatusForInvestor_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetTransferStatusForInvestor_onReplyTimeout", exception);
        }
    }

    /**
     * Transfer status bounces go through the shared cause check.
     */
    public void vrpcGetTransferStatusForInvestor_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetTransferStatusForInvestor_onRequestBounced", exception);
        }
    }

    /**
     * Transfer status failures are logged with the error text.
     */
    public void vrpcGetTransferStatusForInvestor_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetTransferStatusForInvestor_onRequestFailed", exception);
        }
    }

    /**
     * An authentication state timeout is handled like any data request and does not itself start a
     * login.
     */
    public void vrpcGetUserAuthenticationState_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetUserAuthenticationState_onReplyTimeout", exception);
        }
    }

    /**
     * A bounce here with the login cause calls login, as for every routed request.
     */
    public void vrpcGetUserAuthenticationState_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetUserAuthenticationState_onRequestBounced", exception);
        }
    }

    /**
     * An authentication state failure only logs and shows a message; it never calls login.
     */
    public void vrpcGetUserAuthenticationState_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetUserAuthenticationState_onRequestFailed", exception);
        }
    }

    /**
     * A watch list ids timeout gets only the shared handling.
     */
    public void vrpcGetWatchListIds_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetWatchListIds_onReplyTimeout", exception);
        }
    }

    /**
     * Watch list ids bounces are decided by the shared handler.
     */
    public void vrpcGetWatchListIds_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetWatchListIds_onRequestBounced", exception);
        }
    }

    /**
     * Watch list ids failures get the shared log line and message.
     */
    public void vrpcGetWatchListIds_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetWatchListIds_onRequestFailed", exception);
        }
    }

    /**
     * A watch list fetch timeout gets only the shared handling.
     */
    public void vrpcGetWatchList_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetWatchList_onReplyTimeout", exception);
        }
    }

    /**
     * Watch list bounces forward the cause unchanged.
     */
    public void vrpcGetWatchList_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetWatchList_onRequestBounced", exception);
        }
    }

    /**
     * Watch list failures are logged and reported the standard way.
     */
    public void vrpcGetWatchList_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcGetWatchList_onRequestFailed", exception);
        }
    }

    /**
     * A timeout on starting an order cancellation gets only the shared handling.
     */
    public void vrpcInitiateCancelOrder_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcInitiateCancelOrder_onReplyTimeout", exception);
        }
    }

    /**
     * Bounces here follow the shared cause check.
     */
    public void vrpcInitiateCancelOrder_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcInitiateCancelOrder_onRequestBounced", exception);
        }
    }

    /**
     * Failures here are logged with the error text.
     */
    public void vrpcInitiateCancelOrder_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcInitiateCancelOrder_onRequestFailed", exception);
        }
    }

    /**
     * A timeout on starting the order workflow gets only the shared handling; the workflow is not
     * restarted here.
     */
    public void vrpcInitiateOrderWorkflow_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcInitiateOrderWorkflow_onReplyTimeout", exception);
        }
    }

    /**
     * Order workflow bounces are decided by the shared handler.
     */
    public void vrpcInitiateOrderWorkflow_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcInitiateOrderWorkflow_onRequestBounced", exception);
        }
    }

    /**
     * Order workflow failures get the shared log line and message.
     */
    public void vrpcInitiateOrderWorkflow_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcInitiateOrderWorkflow_onRequestFailed", exception);
        }
    }

    /**
     * A timeout on renaming a watch list gets only the shared handling.
     */
    public void vrpcUpdateWatchListName_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcUpdateWatchListName_onReplyTimeout", exception);
        }
    }

    /**
     * Rename bounces forward the cause unchanged.
     */
    public void vrpcUpdateWatchListName_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcUpdateWatchListName_onRequestBounced", exception);
        }
    }

    /**
     * Rename failures are logged and reported the standard way.
     */
    public void vrpcUpdateWatchListName_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcUpdateWatchListName_onRequestFailed", exception);
        }
    }

    /**
     * A user services timeout gets only the shared handling.
     */
    public void vrpcUserServices_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcUserServices_onReplyTimeout", exception);
        }
    }

    /**
     * User services bounces go through the shared cause check.
     */
    public void vrpcUserServices_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcUserServices_onRequestBounced", exception);
        }
    }

    /**
     * User services failures are logged with the error text.
     */
    public void vrpcUserServices_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcUserServices_onRequestFailed", exception);
        }
    }

    /**
     * An order validation timeout gets only the shared handling.
     */
    public void vrpcValidateOrder_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcValidateOrder_onReplyTimeout", exception);
        }
    }

    /**
     * Order validation bounces are decided by the shared handler.
     */
    public void vrpcValidateOrder_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcValidateOrder_onRequestBounced", exception);
        }
    }

    /**
     * Order validation failures get the shared log line and message.
     */
    public void vrpcValidateOrder_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcValidateOrder_onRequestFailed", exception);
        }
    }

    /**
     * A timeout on checking a security answer gets only the shared handling; it does not count as
     * a wrong answer here.
     */
    public void vrpcValidateQuestionAnswer_onReplyTimeout(VRPCRequest request)
    {
        try
        {
            this.handleVrpcTimeout(request);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcValidateQuestionAnswer_onReplyTimeout", exception);
        }
    }

    /**
     * Bounces of the answer check follow the shared cause check.
     */
    public void vrpcValidateQuestionAnswer_onRequestBounced(VRPCRequest request, int cause)
    {
        try
        {
            this.handleVrpcRequestBounced(request, cause);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcValidateQuestionAnswer_onRequestBounced", exception);
        }
    }

    /**
     * A failed answer check logs the error text and shows the standard message.
     */
    public void vrpcValidateQuestionAnswer_onRequestFailed(VRPCRequest request, String error)
    {
        try
        {
            this.handleVrpcRequestFailed(request, error);
        }
        catch (Throwable exception)
        {
            throw new VScriptRuntimeException("vrpcValidateQuestionAnswer_onRequestFailed", exception);
        }
    }

    /**
     * Set only in _ApplicationCommPanel_ and read by almost every method. It is public and never
     * cleared, even by _D_ApplicationCommPanel_.
     */
    public GarteNor_ _GarteNor;

    /**
     * Lazily built label list, paired by index with deviceInfo; null until getdeviceHeaders first
     * runs.
     */
    public MutableList deviceHeaders;
    /**
     * Lazily built device value list; null until getDeviceInfo first runs, and never rebuilt
     * afterwards.
     */
    public MutableList deviceInfo;

    /**
     * Gate read by checkNetworkAndVrpcStatus and getVrpcRequestInProgress. It is set through
     * setVrpcInProgress, cleared by the three shared error handlers and reset in
     * _ApplicationCommPanel_.
     */
    public boolean isVrpcRequestInProgress;
}
