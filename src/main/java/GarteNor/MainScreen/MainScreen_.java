package GarteNor.MainScreen;

import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.Help.FaqFlyout.FaqFlyout_;
import GarteNor.Markets.NewsScreen.NewsScreen_;
import GarteNor.MenuPanel.MenuPanel_;
import GarteNor.Quotes.ChartScreen.ChartScreen_;
import GarteNor.GarteNor_;
import GarteNor.TabButtonPanel.TabButtonPanel_;
import GarteNor.Trade.CancelErrorFlyout.CancelErrorFlyout_;
import GarteNor.WatchList.CreateWatchListScreen.CreateWatchListScreen_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCDataRequestListener;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.ScreenListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.menu.MenuListener;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.error.ApplicationError;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.TextObfuscator;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;

public class MainScreen_ extends Screen implements VRPCDataRequestListener, ContainerListener,
                                                   ScreenListener, MenuListener,
                                                   StyleCallbackListener {
   /**
    * Application object assigned in _MainScreen_; it holds every VRPC request object, the panels,
    * the parallel account lists and the view constants, so every method here dereferences it and
    * none may run before _MainScreen_.
    */
   public GarteNor_ _GarteNor;
   public MainScreen_ _this;
   /**
    * Created in _MainScreen_ but only filled with the stack panel's actions in
    * MainScreen__onCreate, and only on BlackBerry and Android; its configure callback relabels and
    * shows or hides those actions each time it is configured.
    */
   public Menu mainMenu;
   /**
    * Added to this screen's layout only on iPhone and Android, in MainScreen__onCreate.
    */
   public MenuPanel_ menuPanel;
   /**
    * Tells vrpcGetDetailQuote_onReplyReceived which caller sent the last detail quote: 0 is set by
    * getQuote, 1 by requestMarketSummaryData and 3 by getEnterOrderQuote. It starts at -1, and any
    * value without a case in that handler's switch leads to no panel update once the error check
    * has passed.
    */
   public int quoteRequestType;
   /**
    * Set to true by deleteWatchList and to false by deleteSymbolFromWatchList just before their
    * requests are sent.
    */
   public boolean isDeleteWatchListRequest;
   public boolean isTransferDepositRequest;
   /**
    * Layout row index returned by add() for the main stack panel in MainScreen__onCreate; it is
    * the only row given vfill=fill and a height argument of 1.
    */
   public int stackPanelRow;
   public TabButtonPanel_ tabPanel;
   public HeaderPanel_ headerPanel;
   /**
    * Refreshed on every orientation change on Android and iPhone; getChart and the chart reply
    * read it to choose whether the separate chart screen or this screen gets the wait cursor and
    * the new chart data.
    */
   public boolean wasRotatedToLandscape;
   public boolean isSymbolAdded;
   /**
    * Records whether the last executeMoneyTransfer call was a validation pass. Its reply handler
    * shows the verify panel when true and refreshes transfer status when false, so this must be
    * set before the request goes out.
    */
   public boolean isMoneyTransferValidate;
   /**
    * Interval string last passed to getChart(String). The orientation handler passes it back to
    * getChart so a rotated chart reloads the same period; it stays null until the first chart
    * request.
    */
   public String currentChartPeriod;
   /**
    * Panel constant that routes watch list replies: WATCHLIST_WATCHLIST shows the main list,
    * WATCHLIST_EDIT the edit panel, and WATCHLIST_DELETE makes the list-ID reply reopen the delete
    * panel. It defaults to WATCHLIST_WATCHLIST.
    */
   public int watchListItemsTarget;
   /**
    * editCurrentWatchList stores its watchListName argument here before filling the edit panel.
    */
   public String currentWatchlistId;
   public String deleteWatchListName;
   /**
    * Investor ID, as a decimal string, taken from the authentication state reply.
    * authenticateUser, validateQuestionAnswer and the security image requests send it, and
    * finishSignIn sets it back to null once sign-in is complete.
    */
   public String signInInvestorID;
   public boolean isTemporaryPassword;
   public boolean isValidUser;
   /**
    * Reset to false when an authentication state request goes out and set from
    * validateQuestionAnswer's argument; when true after a successful password authentication,
    * vrpcUserServices_onReplyReceived also sends a device registration update.
    */
   public boolean shouldUpdateRegistration;
   /**
    * Set by showOrderDetails. cancelOrder, initiateCancelOrder and the deposit, withdrawal and
    * recurring deposit detail requests send it, and their replies copy it into the transfer
    * details panel, so those calls depend on an earlier showOrderDetails.
    */
   public String orderNumber;
   /**
    * Both messages are read from the string table once in _MainScreen_ and reused for every
    * restricted or unenrolled outcome of the sign-in replies.
    */
   public String unenrolledMessage;
   public String restrictedMessage;
   /**
    * True when the chart request was made while the device reported orientation 8 or 2; it is sent
    * with the chart request and selects the landscape size calculation in getChart.
    */
   public boolean isLandscapeChartRequest;
   /**
    * Start row and symbol of the last headline request. A symbol that is blank after trim sends
    * the headline reply to market news, and any other symbol sends it to quote news; the story
    * reply uses the same test to pick its analytics category.
    */
   public long currentStartRow;
   public String currentNewsSymbol;
   /**
    * Symbol remembered by initiateOrderWorkflow even when the user is not signed in, so
    * finishSignIn can restart the trade workflow with it after sign-in and the workflow reply can
    * request its quote.
    */
   public String tradeSymbol;
   /**
    * Set by getWatchListItems and by the add watch list name reply, which takes the new list's ID
    * from the response.
    */
   public String targetWatchListId;
   /**
    * Chosen by addSymbolToWatchList's caller; the add-symbol reply reloads the edit panel when
    * false and refreshes the cached sign-in watch list when true.
    */
   public boolean isAddToWatchListExternal;
   /**
    * Watch list that addSymbolToWatchList adds to; showAddSymbolPanel sets it, and a null or empty
    * value makes addSymbolToWatchList show an error instead of sending.
    */
   public String addSymbolWatchListId;
   
   /**
    * Only passes the application and name to Screen; all field setup and listener registration
    * happen in _MainScreen_, which callers chain after construction as this class does with its
    * own child panels.
    */
   public MainScreen_(UIApplication app,String noname)
   {
      super(app,noname);
      
   }
   
   /**
    * Runs this class's teardown before the base class's destroy so listeners are removed while the
    * fields still hold their objects; any failure is rethrown wrapped and tagged "destroy".
    */
   public void destroy() {
      try
      {
         _D_MainScreen_();
         super.destroy();
      } catch(Throwable t) {
         throw new VScriptRuntimeException("destroy", t);
      }
   }
   
   /**
    * Undoes _MainScreen_: after _D_Screen, it takes this screen off each request object, off its
    * own screen and container listener lists and off mainMenu, so later replies and events no
    * longer call into it. The list mirrors the registration list in _MainScreen_ and must be kept
    * in step with it. If _MainScreen_ never ran, _GarteNor is null and the first call throws,
    * which is rethrown wrapped.
    */
   public MainScreen_ _D_MainScreen_() {
      _D_Screen();
      try
      {
         _GarteNor.vrpcValidateOrder.removeListener(this);
         _GarteNor.vrpcGetHelpCategoryList.removeListener(this);
         _GarteNor.vrpcGetRecurringDeposit.removeListener(this);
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
         _GarteNor.vrpcGetInvestorAgreementStatus.removeListener(this);
         _GarteNor.vrpcGetSignInWatchListIds.removeListener(this);
         // Two removals are needed because this screen registered itself twice; the cast selects
         // the ContainerListener overload while the plain call removes the ScreenListener
         // registration.
         this.removeListener(this);
         this.removeListener((ContainerListener)this);
         _GarteNor.vrpcGetWatchList.removeListener(this);
         _GarteNor.vrpcGetMarketNewsHeadlines.removeListener(this);
         _GarteNor.vrpcGetUserAuthenticationState.removeListener(this);
         _GarteNor.vrpcValidateQuestionAnswer.removeListener(this);
         _GarteNor.vrpcCreateOrder.removeListener(this);
         _GarteNor.vrpcUpdateWatchListName.removeListener(this);
         _GarteNor.vrpcUpdateDeviceRegistration.removeListener(this);
         _GarteNor.vrpcGetGainAndLoss.removeListener(this);
         _GarteNor.vrpcGetSignInWatchList.removeListener(this);
         _GarteNor.vrpcGetOrderDetail.removeListener(this);
         _GarteNor.vrpcGetTransferStatusForInvestor.removeListener(this);
         _GarteNor.vrpcGetChart.removeListener(this);
         _GarteNor.vrpcGetDisbursement.removeListener(this);
         _GarteNor.vrpcGetWatchListIds.removeListener(this);
         _GarteNor.vrpcGetDetailQuote.removeListener(this);
         _GarteNor.vrpcGetBalances.removeListener(this);
         _GarteNor.vrpcDeleteSymbolFromWatchList.removeListener(this);
         _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.removeListener(this);
         _GarteNor.vrpcGetSummaryQuote.removeListener(this);
         _GarteNor.vrpcGetHelpCategoryRoot.removeListener(this);
         _GarteNor.vrpcGetHelpFaqByFaqId.removeListener(this);
         _GarteNor.vrpcCancelDisbursement.removeListener(this);
         _GarteNor.vrpcInitiateCancelOrder.removeListener(this);
         _GarteNor.vrpcDeleteWatchList.removeListener(this);
         _GarteNor.vrpcCancelOrder.removeListener(this);
         // Removes the MenuListener added in _MainScreen_, so configure callbacks stop reaching
         // mainMenu_configure.
         mainMenu.removeListener(this);
         _GarteNor.vrpcCancelRecurringDeposit.removeListener(this);
         _GarteNor.vrpcCancelDeposit.removeListener(this);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("_D_MainScreen_", t);
      }
      return this;
   }
   
   /**
    * Second-stage initialiser that must follow the constructor: it caches the application object,
    * builds the menu and child panels, sets every field's starting value, registers for replies
    * and events, and finally runs the base screen's _I_Screen step. It returns this so
    * construction and initialisation can be chained.
    */
   public MainScreen_ _MainScreen_() {
      try
      {
         // getApplication() must return a GarteNor_; otherwise this cast throws and
         // initialisation fails. Every later line depends on this field.
         _GarteNor = ((GarteNor_)(this.getApplication()));
         // The menu exists on every platform but is only filled and attached in
         // MainScreen__onCreate on BlackBerry and Android.
         mainMenu = new Menu(getApplication(),"mainMenu");
         // Child panels are each built and initialised through their own underscore method here;
         // they are only placed into this screen's layout later, in MainScreen__onCreate.
         menuPanel = new MenuPanel_(getApplication(),"menuPanel")._MenuPanel_();
         // -1 has no case in the detail-quote switch, so a stray detail quote reply before any
         // quote request changes no panel.
         quoteRequestType = -1;
         isDeleteWatchListRequest = false;
         isTransferDepositRequest = true;
         stackPanelRow = 0;
         tabPanel = new TabButtonPanel_(getApplication(),"tabPanel")._TabButtonPanel_();
         headerPanel = new HeaderPanel_(getApplication(),"headerPanel")._HeaderPanel_();
         wasRotatedToLandscape = false;
         isSymbolAdded = false;
         // Starts true, the same value an executeMoneyTransfer validation pass would record.
         isMoneyTransferValidate = true;
         // Default routing, so watch list replies show the main watch list panel unless a caller
         // picks another target.
         watchListItemsTarget = _GarteNor.WATCHLIST_WATCHLIST;
         targetWatchListId = null;
         currentWatchlistId = null;
         addSymbolWatchListId = null;
         isAddToWatchListExternal = false;
         deleteWatchListName = null;
         // The two messages are read once here rather than on each sign-in reply.
         restrictedMessage = _GarteNor.Strings.errorMessageSignInRestricted.getString();
         unenrolledMessage = _GarteNor.Strings.errorMessageSignInUnEnrolled.getString();
         signInInvestorID = null;
         isTemporaryPassword = false;
         isValidUser = false;
         shouldUpdateRegistration = false;
         isLandscapeChartRequest = false;
         currentStartRow = 0;
         // Registers for replies from each request this screen sends or handles; onReplyReceived
         // has a branch per registered request, and _D_MainScreen_ removes the same set, so adding
         // a request means touching all three places.
         _GarteNor.vrpcValidateOrder.addListener(this);
         _GarteNor.vrpcGetHelpCategoryList.addListener(this);
         _GarteNor.vrpcGetRecurringDeposit.addListener(this);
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
         _GarteNor.vrpcGetInvestorAgreementStatus.addListener(this);
         _GarteNor.vrpcGetSignInWatchListIds.addListener(this);
         // Registers this screen as its own ScreenListener and ContainerListener, which is how
         // orientation changes and the onCreate event reach the dispatchers further down.
         this.addListener(this);
         this.addListener((ContainerListener)this);
         _GarteNor.vrpcGetWatchList.addListener(this);
         _GarteNor.vrpcGetMarketNewsHeadlines.addListener(this);
         _GarteNor.vrpcGetUserAuthenticationState.addListener(this);
         _GarteNor.vrpcValidateQuestionAnswer.addListener(this);
         _GarteNor.vrpcCreateOrder.addListener(this);
         _GarteNor.vrpcUpdateWatchListName.addListener(this);
         _GarteNor.vrpcUpdateDeviceRegistration.addListener(this);
         _GarteNor.vrpcGetGainAndLoss.addListener(this);
         _GarteNor.vrpcGetSignInWatchList.addListener(this);
         _GarteNor.vrpcGetOrderDetail.addListener(this);
         _GarteNor.vrpcGetTransferStatusForInvestor.addListener(this);
         _GarteNor.vrpcGetChart.addListener(this);
         _GarteNor.vrpcGetDisbursement.addListener(this);
         _GarteNor.vrpcGetWatchListIds.addListener(this);
         _GarteNor.vrpcGetDetailQuote.addListener(this);
         _GarteNor.vrpcGetBalances.addListener(this);
         _GarteNor.vrpcDeleteSymbolFromWatchList.addListener(this);
         _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.addListener(this);
         _GarteNor.vrpcGetSummaryQuote.addListener(this);
         _GarteNor.vrpcGetHelpCategoryRoot.addListener(this);
         _GarteNor.vrpcGetHelpFaqByFaqId.addListener(this);
         _GarteNor.vrpcCancelDisbursement.addListener(this);
         _GarteNor.vrpcInitiateCancelOrder.addListener(this);
         _GarteNor.vrpcDeleteWatchList.addListener(this);
         _GarteNor.vrpcCancelOrder.addListener(this);
         // Lets the menu call configure, which relabels sign-in and toggles the refresh action
         // before display.
         mainMenu.addListener(this);
         _GarteNor.vrpcCancelRecurringDeposit.addListener(this);
         _GarteNor.vrpcCancelDeposit.addListener(this);
         
         // Runs the base screen's initialisation only after every listener is in place.
         this._I_Screen();
      } catch(Throwable t) {
         throw new VScriptRuntimeException("_MainScreen_", t);
      }
      return this;
   }
   
   /**
    * First step of sign-in: sends the entered account ID with the stored device token cookie, and
    * vrpcGetUserAuthenticationState_onReplyReceived decides what follows from the reply.
    */
   public void GetUserAuthenticationState(String accountID)
   {
      try
      {
         // Common send pattern used across this class: when the network and request check fails
         // nothing else runs, no cursor is shown and no request is sent; when it passes, the wait
         // cursor and in-progress flag are set here and cleared by the matching reply handler.
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            // Cleared before each new attempt so a value left by an earlier challenge answer
            // cannot trigger a device registration update on this sign-in.
            shouldUpdateRegistration = false;
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcGetUserAuthenticationState.sendVRPC(accountID,_GarteNor.getDeviceTokenCookie());
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("GetUserAuthenticationState",t);
      }
   }
   /**
    * Adds a symbol to the list chosen earlier by showAddSymbolPanel, not to a list passed in;
    * addToExternal is saved so the reply knows whether to reload the edit panel or the cached
    * sign-in watch list.
    */
   public void addSymbolToWatchList(String symbol,boolean addToExternal)
   {
      try
      {
         // Check network before sending
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Both null and the empty string count as no target list; in that case only the error
            // message is shown and no request is sent.
            if ((addSymbolWatchListId != null) && !addSymbolWatchListId.equals(""))
            {
               isAddToWatchListExternal = addToExternal;
               setWaitCursor(_GarteNor.waitCursor);
               _GarteNor.appCommPanel.setVrpcInProgress(true);
               _GarteNor.vrpcAddSymbolToWatchList.sendVRPC(_GarteNor.authInvestorID, addSymbolWatchListId, symbol);
            }
            else
            {
               _GarteNor.showErrorMessage("No Watchlist available to add the symbol");
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("addSymbolToWatchList", t);
      }
   }
   /**
    * Sends the password with signInInvestorID, which only the authentication state reply fills, so
    * this must follow that reply; before it the ID is null.
    */
   public void authenticateUser(String password)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcUserServices.sendVRPC(signInInvestorID,password);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("authenticateUser",t);
      }
   }
   /**
    * Returns to the markets summary without sending anything; signInInvestorID and the sign-in
    * panels are left as they are.
    */
   public void cancelAuthentication()
   {
      try
      {
         setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_SUMMARY);
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("cancelAuthentication",t);
      }
   }
   /**
    * Identifies the selected account by the ID, office and type entries at index
    * selectedContextAccountID of the three parallel lists finishSignIn fills; the reply refreshes
    * transfer status on success.
    */
   public void cancelDeposit(String destinationAccountNumber)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcCancelDeposit.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),destinationAccountNumber);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("cancelDeposit",t);
      }
   }
   /**
    * Cancels the order whose number showOrderDetails stored; the reply either shows a
    * cannot-cancel flyout or opens the cancel confirmation panel.
    */
   public void cancelOrder()
   {
      try
      {
         String ordernum = orderNumber;
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcCancelOrder.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),ordernum);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("cancelOrder",t);
      }
   }
   public void cancelRecurringDeposit(String destinationAccountNumber)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcCancelRecurringDeposit.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),destinationAccountNumber);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("cancelRecurringDeposit",t);
      }
   }
   /**
    * Uses the disbursement cancel request; like the two deposit cancels, its reply refreshes
    * transfer status on success.
    */
   public void cancelWithdrawal(String destinationAccountNumber)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcCancelDisbursement.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),destinationAccountNumber);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("cancelWithdrawal",t);
      }
   }
   /**
    * Sends the order for the selected account with the signed-in investor ID; the reply lets
    * enterOrderPanel check the results, then fills the confirm panel and may show a warning popup
    * first.
    */
   public void createOrder(String fundingSource,boolean useFreeRiding,boolean expressFunding,String optionLimitPrice,String orderType,String optionType,String orderPrice,String quantity,String targetOrganizationID,String transactionType,boolean useMargin,String workflowState)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcCreateOrder.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),_GarteNor.authInvestorID,fundingSource,useFreeRiding,expressFunding,optionLimitPrice,orderType,optionType,orderPrice,quantity,targetOrganizationID,transactionType,useMargin,workflowState);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("createOrder",t);
      }
   }
   /**
    * Creates a watch list by name; the reply stores the new list's ID as the cached watch list and
    * reloads the list IDs.
    */
   public void createWatchList(String watchListName)
   {
      try
      {
         // Check network before sending
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Closes the create screen, when it exists and is still valid, before sending, so the
            // reply and any message appear over this screen.
            if((_GarteNor.createWatchListScreen != null) && _GarteNor.createWatchListScreen.isValid()) _GarteNor.createWatchListScreen.close();
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcAddWatchListName.sendVRPC(_GarteNor.authInvestorID,watchListName);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("createWatchList", t);
      }
   }
   /**
    * Removes one symbol from a list; the reply reloads that list into the edit panel using the ID
    * returned in the response.
    */
   public void deleteSymbolFromWatchList(String watchListID, String symbol)
   {
      try
      {
         // Check network before sending
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            isDeleteWatchListRequest = false;
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcDeleteSymbolFromWatchList.sendVRPC(_GarteNor.authInvestorID,watchListID,symbol);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("deleteSymbolFromWatchList", t);
      }
   }
   /**
    * Keeps the name for later use and flags a list deletion; the reply switches
    * watchListItemsTarget to WATCHLIST_DELETE so the refreshed list IDs reopen the delete panel.
    */
   public void deleteWatchList(String watchListID,String watchListName)
   {
      try
      {
         // Check network before sending
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            isDeleteWatchListRequest = true;
            deleteWatchListName = watchListName;
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcDeleteWatchList.sendVRPC(_GarteNor.authInvestorID,watchListID);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("deleteWatchList", t);
      }
   }
   /**
    * Sends nothing: it records the name, fills the edit panel from watch list data already loaded,
    * and shows it with direction 0.
    */
   public void editCurrentWatchList(String watchListName)
   {
      try
      {
         currentWatchlistId = watchListName;
         _GarteNor.getEditWatchListPanel().setWatchListData();
         setViewPanel(_GarteNor.WATCHLIST,_GarteNor.WATCHLIST_EDIT,0);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("editCurrentWatchList", t);
      }
   }
   /**
    * Sends one transfer request for two phases: with isValidate true the reply leads to the verify
    * panel, with false it refreshes transfer status. The flag is stored before sending because the
    * reply handler has only this field to tell the phases apart.
    */
   public void executeMoneyTransfer(boolean isValidate,boolean isDeposit,boolean isIngdAccount,boolean isInstant,boolean isIra,String accountNumber,String office,String accountType,DataSourceObject fromAcct,DataRow fromRow,DataSourceObject ingdDetails,DataRow bankRow,DataSourceObject typeDetails,DataRow typeRow,DataSourceObject acctRestrictions,DataRow restrictRow,DataSourceObject classification,DataRow classRow,DataSourceObject retirement,DataRow retireRow,DataSourceObject toAcct,DataRow toRow,String name,String ingdAcctNumber,String institutionType,String amount,IDate requestDate,String taxYear,String signature,Object workflowState)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            isMoneyTransferValidate = isValidate;
            _GarteNor.vrpcExecuteMoneyTransfer.sendVRPC(isValidate,isDeposit,isIngdAccount,isInstant,isIra,_GarteNor.authInvestorID,accountNumber,office,accountType,fromAcct,fromRow,ingdDetails,bankRow,typeDetails,typeRow,acctRestrictions,restrictRow,classification,classRow,retirement,retireRow,toAcct,toRow,name,ingdAcctNumber,institutionType,amount,requestDate,taxYear,signature,workflowState);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("executeMoneyTransfer",t);
      }
   }
   /**
    * Completes sign-in after a successful password reply. It clears and rebuilds the application's
    * parallel account lists from the Account rows, calls signInCompleted, resets the sign-in
    * panels, fetches the signed-in watch list unless the user is heading to watch lists, and
    * resumes the view saved in targetView. With no Account rows, only the restricted account
    * message is shown and sign-in is not completed.
    */
   public void finishSignIn()
   {
      try
      {
         // Populate the context account data tables
         _GarteNor.contextAccountIDs.removeAllItems();
         // Every list is emptied first so entries from an earlier sign-in cannot shift the indices
         // of this one.
         _GarteNor.contextAccountOffices.removeAllItems();
         _GarteNor.contextAccountTypes.removeAllItems();
         _GarteNor.contextAccountLegalTypes.removeAllItems();
         _GarteNor.marginTradingApprovalStatus.removeAllItems();   
         _GarteNor.contextAccountDisplayNames.removeAllItems();
         _GarteNor.contextAccountNicknames.removeAllItems();
         _GarteNor.contextAccountBalances.removeAllItems();
         
         DataRowSet acctSet = _GarteNor.vrpcUserServices.Account.getRowSet();
         DataRow row = acctSet.first();
         if (row != null) {
            // Legal type, margin status, display name, nickname and balance get one entry per
            // Account row, while ID, office and type get an entry only when a linked Account16_
            // row exists; indices across all the lists line up only when every Account row has
            // such a link.
            while (row != null) {
               
               String legalType = _GarteNor.vrpcUserServices.Account.LegalTypeAbbreviation.getStringValue(row);
               String marginApproval = _GarteNor.vrpcUserServices.Account.MargingApprovalStatus.getStringValue(row);
               _GarteNor.marginTradingApprovalStatus.addItem(marginApproval);
               _GarteNor.contextAccountLegalTypes.addItem(legalType);
               
               String accountDisplayName = _GarteNor.vrpcUserServices.Account.AccountDisplay.getStringValue(row);
               // A missing display name or nickname is stored as the empty string; the legal type,
               // margin status and balance are added as returned, null included.
               if(accountDisplayName == null) accountDisplayName = "";
               _GarteNor.contextAccountDisplayNames.addItem(accountDisplayName);
               
               String accountNickname = _GarteNor.vrpcUserServices.Account.Nickname.getStringValue(row);
               if(accountNickname == null) accountNickname = "";
               _GarteNor.contextAccountNicknames.addItem(accountNickname);

               String currentBalance = _GarteNor.vrpcUserServices.Account.CurrentBalance.getStringValue(row);
               _GarteNor.contextAccountBalances.addItem(currentBalance);
               
               // The row's key attribute selects its linked Account16_ rows, and only the first of
               // those supplies the account number, office and type.
               String keyAttr = _GarteNor.vrpcUserServices.Account.v_vms_key_attr_.getStringValue(row);
               DataQuery acct16Query = _GarteNor.vrpcUserServices.Account16_.getLinkedAccount16(keyAttr);
               DataRowSet account16Set = acct16Query.getRowSet();
               
               DataRow row16 = account16Set.first();
               if (row16 != null) {
                  String account = _GarteNor.vrpcUserServices.Account16_.AccountNumber.getStringValue(row16);
                  _GarteNor.contextAccountIDs.addItem(account);

                  String office = _GarteNor.vrpcUserServices.Account16_.Office.getStringValue(row16);
                  _GarteNor.contextAccountOffices.addItem(office);
                  
                  String accountType = _GarteNor.vrpcUserServices.Account16_.AccountType.getStringValue(row16);
                  _GarteNor.contextAccountTypes.addItem(accountType);
               }

               row = acctSet.next();
            }
            
            // Marks the application signed in before the panels are reset and any follow-up
            // request is sent.
            _GarteNor.signInCompleted();
            
            _GarteNor.usernamePanel.reset();
            if (_GarteNor.challengePanel != null) _GarteNor.challengePanel.reset();
            // Cleared once sign-in is complete; a new sign-in gets a fresh ID from the next
            // authentication state reply.
            signInInvestorID = null;

            // Now get the default watch list for signed in user
            if (_GarteNor.targetView != _GarteNor.WATCHLIST)
            {
               // When the target is the watch list view, getWatchLists below loads lists instead,
               // so the signed-in watch list is not fetched here.
               _GarteNor.vrpcGetSignInWatchListIds.sendVRPC(_GarteNor.authInvestorID);
            }
            // targetView -1 means no view was saved before sign-in, and the user lands on the
            // markets summary.
            if (_GarteNor.targetView != -1)
            {
               // With stackPtr at -1, the markets summary is pushed first so the target view opens
               // above it.
               if (_GarteNor.mainStackPanel.stackPtr == -1)
               {
                  _GarteNor.mainStackPanel.pushPanel(_GarteNor.MARKETS_SUMMARY);
               }
               // Each target either sends the request whose reply opens that view, as for
               // transfer, watch list and trade, or switches straight to a panel; trade resumes
               // with tradeSymbol, and quotes use the saved targetPanel.
               if (_GarteNor.targetView == _GarteNor.TRANSFER)
               {
                  getMoneyTransferAccounts();
               }
               else if (_GarteNor.targetView == _GarteNor.ACCOUNTS)
               {
                  getAccountSummary();
               }
               else if (_GarteNor.targetView == _GarteNor.WATCHLIST)
               {
                  getWatchLists();
               }
               else if (_GarteNor.targetView == _GarteNor.TRADE)
               {
                  initiateOrderWorkflow(tradeSymbol);
               }
               else if (_GarteNor.targetView == _GarteNor.QUOTES)
               {
                  setViewPanel(_GarteNor.QUOTES,_GarteNor.targetPanel);
               }
               else
               {
                  setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_SUMMARY);
               }
            }
            else
            {
                setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_SUMMARY);
            }
         } else {
            // Shown when the reply carried no Account rows at all.
            _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInAccountRestricted.getString());
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("finishSignIn", t);
      }
   }
   public void getAboutPage()
   {
      try
      {
         // Switches to the About panel first, then asks that panel to refresh its page.
         setViewPanel(_GarteNor.ABOUT,_GarteNor.ABOUT_US);
         _GarteNor.getAboutPanel().updateAboutPage();
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getAboutPage",t);
      }
   }
   public void getAccountSummary()
   {
      try
      {
         // Sends nothing: the summary panel is refreshed from data already held, then shown.
         _GarteNor.getAccountsSummaryPanel().update();
         setViewPanel(_GarteNor.ACCOUNTS,_GarteNor.ACCOUNTS_SUMMARY);
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getAccountSummary",t);
      }
   }
   public void getBalances()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Balances for the selected account; the reply fills the balances panel and shows it.
            _GarteNor.vrpcGetBalances.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID));
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getBalances", t);
      }
   }
   public void getChart()
   {
      try
      {
         // Picks the default period from the symbol type of the last detail quote: "Mutual Fund"
         // gives "TenYears", and any other type, or none, gives "OneDay".
         boolean isMutualFund  = false;
         String symbolType = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getSymbolType();
         if(symbolType != null)
         {
            if(symbolType.equals("Mutual Fund")) isMutualFund = true;
         }
         getChart((isMutualFund)?"TenYears":"OneDay");
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getChart",t);
      }
   }
   /**
    * Sends a chart request sized to the screen. It records the period, decides whether this is a
    * landscape request, shows the wait cursor on the right screen, computes chart width and height
    * in pixels, and picks a resolution from the period.
    */
   public void getChart(String intervalType)
   {
      try
      {
         // Check network before sending
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            currentChartPeriod = intervalType;
            // Orientations 8 and 2 count as landscape, the same test the orientation change
            // handler uses for wasRotatedToLandscape.
            isLandscapeChartRequest = (ApplicationDevice.getScreenOrientation() == 8) || (ApplicationDevice.getScreenOrientation() == 2);
            // After a rotation to landscape, the cursor goes on the separate chart screen when it
            // exists and is valid; otherwise this screen shows it.
            if(!wasRotatedToLandscape)
               setWaitCursor(_GarteNor.waitCursor);
            else
            {
               if((_GarteNor.chartScreen != null) && _GarteNor.chartScreen.isValid())
                  _GarteNor.chartScreen.setWaitCursor(_GarteNor.waitCursor);
               else
                  setWaitCursor(_GarteNor.waitCursor);
            }
            
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            
            // 120 on high resolution devices and 80 otherwise; the landscape height calculation
            // subtracts it with the quote header image height.
            int dim = (_GarteNor.isHighResDevice())?120:80;
            double screenWidth = ApplicationDevice.getScreenWidth();
            double screenHeight = ApplicationDevice.getScreenHeight();
            // The larger side divided by the smaller, so ratio is at least 1 whichever way the
            // device is held.
            double ratio = (screenWidth>screenHeight?(screenWidth/screenHeight):(screenHeight/screenWidth));
            // Portrait default: the width divided by ratio, with the full screen width. For a 320
            // by 480 screen, ratio is 480/320 = 1.5, so the chart is 320 wide and (int)(320/1.5) =
            // 213 high.
            int cheight = (int)(screenWidth/ratio);
            int cwidth = ApplicationDevice.getScreenWidth();
            if (isLandscapeChartRequest)
            {
               // In landscape, Android keeps the screen width and takes the height minus dim and
               // the header image height; other devices swap in the screen height as width and use
               // the screen width minus the same amounts. On a 320 by 480 non-Android device that
               // is 480 wide and 320 − 80 − header height high.
               if (ApplicationDevice.isAndroid())
               {
                  cheight = (int)(screenHeight-dim-_GarteNor.Images.bgQuoteHeaderSingle.getImage().getHeight());
               }
               else
               {
                  cwidth = ApplicationDevice.getScreenHeight();
                  cheight = (int)(screenWidth-dim-_GarteNor.Images.bgQuoteHeaderSingle.getImage().getHeight());
               }
            }
            // Chart resolution: 30 for five-day charts, 5 otherwise
            int res = 5;
            // "FiveDays" gets resolution 30; every other interval keeps 5.
            if (intervalType.equals("FiveDays"))
            {
               res = 30;
            }
            // Charts the symbol currently held by the quote panel, sending the computed size and
            // the landscape flag.
            _GarteNor.vrpcGetChart.sendVRPC(_GarteNor.quotePanel.getSymbol(),_GarteNor.authInvestorID,intervalType,cwidth,cheight,res,isLandscapeChartRequest);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getChart", t);
      }
   }
   public void getDepositDetails(boolean isInstant)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Needs orderNumber from an earlier showOrderDetails; the reply copies that number
            // into the transfer details panel with the deposit data.
            _GarteNor.vrpcGetDeposit.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),orderNumber,isInstant);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getDepositDetails",t);
      }
   }
   public void getEnterOrderQuote(String symbol)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Type 3 makes the detail quote reply update the enter-order panel instead of the
            // quote panel; the symbol is sent as a one-item list.
            quoteRequestType = 3;
            setWaitCursor(_GarteNor.waitCursor);
            MutableList symbols = new MutableList();
            symbols.addItem(symbol);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcGetDetailQuote.sendVRPC(symbols,_GarteNor.authInvestorID,"detailed-quote");
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getEnterOrderQuote",t);
      }
   }
   public void getGainAndLoss()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Gains and losses for the selected account; the reply updates and refreshes the gains
            // panel.
            _GarteNor.vrpcGetGainAndLoss.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID));
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getGainAndLoss",t);
      }
   }
   public void getHelp()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Fetches the root help categories; the reply fills the help panel and shows it.
            _GarteNor.vrpcGetHelpCategoryRoot.sendVRPC();
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getHelp",t);
      }
   }
   public void getHelpCategory(String categoryCode)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The category reply fills the category panel, titled with the help panel's
            // selectedTitle.
            _GarteNor.vrpcGetHelpCategoryList.sendVRPC(categoryCode);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getHelpCategory",t);
      }
   }
   public void getHiddenFaq(String faqCode)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The FAQ reply opens a flyout popup with the FAQ's title and body rather than
            // switching panels.
            _GarteNor.vrpcGetHelpFaqByFaqId.sendVRPC(faqCode);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getHiddenFaq",t);
      }
   }
   public void getInvalidUserImageAndPhrase(String INGDirectUserID)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Used when the authentication state reply cannot confirm the user; the reply shows
            // the password panel with the invalid-user image and phrase.
            _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.sendVRPC(INGDirectUserID);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getInvalidUserImageAndPhrase",t);
      }
   }
   public void getMarketMovers()
   {
      try
      {
         // Delegates to the market movers panel, whose method chooses the exchange and trade type.
         _GarteNor.getMarketMoversPanel().getMarketMovers();
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getMarketMovers",t);
      }
   }
   public void getMarketMovers(String exchange,String tradeType)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The reply only updates the movers panel when the response's status code equals
            // "Success".
            _GarteNor.vrpcGetMarketMovers.sendVRPC(exchange,tradeType);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getMarketMovers",t);
      }
   }
   public void getMoneyTransferAccounts()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The reply opens the transfer create panel when at least one transfer account row
            // came back, and shows a generic error otherwise.
            _GarteNor.vrpcGetMoneyTransferAccounts.sendVRPC(_GarteNor.authInvestorID);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getMoneyTransferAccounts",t);
      }
   }
   public void getNewsHeadlines()
   {
      try
      {
         // Starts at row 0 with a single space as symbol; the reply trims it to empty and shows
         // market news.
         getNewsHeadlines(0," ");
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getNewsHeadlines",t);
      }
   }
   public void getNewsHeadlines(long start,String symbol)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Symbol and start are saved before sending so the headline and story replies know
            // which context they belong to.
            currentNewsSymbol = symbol;
            currentStartRow = start;
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcGetMarketNewsHeadlines.sendVRPC(start,symbol);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getNewsHeadlines",t);
      }
   }
   public void getNewsHeadlinesForQuote()
   {
      try
      {
         // Headlines for whatever symbol the quote panel currently holds.
         getNewsHeadlinesForSymbol(_GarteNor.quotePanel.getSymbol());
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getNewsHeadlinesForQuote",t);
      }
   }
   public void getNewsHeadlinesForSymbol(String symbol)
   {
      try
      {
         getNewsHeadlines(0,symbol);
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getNewsHeadlinesForSymbol",t);
      }
   }
   public void getNewsStory(String guid)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The reply opens a new news screen for the story and sends an analytics event.
            _GarteNor.vrpcGetMarketNewsStory.sendVRPC(guid);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getNewsStory",t);
      }
   }
   public void getOrderStatus()
   {
      try
      {
         // Resets the order status panel's filters to status 0, which the status switch below maps
         // to all order kinds, and period 1, then lets that panel fetch the orders.
         _GarteNor.getOrderStatusPanel().statusValue = 0;
         _GarteNor.getOrderStatusPanel().periodValue = 1;
         _GarteNor.getOrderStatusPanel().getOrders();
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getOrderStatus",t);
      }
   }
   /**
    * Every include flag starts true; the status filter only turns some off. The period is passed
    * through unchanged.
    */
   public void getOrderStatus(int periodValue,int typeValue,int statusValue)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            boolean includeAipOrders = true;
            boolean includeRealTimeOrders = true;
            boolean includeOptionOrders = true;
            boolean includeMutualFundOrders = true;
            boolean includeOpenOrders = true;
            boolean includeCanceledOrders = true;
            boolean includePostedOrders = true;
            // 1 keeps open orders only, 2 keeps canceled orders only, 3 keeps posted orders only,
            // and any other value, 0 included, keeps all three kinds. For example, statusValue 2
            // sends includeOpenOrders false, includeCanceledOrders true and includePostedOrders
            // false.
            switch(statusValue)
            {
               case 1  : includeCanceledOrders = false;
                         includePostedOrders = false;
                         break;
               case 2  : includeOpenOrders = false;
                         includePostedOrders = false;
                         break;
               case 3  : includeOpenOrders = false;
                         includeCanceledOrders = false;
                         break;
            }
            _GarteNor.vrpcGetOrderStatus.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),periodValue,includeAipOrders,includeRealTimeOrders,includeOptionOrders,includeMutualFundOrders,includeOpenOrders,includeCanceledOrders,includePostedOrders);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getOrderStatus",t);
      }
   }
   public void getPositions()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Positions for the selected account; the reply updates and refreshes the positions
            // panel.
            _GarteNor.vrpcGetPositions.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID));
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getPositions", t);
      }
   }
   public void getQuote(String symbol)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Type 0 sends the reply to the quote panel, or to a symbol-not-found message when no
            // symbol information came back.
            quoteRequestType = 0;
            setWaitCursor(_GarteNor.waitCursor);
            MutableList symbols = new MutableList();
            symbols.addItem(symbol);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcGetDetailQuote.sendVRPC(symbols,_GarteNor.authInvestorID,"detailed-quote");
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getQuote",t);
      }
   }
   public void getRecurringDepositDetails()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Needs orderNumber from an earlier showOrderDetails, as the other detail requests do.
            _GarteNor.vrpcGetRecurringDeposit.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),orderNumber);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getRecurringDepositDetails",t);
      }
   }
   public void getWatchListItems(String watchListID)
   {
      try
      {
         // Default target shows the loaded items on the main watch list panel.
         getWatchListItems(watchListID, _GarteNor.WATCHLIST_WATCHLIST);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getWatchListItems", t);
      }
   }
   public void getWatchListItems(String watchListID, int targetPanel)
   {
      try
      {
         // Check network before sending
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Target list and panel are stored before sending; the watch list reply reads
            // watchListItemsTarget to choose the panel.
            targetWatchListId = watchListID;
            watchListItemsTarget = targetPanel;
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            _GarteNor.vrpcGetWatchList.sendVRPC(_GarteNor.authInvestorID,watchListID);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getWatchListItems", t);
      }
   }
   public void getWatchLists()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The reply reads watchListItemsTarget: WATCHLIST_WATCHLIST shows the lists,
            // WATCHLIST_DELETE opens the delete panel, and any other target leads to no change.
            _GarteNor.vrpcGetWatchListIds.sendVRPC(_GarteNor.authInvestorID);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getWatchLists", t);
      }
   }
   public void getWatchListsToDelete()
   {
      try
      {
         // Fill the delete panel with the current watch lists
         _GarteNor.getDeleteWatchListPanel().updateWatchListData();
         // Sends nothing; it relies on watch list IDs loaded by the previous list request.
         setViewPanel(_GarteNor.WATCHLIST, _GarteNor.WATCHLIST_DELETE);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("getWatchListsToDelete", t);
      }
   }
   public void getWithdrawalDetails(boolean isInstant)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Uses the disbursement detail request and orderNumber from an earlier
            // showOrderDetails.
            _GarteNor.vrpcGetDisbursement.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),orderNumber,isInstant);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("getWithdrawalDetails",t);
      }
   }
   public void initiateCancelOrder()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // First step of cancelling: the reply only makes the order details panel show its
            // cancel message; the cancel itself is sent by cancelOrder.
            _GarteNor.vrpcInitiateCancelOrder.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),orderNumber);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("initiateCancelOrder",t);
      }
   }
   /**
    * Starts the trade workflow for a symbol, which may be null. Signed in, it requests the
    * workflow data for the selected account; signed out, it saves trade as the target view and
    * opens sign-in, and finishSignIn later calls back here with the saved tradeSymbol.
    */
   public void initiateOrderWorkflow(String symbol)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            // Saved before the sign-in check so both branches keep it; the network check also
            // gates the signed-out path.
            tradeSymbol = symbol;
            if (_GarteNor.userSignedIn)
            {
               setWaitCursor(_GarteNor.waitCursor);
               _GarteNor.appCommPanel.setVrpcInProgress(true);
               _GarteNor.vrpcInitiateOrderWorkflow.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID));
            }
            else
            {
               _GarteNor.targetView = _GarteNor.TRADE;
               _GarteNor.targetPanel = _GarteNor.TRADE_REALTIME_TRADES;
               setViewPanel(_GarteNor.SIGN_IN,_GarteNor.SIGN_IN_USERNAME);
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("initiateOrderWorkflow",t);
      }
   }

   // Auto-generated event dispatchers (ServiceListener)
   public void serviceStarted(Service service) {
   }
   /**
    * Service start and stop and application service errors need no action on this screen.
    */
   public void serviceStopped(Service service) {
   }
   // Auto-generated event dispatchers (ApplicationServiceListener)
   public void onError(ApplicationService service,ApplicationError error) { }

   // Auto-generated event dispatchers (VRPCRequestListener)
   public void onReplyReceived(VRPCRequest request) {
      // Each test compares the reply's request object by reference with one of the application's
      // request fields. The tests are separate ifs, not else-ifs, so all are evaluated; a request
      // with no test here is ignored.
      if (request == _GarteNor.vrpcInitiateCancelOrder) {
         vrpcInitiateCancelOrder_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetMarketNewsStory) {
         vrpcGetMarketNewsStory_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetMarketNewsHeadlines) {
         vrpcGetMarketNewsHeadlines_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetMarketMovers) {
         vrpcGetMarketMovers_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetHelpFaqByFaqId) {
         vrpcGetHelpFaqByFaqId_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetHelpCategoryList) {
         vrpcGetHelpCategoryList_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetHelpCategoryRoot) {
         vrpcGetHelpCategoryRoot_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetChart) {
         vrpcGetChart_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetSignInWatchListIds) {
         vrpcGetSignInWatchListIds_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetSignInWatchList) {
         vrpcGetSignInWatchList_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcUpdateDeviceRegistration) {
         vrpcUpdateDeviceRegistration_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetInvestorAgreementStatus) {
         vrpcGetInvestorAgreementStatus_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcUserServices) {
         vrpcUserServices_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcValidateQuestionAnswer) {
         vrpcValidateQuestionAnswer_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetSecurityImageAndPhrase) {
         vrpcGetSecurityImageAndPhrase_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase) {
         vrpcGetInvalidUserSecurityImageAndPhrase_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetUserAuthenticationState) {
         vrpcGetUserAuthenticationState_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcCancelOrder) {
         vrpcCancelOrder_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetOrderDetail) {
         vrpcGetOrderDetail_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetOrderStatus) {
         vrpcGetOrderStatus_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcCreateOrder) {
         vrpcCreateOrder_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcValidateOrder) {
         vrpcValidateOrder_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcInitiateOrderWorkflow) {
         vrpcInitiateOrderWorkflow_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcDeleteWatchList) {
         vrpcDeleteWatchList_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcDeleteSymbolFromWatchList) {
         vrpcDeleteSymbolFromWatchList_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcAddSymbolToWatchList) {
         vrpcAddSymbolToWatchList_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcAddWatchListName) {
         vrpcAddWatchListName_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcUpdateWatchListName) {
         vrpcUpdateWatchListName_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetWatchList) {
         vrpcGetWatchList_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetWatchListIds) {
         vrpcGetWatchListIds_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetBalances) {
         vrpcGetBalances_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetGainAndLoss) {
         vrpcGetGainAndLoss_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetPositions) {
         vrpcGetPositions_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcCancelDeposit) {
         vrpcCancelDeposit_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcCancelRecurringDeposit) {
         vrpcCancelRecurringDeposit_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcCancelDisbursement) {
         vrpcCancelDisbursement_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetDeposit) {
         vrpcGetDeposit_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetRecurringDeposit) {
         vrpcGetRecurringDeposit_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetDisbursement) {
         vrpcGetDisbursement_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetTransferStatusForInvestor) {
         vrpcGetTransferStatusForInvestor_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcExecuteMoneyTransfer) {
         vrpcExecuteMoneyTransfer_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetMoneyTransferAccounts) {
         vrpcGetMoneyTransferAccounts_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetDetailQuote) {
         vrpcGetDetailQuote_onReplyReceived(request);
      }
      if (request == _GarteNor.vrpcGetSummaryQuote) {
         vrpcGetSummaryQuote_onReplyReceived(request);
      }
   }
   /**
    * Sent, timeout, failure, delivery and bounce notices get no handling in this class; only
    * onReplyReceived leads to the handlers that clear the wait cursor and in-progress flag.
    */
   public void onRequestSent(VRPCRequest request) { }
   public void onReplyTimeout(VRPCRequest request) { }
   
   public void onRequestFailed(VRPCRequest request,String message) { }
   public void onRequestDelivered(VRPCRequest request) { }
   public void onRequestBounced(VRPCRequest request,int reason) { }
   
   /**
    * Reacts to rotation only on Android and iPhone. When the chart panel is showing, a turn to
    * landscape replaces any open chart screen with a new one pushed over this screen, and in
    * either direction the chart is requested again with the last period.
    */
   public void MainScreen__onScreenOrientationChange(Screen source,int orientation)
   {
      try
      {
         if((ApplicationDevice.isAndroid()) || (ApplicationDevice.isIPhone()))
         {
            // Recomputed on every rotation, so returning to portrait sets it false and the next
            // chart reply updates the chart panel instead of the chart screen.
            wasRotatedToLandscape = (orientation == 8 || orientation == 2);
            // Reload the chart when the device rotates while the chart panel is shown
            if(_GarteNor.selectedPanel == _GarteNor.chartPanel)
            {
               // The old chart screen is closed only when it exists and is still valid, so a chart
               // screen is not left open under the new one.
               if(wasRotatedToLandscape)
               {
                  if((_GarteNor.chartScreen != null) && _GarteNor.chartScreen.isValid())
                     _GarteNor.chartScreen.close();
                  _GarteNor.chartScreen = new ChartScreen_(getApplication(),"");
                  _GarteNor.chartScreen._ChartScreen_();
                  _GarteNor.chartScreen.push(1,false);
               }
               // Reloads at the new size and orientation; getChart reads wasRotatedToLandscape, so
               // the flag must be updated first, as done above.
               getChart(currentChartPeriod);
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("MainScreen__onScreenOrientationChange", t);
      }
   }
   public void hideToolbar()
   {
      try
      {
         // Hides the toolbar of the header's menu panel; iPhone also gets an immediate relayout of
         // this screen.
         headerPanel.menuPanel.setToolbarVisible(false);
         if(ApplicationDevice.isIPhone()) this.layout();
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("hideToolbar",t);
      }
   }

   // Auto-generated event dispatchers (ScreenListener)
   public void onStartOrientationChange(Screen source,int orientation) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onOrientationLayoutChange(Screen source,int orientation) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onEndChangeToFullScreen(Screen source,Container contained) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onInputEvent(Screen source,InputEvent event) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onScreenKeyboardVisibilityChange(Screen source,boolean visible) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onScreenOrientationChange(Screen source,int orientation) {
      // Only rotations of this screen are forwarded.
      if (source == this) MainScreen__onScreenOrientationChange(source, orientation);
   }
   // Auto-generated event dispatchers (ScreenListener)
   public void onScreenOrientationChange(Screen source,int orientation,int layout) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onMenuDisplay(Screen source) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onEndChangeFromFullScreen(Screen source,Container contained) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onEndOrientationChange(Screen source,int orientation) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onBeginChangeToFullScreen(Screen source,Container contained) { }
   // Auto-generated event dispatchers (ScreenListener)
   public void onBeginChangeFromFullScreen(Screen source,Container contained) { }
   // Auto-generated event dispatchers (MenuListener)
   public void configure(Menu source) {
      // Only this screen's own main menu is configured here.
      if (source == mainMenu) mainMenu_configure(source);
   }
   
   public void mainMenu_configure(Menu m)
   {
      try
      {
         // Relabels the shared sign-in action from userSignedIn each time the menu is configured,
         // so the label matches the current sign-in state.
         _GarteNor.mainStackPanel.signInAction.setText(_GarteNor.userSignedIn?"Sign Out":"Sign In");

         // Only show refresh action on markets/summary panel
         if(_GarteNor.currentPanel == _GarteNor.MARKETS_SUMMARY)
            _GarteNor.mainStackPanel.refreshAction.setVisible(true);
         else
            _GarteNor.mainStackPanel.refreshAction.setVisible(false);
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("mainMenu_configure",t);
      }
   }

   // Auto-generated event dispatchers (ContainerListener)
   public void onCreate(Container source) {
      // Only this screen's own creation event runs the setup below.
      if (source == this) MainScreen__onCreate(source);
   }
   /**
    * Open, close, activate and deactivate need no handling here.
    */
   public void onOpen(Container source) { }
   public void onClose(Container source) { }
   public void onDeactivate(Container source) { }
   public void onActivate(Container source) { }
   
   public void MainScreen__applyVisualStyle(Widget source,Stylizable receptor)
   {
      try
      {
         // Applies the application's default style to whatever receptor the style callback
         // supplies.
         receptor.applyVisualStyle(_GarteNor.defaultStyle);
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("MainScreen__applyVisualStyle",t);
      }
   }
   
   /**
    * One-time setup when the screen is created: black background, the menu and close action on
    * BlackBerry and Android, header, tab and stack panel rows, a bottom menu panel on iPhone and
    * Android, and the markets summary view, after which the first summary quotes are requested.
    */
   public void MainScreen__onCreate(Container source)
   {
      try
      {
         setBackground(Background.createColorRectangleBackground(ApplicationColors.Black));
         setSupportedScreenOrientations(1);
         // Only BlackBerry and Android get the platform menu built from the stack panel's actions;
         // the other platforms use the bottom menu panel added further down.
         if(ApplicationDevice.isBlackberry() || ApplicationDevice.isAndroid())
         {
            mainMenu.add(_GarteNor.mainStackPanel.refreshAction);
            mainMenu.add(_GarteNor.mainStackPanel.signInAction);
            mainMenu.add(_GarteNor.mainStackPanel.marketsAction);
            mainMenu.add(_GarteNor.mainStackPanel.accountsAction);
            mainMenu.add(_GarteNor.mainStackPanel.tradeAction);
            mainMenu.add(_GarteNor.mainStackPanel.transferAction);
            mainMenu.add(_GarteNor.mainStackPanel.quoteAction);
            mainMenu.add(_GarteNor.mainStackPanel.watchlistAction);
            mainMenu.add(_GarteNor.mainStackPanel.helpAction);
            mainMenu.add(_GarteNor.mainStackPanel.aboutAction);
            mainMenu.add(_GarteNor.mainStackPanel.shutdownAction);

            mainMenu.setText("Menu");
            
            setMenu(mainMenu);
            setCloseAction(_GarteNor.mainStackPanel.closeAction);
         }
         
         // Both panels get the application's mainScreen as parent rather than this instance
         // directly.
         headerPanel.setParentScreen(_GarteNor.mainScreen);
         
         menuPanel.setParentScreen(_GarteNor.mainScreen);
         
         int tabrow = 0;
         int row = 0;
         
         // Rows are added top to bottom; header and tab rows get height arguments 0,0, while the
         // stack panel row alone gets 0,1 together with vfill=fill.
         row = add(headerPanel,"valign=top,hfill=fill");
         setRowHeight(row,0,0);
 
         tabrow = add(tabPanel,"valign=top,hfill=fill");
         setRowHeight(tabrow,0,0);
         
         stackPanelRow = add(_GarteNor.mainStackPanel,"valign=top,hfill=fill,vfill=fill");
         setRowHeight(stackPanelRow,0,1);

         if(ApplicationDevice.isIPhone() || ApplicationDevice.isAndroid())
            add(menuPanel,"hfill=fill,vfill=fill,valign=bottom");

         // Set the default panel
         setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_SUMMARY);
         // Sets the cursor before the request; requestMarketSummaryData sets it again only if its
         // network check passes.
         setWaitCursor(_GarteNor.waitCursor);
         
         requestMarketSummaryData();
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("MainScreen__onCreate",t);
      }
   }
   
   // Auto-generated event dispatchers (StyleCallbackListener)
   public void applyVisualStyle(Widget source,Stylizable receptor) {
      // Only style callbacks for this screen are handled.
      if (source == this) MainScreen__applyVisualStyle(source, receptor);
   }

   // Normal methods
   public void requestMarketSummaryData()
   {
      try
      {
         // Requests summary quotes for the summary indices followed by the cached watch list
         // symbols, in that order; with three indices and two cached symbols the request carries
         // five symbols, the indices first.
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
                
            // 1 is the value the detail quote handler maps to a markets summary refresh.
            quoteRequestType = 1;
            setWaitCursor(_GarteNor.waitCursor);
            MutableList symbols = new MutableList();

            int i = 0;
            for(i=0;i<_GarteNor.summaryIndices.length();i++)
            {
               String symbol = _GarteNor.summaryIndices.getItem(i);
               symbols.addItem(symbol);
            }
            for(i=0;i<_GarteNor.watchlistCache.length();i++)
            {
               String symbol = _GarteNor.watchlistCache.getItem(i);
               symbols.addItem(symbol);
            }
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Goes out through the summary quote request, whose reply updates the markets summary
            // panel without an error check.
            _GarteNor.vrpcGetSummaryQuote.sendVRPC(symbols,_GarteNor.authInvestorID,"detailed-quote");
         }
      } catch (Throwable t) {
         throw new VScriptRuntimeException("requestMarketSummaryData", t);
      }
   }
   public void requestTransferStatus()
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Requests transfer status for the signed-in investor with the fixed string "100"; the
            // deposit cancel, recurring deposit cancel, withdrawal cancel and submitted transfer
            // replies all end here.
            _GarteNor.vrpcGetTransferStatusForInvestor.sendVRPC(_GarteNor.authInvestorID,"100");
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("requestTransferStatus",t);
      }
   }
   public void restartAuthentication()
   {
      try
      {
         // Return to the username panel of the sign-in flow
         if (_GarteNor.usernamePanel != null)
         {
            // Returns to the username step by setting the application's view state and selecting
            // the panel directly, so nothing is pushed and no relayout runs, unlike setViewPanel.
            _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
            _GarteNor.selectedPanel = _GarteNor.usernamePanel;
            _GarteNor.currentView = _GarteNor.SIGN_IN;
            _GarteNor.currentPanel = _GarteNor.SIGN_IN_USERNAME;
            _GarteNor.mainStackPanel.select(_GarteNor.usernamePanel);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("restartAuthentication",t);
      }
   }
   public void setViewPanel(int view,int panel)
   {
      try
      {
         // Defaults the direction to 0.
         setViewPanel(view,panel,0);
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("setViewPanel",t);
      }
   }
   public void setViewPanel(int view,int panel,int direction)
   {
      try
      {
         // Defaults to pushing the panel.
         setViewPanel(view, panel, direction, true);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("setViewPanel", t);
      }
   }
   /**
    * Every view change passes through here: the stack panel switches view and panel, then the
    * current view and panel are recorded and this screen relays out.
    */
   public void setViewPanel(int view, int panel, int direction, boolean pushPanel)
   {
      try
      {
         // A push is requested only when pushPanel is true and the panel differs from
         // currentPanel, so showing the same panel again does not add a duplicate stack entry.
         // Example: from MARKETS_SUMMARY, a reply that shows MARKETS_SUMMARY again sends false.
         _GarteNor.mainStackPanel.setViewPanel(view,panel,direction,((pushPanel)&&(_GarteNor.currentPanel!=panel)?true:false));
         // Recorded after the stack panel call, because that call compares against the old
         // currentPanel.
         _GarteNor.currentView = view;
         _GarteNor.currentPanel = panel;
         this.layout();
      } catch(Throwable t) {
         throw new VScriptRuntimeException("setViewPanel", t);
      }
   }
   public void setWatchListItemsTarget(int targetPanel)
   {
      try
      {
         // Lets callers choose where the next watch list reply goes without sending a request.
         watchListItemsTarget = targetPanel;
      } catch(Throwable t) {
         throw new VScriptRuntimeException("setWatchListItemsTarget", t);
      }
   }
   public void showAddSymbolPanel(String watchListId)
   {
      try
      {
         // Stores the target list for addSymbolToWatchList, then shows the find-symbol panel
         // without pushing it and puts that panel in target mode 2.
         addSymbolWatchListId = watchListId;
         _GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES,_GarteNor.QUOTES_FIND_SYMBOL,0,false);
         _GarteNor.getFindSymbolPanel().setTargetMode(2, null);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("showAddSymbolPanel", t);
      }
   }
   public void showCreateWatchListScreen()
   {
      try
      {
         // A new create screen is built on each call and stored on the application, where
         // createWatchList later finds and closes it.
         _GarteNor.createWatchListScreen = new CreateWatchListScreen_(getApplication(),"");
         _GarteNor.createWatchListScreen._CreateWatchListScreen_();
         _GarteNor.createWatchListScreen.headerPanel.setParentScreen(_GarteNor.createWatchListScreen);
         _GarteNor.createWatchListScreen.push(0, false);
         // Sends a watch list creation analytics event each time the screen is shown.
         _GarteNor.sendAnalyticsEvent("Watchlist", "Create", "event5", null, null, null, null, "Watchlist", "Watchlist");
      } catch(Throwable t) {
         throw new VScriptRuntimeException("showCreateWatchListScreen", t);
      }
   }
   public void showOrderDetails(String ordernum)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Stored here because cancels and the transfer detail requests later read orderNumber
            // rather than taking a number themselves.
            orderNumber = ordernum;
            _GarteNor.vrpcGetOrderDetail.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),ordernum);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("showOrderDetails",t);
      }
   }
   public void updateWatchListName(String watchListName,String newWatchListName)
   {
      // Check network before sending
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // The reply resets the edit panel on error, shows a message when the rename failed
            // with an error result, and otherwise shows the rename result.
            _GarteNor.vrpcUpdateWatchListName.sendVRPC(_GarteNor.authInvestorID,watchListName,newWatchListName);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("updateWatchListName",t);
      }
   }
   public void validateOrder(String optionType,String optionLimitPrice,String orderPrice,String quantity,String targetOrganizationID,String orderType,String transactionType,String workflowState)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Validates the order for the selected account; the reply leads to express funding or
            // to order verification.
            _GarteNor.vrpcValidateOrder.sendVRPC(_GarteNor.contextAccountIDs.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountOffices.getItem(_GarteNor.selectedContextAccountID),_GarteNor.contextAccountTypes.getItem(_GarteNor.selectedContextAccountID),_GarteNor.authInvestorID,optionType,optionLimitPrice,orderPrice,quantity,targetOrganizationID,orderType,transactionType,workflowState);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("validateOrder",t);
      }
   }
   public void validateQuestionAnswer(boolean updateRegistration,String challengeId,String challengeIdVerifier,String questionId1,String answer1,String questionId2,String answer2)
   {
      try
      {
         if (_GarteNor.appCommPanel.checkNetworkAndVrpcStatus())
         {
            setWaitCursor(_GarteNor.waitCursor);
            _GarteNor.appCommPanel.setVrpcInProgress(true);
            // Kept for the later password reply, which sends a device registration update when
            // this is true.
            shouldUpdateRegistration = updateRegistration;
            // Sends the challenge answers with signInInvestorID from the authentication state
            // reply.
            _GarteNor.vrpcValidateQuestionAnswer.sendVRPC(signInInvestorID,challengeId,challengeIdVerifier,questionId1,answer1,questionId2,answer2);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("validateQuestionAnswer",t);
      }
   }
   /**
    * Handles the add-symbol reply without the general VRPC error check. An error result whose
    * level is not "Notice" shows an error, resets the edit panel and stops; a "Notice" shows an
    * info message and carries on, as does an error result with no level row. Then the internal
    * path reloads the list into the edit panel, and the external path refreshes the cached sign-in
    * watch list.
    */
   public void vrpcAddSymbolToWatchList_onReplyReceived(VRPCRequest source)
   {
      try
      {
         // Cleared first so the cursor and in-progress flag come down whichever branch follows.
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         DataRow row = _GarteNor.vrpcAddSymbolToWatchList.ErrorResult.getRowSet().first();
         if (row != null)
         {
            DataRow els = _GarteNor.vrpcAddSymbolToWatchList.ErrorLevel.getRowSet().first();
            String errorMessage = _GarteNor.vrpcAddSymbolToWatchList.ErrorResult.Message.getStringValue(row);
            if(els != null)
            {
               String errorLevel = _GarteNor.vrpcAddSymbolToWatchList.ErrorLevel.Value.getStringValue(els);
               if(!errorLevel.equals("Notice"))
               {
                  _GarteNor.showErrorMessage(errorMessage);
                  _GarteNor.getEditWatchListPanel().reset();
                  return;
               }
               else
               {
                  _GarteNor.showInfoMessage(errorMessage);
               }
            }
         }
         if(!isAddToWatchListExternal)
         {
            // Symbol is added, now reload the watch list
            row = _GarteNor.vrpcAddSymbolToWatchList.WatchList.getRowSet().first();
            // The reload uses the list ID returned in the response; a reply without it shows a
            // generic error.
            if (row != null)
            {
               String watchListId = _GarteNor.vrpcAddSymbolToWatchList.WatchList.Id.getStringValue(row);
               getWatchListItems(watchListId,_GarteNor.WATCHLIST_EDIT);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
         else
         {
            // Refreshes the cached watch list by its stored ID; this send sets no cursor or
            // in-progress flag.
            _GarteNor.vrpcGetSignInWatchList.sendVRPC(_GarteNor.authInvestorID,_GarteNor.watchlistCacheId);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcAddSymbolToWatchList_onReplyReceived", t);
      }
   }
   public void vrpcAddWatchListName_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         // Runs the same Notice-or-error check as the add-symbol reply, but only after the general
         // VRPC error check passes.
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcAddWatchListName.VRPCError.getRowSet(),true))
         {
            // Check for errors and warnings now
            DataRow row = _GarteNor.vrpcAddWatchListName.ErrorResult.getRowSet().first();
            if(row != null)
            {
               DataRow els = _GarteNor.vrpcAddWatchListName.ErrorLevel.getRowSet().first();
               String errorMessage = _GarteNor.vrpcAddWatchListName.ErrorResult.Message.getStringValue(row);
               if(els != null)
               {
                  String errorLevel = _GarteNor.vrpcAddWatchListName.ErrorLevel.Value.getStringValue(els);
                  if(!errorLevel.equals("Notice"))
                  {
                     _GarteNor.showErrorMessage(errorMessage);
                     _GarteNor.getEditWatchListPanel().reset();
                     return;
                  }
                  else
                  {
                     _GarteNor.showInfoMessage(errorMessage);
                  }
               }
            }
            row = _GarteNor.vrpcAddWatchListName.AddWatchListNameResponsePackage.getRowSet().first();
            if (row != null)
            {
               // The new list becomes both targetWatchListId and the application's cached watch
               // list ID before the list IDs are reloaded.
               targetWatchListId = _GarteNor.vrpcAddWatchListName.AddWatchListNameResponsePackage.WatchListId.getStringValue(row);
               _GarteNor.watchlistCacheId = targetWatchListId;
            }
            
            // Reloads list IDs with whatever watchListItemsTarget currently holds.
            getWatchLists();
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcAddWatchListName_onReplyReceived", t);
      }
   }
   public void vrpcCancelDeposit_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         // A successful cancel goes straight to a fresh transfer status request.
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcCancelDeposit.VRPCError.getRowSet(),true))
         {
            requestTransferStatus();
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcCancelDeposit_onReplyReceived",t);
      }
   }
   public void vrpcCancelDisbursement_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcCancelDisbursement.VRPCError.getRowSet(),true))
         {
            requestTransferStatus();
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcCancelDisbursement_onReplyReceived", t);
      }
   }
   public void vrpcCancelOrder_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcCancelOrder.VRPCError.getRowSet(),true))
         {
            DataRow row =  _GarteNor.vrpcCancelOrder.CancelOrderResponsePackage.getRowSet().first();
            // Shows the cannot-cancel flyout only when a response row says the order was not
            // canceled; a missing response row takes the confirmation branch.
            if ((row != null) && !_GarteNor.vrpcCancelOrder.CancelOrderResponsePackage.IsOrderCanceled.getBooleanValue(row).booleanValue())
            {
               // Display error message flyout
               CancelErrorFlyout_ orderMessage = new CancelErrorFlyout_(getApplication(),"orderMessage");
               // The flyout is built new for each failure and shown as a popup over the
               // application's main screen.
               orderMessage._CancelErrorFlyout_();
               String errorString = "This order can not be canceled because it has already fully executed or it has been canceled in a previous session.";
               orderMessage.setMessage(errorString,2);
               _GarteNor.mainScreen.showPopup(orderMessage,0,0,1,0,1,false);
            }
            else
            {
               // The confirm panel is filled before it is shown.
               _GarteNor.getCancelConfirmPanel().update();
               setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_CONFIRM_CANCEL);
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcCancelOrder_onReplyReceived", t);
      }
   }
   public void vrpcCancelRecurringDeposit_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcCancelRecurringDeposit.VRPCError.getRowSet(),true))
         {
            requestTransferStatus();
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcCancelRecurringDeposit_onReplyReceived",t);
      }
   }
   public void vrpcCreateOrder_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcCreateOrder.VRPCError.getRowSet(),true))
         {
            // enterOrderPanel checks the create results first; if that check returns false, this
            // handler stops without changing panels.
            if(!_GarteNor.enterOrderPanel.checkCreateOrderResults()) return;
            
            _GarteNor.getConfirmOrderPanel().update();
            
            // With a pending warning, the verify popup is given the confirm-order panel as its
            // next screen and shown instead of switching straight there.
            if(_GarteNor.enterOrderPanel.showWarning)
            {
               // display the warning popup before moving on
               _GarteNor.enterOrderPanel.verifyPopup.setNextScreen(_GarteNor.TRADE, _GarteNor.TRADE_CONFIRM_ORDER);
               showPopup(_GarteNor.enterOrderPanel.verifyPopup, 0, 0, 1, 0, 1, false);
            }
            else
            {
               setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_CONFIRM_ORDER);
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcCreateOrder_onReplyReceived", t);
      }
   }
   public void vrpcDeleteSymbolFromWatchList_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         // Any error result row counts as an error here; unlike the add replies, no level is
         // checked.
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcDeleteSymbolFromWatchList.VRPCError.getRowSet(),true))
         {
            DataRow row = _GarteNor.vrpcDeleteSymbolFromWatchList.ErrorResult.getRowSet().first();
            if (row != null) {
               _GarteNor.showErrorMessage(_GarteNor.vrpcDeleteSymbolFromWatchList.ErrorResult.Message.getStringValue(row));
               _GarteNor.getEditWatchListPanel().reset();
            }
            else
            {
               // Watch list is updated, now get the watch list
               row = _GarteNor.vrpcDeleteSymbolFromWatchList.WatchList.getRowSet().first();
               if (row != null)
               {
                  String watchListId = _GarteNor.vrpcDeleteSymbolFromWatchList.WatchList.Id.getStringValue(row);
                  // Reloads the changed list into the edit panel using the ID returned in the
                  // response.
                  getWatchListItems(watchListId,_GarteNor.WATCHLIST_EDIT);
               }
               else
               {
                  _GarteNor.showGenericErrorMessage();
               }
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcDeleteSymbolFromWatchList_onReplyReceived", t);
      }
   }
   public void vrpcDeleteWatchList_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         // Runs the same Notice-or-error check as the add replies, but a non-Notice error returns
         // without resetting any panel.
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcDeleteWatchList.VRPCError.getRowSet(),true))
         {
            // Check for errors and warnings now
            DataRow row = _GarteNor.vrpcDeleteWatchList.ErrorResult.getRowSet().first();
            if(row != null)
            {
               DataRow els = _GarteNor.vrpcDeleteWatchList.ErrorLevel.getRowSet().first();
               String errorMessage = _GarteNor.vrpcDeleteWatchList.ErrorResult.Message.getStringValue(row);
               if(els != null)
               {
                  String errorLevel = _GarteNor.vrpcDeleteWatchList.ErrorLevel.Value.getStringValue(els);
                  if(!errorLevel.equals("Notice"))
                  {
                     _GarteNor.showErrorMessage(errorMessage);
                     return;
                  }
                  else
                  {
                     _GarteNor.showInfoMessage(errorMessage);
                  }
               }
            }
            // Set before reloading so the list-ID reply reopens the delete panel with the
            // shortened list.
            watchListItemsTarget = _GarteNor.WATCHLIST_DELETE;
            getWatchLists();
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcDeleteWatchList_onReplyReceived", t);
      }
   }
   public void vrpcExecuteMoneyTransfer_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcExecuteMoneyTransfer.VRPCError.getRowSet(),true))
         {
            // transferMoneyPanel checks the results first; if the check returns false, this
            // handler stops.
            if(!_GarteNor.transferMoneyPanel.checkExecuteTransferResults()) return;
            
            // isMoneyTransferValidate was recorded when the request was sent: a validation pass
            // leads to the verify panel, a submission to fresh transfer status.
            if(isMoneyTransferValidate)
            {
               // Validated Money Transfer, so display Verify panel for confirmation before submitting
               _GarteNor.getTransferVerifyPanel().update();
               setViewPanel(_GarteNor.TRANSFER,_GarteNor.TRANSFER_VERIFY);
            }
            else
            {
               requestTransferStatus();
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcExecuteMoneyTransfer_onReplyReceived", t);
      }
   }
   public void vrpcGetBalances_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);

         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetBalances.VRPCError.getRowSet(),true))
         {
            // The balances panel is filled before it is shown.
            _GarteNor.getBalancesPanel().update();
            setViewPanel(_GarteNor.ACCOUNTS,_GarteNor.ACCOUNTS_BALANCES);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetBalances_onReplyReceived", t);
      }
   }
   public void vrpcGetChart_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetChart.VRPCError.getRowSet(),true))
         {
            // When the last rotation was not to landscape, the chart panel is updated and shown.
            if(!wasRotatedToLandscape)
            {
               _GarteNor.getChartPanel().updateChartData();
               setViewPanel(_GarteNor.QUOTES,_GarteNor.QUOTES_CHART);
            }
            else
            {
               // In landscape, data goes to the chart screen when it exists and is valid;
               // otherwise it falls back to the chart panel.
               if((_GarteNor.chartScreen != null) && _GarteNor.chartScreen.isValid())
               {
                  _GarteNor.chartScreen.updateChartData();
               }
               else
               {
                  _GarteNor.getChartPanel().updateChartData();
                  setViewPanel(_GarteNor.QUOTES,_GarteNor.QUOTES_CHART);
               }
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetChart_onReplyReceived", t);
      }
   }

   public void vrpcGetDeposit_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetDeposit.VRPCError.getRowSet(),true))
         {
            DataRowSet drs = _GarteNor.vrpcGetDeposit.DetailView.getRowSet();
            DataRow row = drs.first();
            // The details panel is only opened when the reply holds a detail row, and it receives
            // orderNumber from the request.
            if (row != null)
            {
               _GarteNor.getTransferDetailsPanel().orderNumber = orderNumber;
               _GarteNor.getTransferDetailsPanel().setupDepositDetailsData();
               setViewPanel(_GarteNor.TRANSFER,_GarteNor.TRANSFER_DETAILS,0);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetDeposit_onReplyReceived",t);
      }
   }
   public void vrpcGetDetailQuote_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);

         // On error the enter-order panel is reset whatever quoteRequestType holds, including
         // replies meant for the quote or summary panels.
         if(_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetDetailQuote.VRPCError.getRowSet(),true))
         {
            _GarteNor.getEnterOrderPanel().reset();
         }
         else
         {
            // -1 unknown, 0 stock-like, 1 mutual fund, 2 other
            int quoteType = -1;
            // Maps the symbol type to a quote type: "Stock", "ADR/International" and
            // "Exchange-Traded Fund" give 0, "Mutual Fund" gives 1, any other type gives 2, and a
            // missing row or type leaves -1. For example, "Exchange-Traded Fund" renders as 0.
            DataRow row = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getRowSet().first();
            if(row != null)
            {
               String symbol = _GarteNor.vrpcGetDetailQuote.SymbolInformation.SymbolType.getStringValue(row);
               if(symbol == null)
                  quoteType = -1;
               
               else if(symbol.equals("Stock") || symbol.equals("ADR/International") || symbol.equals("Exchange-Traded Fund"))
                  quoteType = 0;
               
               else if(symbol.equals("Mutual Fund"))
                  quoteType = 1;
               
               else
                  quoteType = 2;
            }
            // Routes on the type stored by the sender: 0 renders the quote panel, 1 refreshes the
            // markets summary whatever the quote type, 3 updates the enter-order panel; any other
            // value does nothing.
            switch (quoteRequestType)
            {
               case 0 :
               {
                  if(quoteType != -1)
                  {
                     _GarteNor.getQuotePanel().renderQuoteData(quoteType);
                     setViewPanel(_GarteNor.QUOTES,_GarteNor.QUOTES_QUOTE);
                  }
                  else
                  {
                     // A quote type of -1 means the symbol was not recognised; the message uses
                     // the request's lastSymbol.
                     _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageQuotesSymbolNotFound.getString(),_GarteNor.vrpcGetDetailQuote.lastSymbol);
                  }
                  break;
               }
               case 1 :
               {
                  _GarteNor.getMarketsSummaryPanel().updateMarketSummaryData();
                  setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_SUMMARY);
                  break;
               }
               case 3 : 
               {
                  if(quoteType != -1)
                  {
                     _GarteNor.getEnterOrderPanel().updateQuoteData(quoteType);
                  }
                  else
                  {
                     _GarteNor.getEnterOrderPanel().reset();
                     // An unrecognised trade symbol resets the enter-order panel before the
                     // message is shown.
                     _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeInvalidSymbol.getString(),_GarteNor.vrpcGetDetailQuote.lastSymbol);
                  }
                  break;
               }
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetDetailQuote_onReplyReceived",t);
      }
   }
   public void vrpcGetDisbursement_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         if ( !_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetDisbursement.VRPCError.getRowSet(),true)) {
            DataRowSet drs = _GarteNor.vrpcGetDisbursement.DetailView.getRowSet();
            DataRow row = drs.first();
            if (row != null)
            {
               // Same flow as the deposit detail reply, but the details panel is set up for a
               // withdrawal.
               _GarteNor.getTransferDetailsPanel().orderNumber = orderNumber;
               _GarteNor.getTransferDetailsPanel().setupWithdrawalDetailsData();
               setViewPanel(_GarteNor.TRANSFER,_GarteNor.TRANSFER_DETAILS,0);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetDisbursement_onReplyReceived", t);
      }
   }
   public void vrpcGetGainAndLoss_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetGainAndLoss.VRPCError.getRowSet(),true))
         {
            // The panel is updated and refreshed before it is shown.
            _GarteNor.getGainsPanel().updateGainsData();
            _GarteNor.getGainsPanel().refresh();
            setViewPanel(_GarteNor.ACCOUNTS,_GarteNor.ACCOUNTS_GAINS);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetGainAndLoss_onReplyReceived",t);
      }
   }
   public void vrpcGetHelpCategoryList_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);

         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetHelpCategoryList.VRPCError.getRowSet(),true))
         {
            // The category list is titled with the help panel's selectedTitle, which is set before
            // the category request.
            _GarteNor.getHelpCategoryPanel().updateHelpCategories(_GarteNor.helpPanel.selectedTitle);
            setViewPanel(_GarteNor.HELP,_GarteNor.HELP_CATEGORY);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetHelpCategoryList_onReplyReceived",t);
      }
   }
   public void vrpcGetHelpCategoryRoot_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetHelpCategoryRoot.VRPCError.getRowSet(),true))
         {
            _GarteNor.getHelpPanel().updateHelpCategories();
            setViewPanel(_GarteNor.HELP,_GarteNor.HELP_HELP);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetHelpCategoryRoot_onReplyReceived",t);
      }
   }
   public void vrpcGetHelpFaqByFaqId_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetHelpFaqByFaqId.VRPCError.getRowSet(),true)) {
            DataRowSet drs = _GarteNor.vrpcGetHelpFaqByFaqId.HelpFaq.getRowSet();
            DataRow row = drs.first();
            if (row != null)
            {
               String faqTitle = _GarteNor.vrpcGetHelpFaqByFaqId.HelpFaq.FaqTitle.getStringValue(row);
               String faqBody = _GarteNor.vrpcGetHelpFaqByFaqId.HelpFaq.FaqBody.getStringValue(row);
               // A new flyout is built for each FAQ and shown as a popup; a reply without a FAQ
               // row shows a generic error.
               FaqFlyout_ faqFlyout = new FaqFlyout_(getApplication(),"faqFlyout");
               faqFlyout._FaqFlyout_();
               faqFlyout.updateFaqContent(faqTitle,faqBody);
               showPopup(faqFlyout,0,0,1,0,1,false);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetHelpFaqByFaqId_onReplyReceived",t);
      }
   }
   public void vrpcGetInvalidUserSecurityImageAndPhrase_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetInvalidUserSecurityImageAndPhrase.VRPCError.getRowSet(),true))
         {
            // Uses the same password panel as a valid user, filled with the invalid-user image and
            // phrase.
            _GarteNor.getPasswordPanel().setInvalidUserSecurityPhraseAndImage();
            setViewPanel(_GarteNor.SIGN_IN,_GarteNor.SIGN_IN_PASSWORD);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetInvalidUserSecurityImageAndPhrase_onReplyReceived",t);
      }
   }
   /**
    * Sent from the password reply without a cursor, so this handler neither clears a cursor nor
    * runs the general error check. It compares the server's agreement record with the locally
    * stored "agreementID" property.
    */
   public void vrpcGetInvestorAgreementStatus_onReplyReceived(VRPCRequest source)
   {
      try
      {
         DataRow row =  _GarteNor.vrpcGetInvestorAgreementStatus.GetInvestorAgreementStatusResponsePackage.getRowSet().first();
        
         if (row != null)
         {
            boolean agreementOnRecord = _GarteNor.vrpcGetInvestorAgreementStatus.GetInvestorAgreementStatusResponsePackage.IsCurrentAgreementOnRecord.getBooleanValue(row).booleanValue();
            // The encoded investor ID is what gets stored under "agreementID".
            String currentAgreementID = TextObfuscator.encode(_GarteNor.authInvestorID);
            String cacheAgreementID = _GarteNor.getProperties().getString("agreementID",null);
            
            // Only whether a value is stored decides between the branches; the stored value is not
            // compared with currentAgreementID.
            if (!agreementOnRecord)
            {
               // Agreement not on record in the backend: if no investor has accepted it
               // on this device yet, record the local acceptance; otherwise this is a
               // secondary user who must be shown the agreement screen
               if (cacheAgreementID == null)
               {
                  // With no record on the server and none stored, the acceptance recorded on this
                  // device is sent for this investor and the encoded ID is stored.
                  _GarteNor.vrpcUpdateAgreementStatus.sendVRPC(_GarteNor.authInvestorID,_GarteNor.agreementMajorVersion,_GarteNor.agreementMinorVersion,Platform.createDate(_GarteNor.agreementAcceptanceTime),_GarteNor.getDeviceID());
                  _GarteNor.getProperties().setString("agreementID",currentAgreementID);
               }
               else
               {
                  // With no record on the server but a stored value, the agreement screen is shown
                  // and marked as being for a secondary user.
                  _GarteNor.showAgreementScreen();
                  _GarteNor.agreementScreen.setSecondaryUser(true);
               }
            }
            else
            {
               // When the server holds the current agreement, the local property is brought into
               // line with this investor.
               _GarteNor.getProperties().setString("agreementID",currentAgreementID);
            }
         }  
      }
      catch (Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetInvestorAgreementStatus_onReplyReceived",t);
      }
   }
   public void vrpcGetMarketMovers_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);

         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetMarketMovers.VRPCError.getRowSet(),true))
         {
            boolean isSuccess = false;
            DataRow row =  _GarteNor.vrpcGetMarketMovers.GetMarketMoversResponsePackage.getRowSet().first();
            if (row != null)
            {
               // Success requires a response row whose status code equals "Success"; a missing row
               // or any other code shows a generic error.
               String statusCode = _GarteNor.vrpcGetMarketMovers.GetMarketMoversResponsePackage.StatusCode.getStringValue(row);
               isSuccess = statusCode.equals("Success");
            }
            
            if (isSuccess)
            {
               _GarteNor.getMarketMoversPanel().updateMarketMovers();
               setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_MOVERS);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }         
         }
      }
      catch (Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetMarketMovers_onReplyReceived",t);
      }
   }
   public void vrpcGetMarketNewsHeadlines_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         // No error check runs here: the news panel is updated from whatever the reply holds, then
         // shown.
         _GarteNor.getNewsPanel().updateNewsHeadlines();
         
         // currentNewsSymbol decides the section: a non-blank symbol shows quote news; null,
         // empty, or the single space from getNewsHeadlines() shows market news.
         if((currentNewsSymbol != null) &&(currentNewsSymbol.trim().length() > 0))
         {
            setViewPanel(_GarteNor.QUOTES,_GarteNor.QUOTES_NEWS);
         }
         else
         {
            setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_NEWS);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetMarketNewsHeadlines_onReplyReceived",t);
      }
   }
   public void vrpcGetMarketNewsStory_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetMarketNewsStory.VRPCError.getRowSet(),true))
         {
            // A new news screen is built, initialised and pushed on each story reply, with its
            // header parented to itself.
            _GarteNor.newsScreen = new NewsScreen_(getApplication(),"");
            _GarteNor.newsScreen._NewsScreen_();
            _GarteNor.newsScreen.headerPanel.setParentScreen(_GarteNor.newsScreen);
            _GarteNor.newsScreen.push(0,false);
            // Analytics tracking
            _GarteNor.sendAnalyticsEvent(((currentNewsSymbol != null) && (currentNewsSymbol.trim().length() > 0))?"Quotes":"Market","News Full Article");
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetMarketNewsStory_onReplyReceived",t);
      }
   }
   public void vrpcGetMoneyTransferAccounts_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetMoneyTransferAccounts.VRPCError.getRowSet(),true)) {
            // Opens the transfer create panel only when at least one transfer account row exists.
            DataRowSet rowset = _GarteNor.vrpcGetMoneyTransferAccounts.ShareBuilderMoneyTransferAccount.getRowSet();
            DataRow quoteRow = rowset.first();
            if (quoteRow != null) {
               _GarteNor.getTransferMoneyPanel().updateInitialData();
               setViewPanel(_GarteNor.TRANSFER,_GarteNor.TRANSFER_MONEY_CREATE);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetMoneyTransferAccounts_onReplyReceived",t);
      }
   }
   public void vrpcGetOrderDetail_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetOrderDetail.VRPCError.getRowSet(),true))
         {
            // The panel is filled first, then shown with direction 0.
            _GarteNor.getOrderDetailsPanel().updateOrderDetails();
            setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_ORDER_DETAILS,0);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetOrderDetail_onReplyReceived", t);
      }
   }
   public void vrpcGetOrderStatus_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetOrderStatus.VRPCError.getRowSet(),true))
         {
            // The status panel is updated before being shown.
            _GarteNor.getOrderStatusPanel().updateOrderStatus();
            setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_ORDER_STATUS);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetOrderStatus_onReplyReceived",t);
      }
   }
   public void vrpcGetPositions_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetPositions.VRPCError.getRowSet(),true))
         {
            // The panel is updated and refreshed before it is shown.
            _GarteNor.getPositionsPanel().updatePositionsData();
            _GarteNor.getPositionsPanel().refresh();
            setViewPanel(_GarteNor.ACCOUNTS,_GarteNor.ACCOUNTS_POSITIONS);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetPositions_onReplyReceived",t);
      }
   }
   public void vrpcGetRecurringDeposit_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetRecurringDeposit.VRPCError.getRowSet(),true))
         {
            DataRowSet drs = _GarteNor.vrpcGetRecurringDeposit.DetailView.getRowSet();
            DataRow row = drs.first();
            if (row != null)
            {
               // Same flow as the deposit detail reply, with the details panel set up for a
               // recurring deposit.
               _GarteNor.getTransferDetailsPanel().orderNumber = orderNumber;
               _GarteNor.getTransferDetailsPanel().setupRecurringDepositDetailsData();
               setViewPanel(_GarteNor.TRANSFER,_GarteNor.TRANSFER_DETAILS,0);
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetRecurringDeposit_onReplyReceived", t);
      }
   }
   public void vrpcGetSecurityImageAndPhrase_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetSecurityImageAndPhrase.VRPCError.getRowSet(),true))
         {
            // Fills the password panel with the user's security image and phrase, then shows it.
            _GarteNor.getPasswordPanel().setSecurityPhraseAndImage();
            setViewPanel(_GarteNor.SIGN_IN,_GarteNor.SIGN_IN_PASSWORD);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetSecurityImageAndPhrase_onReplyReceived",t);
      }
   }
   /**
    * Sent from finishSignIn with no cursor, so none is cleared here. A cached watch list ID wins;
    * otherwise the first list in the reply is saved as the cached one, or empty strings when there
    * is none, before that list's items are fetched.
    */
   public void vrpcGetSignInWatchListIds_onReplyReceived(VRPCRequest source)
   {
      try
      {
         String watchListId = "";
         String watchListName = "";
         // A cached ID must be non-null and non-empty to skip the reply's list.
         if((_GarteNor.watchlistCacheId != null) && (_GarteNor.watchlistCacheId.length() > 0))
         {
            watchListId = _GarteNor.watchlistCacheId;
         }
         else
         {
            DataRow row = _GarteNor.vrpcGetSignInWatchListIds.WatchList.getRowSet().first();
            if (row != null) {
               watchListId = _GarteNor.vrpcGetSignInWatchListIds.WatchList.Id.getStringValue(row);
               watchListName = _GarteNor.vrpcGetSignInWatchListIds.WatchList.Name.getStringValue(row);
            }
            _GarteNor.saveWatchListId(watchListName,watchListId);
         }
        
         // Fetches items for the chosen ID, which may be the empty string when neither the cache
         // nor the reply held one.
         _GarteNor.vrpcGetSignInWatchList.sendVRPC(_GarteNor.authInvestorID,watchListId);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetSignInWatchListIds_onReplyReceived", t);
      }
   }
   public void vrpcGetSignInWatchList_onReplyReceived(VRPCRequest source)
   {
      try
      {
         // The cache is cleared before the reply is read, so whatever the outcome it only holds
         // symbols from this reply.
         _GarteNor.watchlistCache.removeAllItems();
         // The general error check is called here with false as its last argument, unlike the true
         // passed by other handlers.
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetSignInWatchList.VRPCError.getRowSet(),false))
         {
             DataRowSet result = _GarteNor.vrpcGetSignInWatchList.WatchListItem.getRowSet();
             DataRow row = result.first();
            while (row != null)
            {
               String symbol = _GarteNor.vrpcGetSignInWatchList.WatchListItem.Symbol.getStringValue(row);
               String symbolType = _GarteNor.vrpcGetSignInWatchList.WatchListItem.Type.getStringValue(row);            
               // Symbols are cached in reply order and the whole cache is saved once after the
               // loop.
               _GarteNor.watchlistCache.addItem(symbol);
               row = result.next();
            }
            _GarteNor.saveWatchlistCache(_GarteNor.watchlistCache);
         }
         else
         {
            // On error the saved watch list ID is cleared and the now empty cache is saved.
            _GarteNor.saveWatchListId("","");
            _GarteNor.saveWatchlistCache(_GarteNor.watchlistCache);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetSignInWatchList_onReplyReceived", t);
      }
   }
   public void vrpcGetSummaryQuote_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);

         // No error check runs: the summary panel is updated and shown on every reply.
         _GarteNor.getMarketsSummaryPanel().updateMarketSummaryData();
         setViewPanel(_GarteNor.MARKETS,_GarteNor.MARKETS_SUMMARY);
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetSummaryQuote_onReplyReceived", t);
      }
   }
   public void vrpcGetTransferStatusForInvestor_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetTransferStatusForInvestor.VRPCError.getRowSet(),true))
         {
            // The panel is updated and refreshed before being shown.
            _GarteNor.getTransferStatusPanel().updateTransferStatusData();
            _GarteNor.getTransferStatusPanel().refresh();
            setViewPanel(_GarteNor.TRANSFER,_GarteNor.TRANSFER_STATUS);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetTransferStatusForInvestor_onReplyReceived",t);
      }
   }
   /**
    * Decides the next sign-in step from the authentication state reply: it stores the device
    * token, reads the user's flags and investor ID, then combines the sign-in recommendation with
    * the enrollment status. A missing response package row shows a general error.
    */
   public void vrpcGetUserAuthenticationState_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetUserAuthenticationState.VRPCError.getRowSet(),true)) {
            // pull out device token cookie
            DataRowSet drs = _GarteNor.vrpcGetUserAuthenticationState.DeviceTokenData.getRowSet();
            // The device token is stored before any of the checks below, so it is kept even when
            // sign-in stops here.
            DataRow row = drs.first();
            if (row != null)
            {
               // Store device cookie
               String deviceTokenCookie = _GarteNor.vrpcGetUserAuthenticationState.DeviceTokenData.DeviceTokenCookie.getStringValue(row);
               _GarteNor.setDeviceTokenCookie(deviceTokenCookie);
            }
            
            // fetch user authentication response package
            row = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.getRowSet().first();
            if (row != null) {
               isTemporaryPassword = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.HasTemporaryPassword.getBooleanValue(row).booleanValue();
               isValidUser = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.IsValidUser.getBooleanValue(row).booleanValue();
               
               // The investor ID arrives as a long and is kept as its decimal string for the later
               // sign-in requests.
               signInInvestorID = Platform.toString(_GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.InvestorID.getLongValue(row).longValue());
               String sessionId = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.SessionID.getStringValue(row);
               String transactionId = _GarteNor.vrpcGetUserAuthenticationState.GetUserAuthenticationStateResponsePackage.TransactionID.getStringValue(row);
               
               // Before continuing, check for an error result
               row = _GarteNor.vrpcGetUserAuthenticationState.ErrorResult.getRowSet().first();
               // An error result takes precedence: its message is shown as a rich message and no
               // recommendation is examined.
               if (row != null) {
                  // There is an error message to display, show it directly and return.
                  _GarteNor.showRichMessage(_GarteNor.vrpcGetUserAuthenticationState.ErrorResult.Message.getStringValue(row),2);
               }
               else
               {
                  // continue authentication flow check recommendation status
                  String recommendation = "";
                  // Both values default to the empty string when their rows are missing, which
                  // leads to the general error at the end of the decision table.
                  String risk = "";
                  DataRow rsn = _GarteNor.vrpcGetUserAuthenticationState.SignInRecommendation.getRowSet().first();
                  if(rsn != null) recommendation = _GarteNor.vrpcGetUserAuthenticationState.SignInRecommendation.Value.getStringValue(rsn);
                  rsn = _GarteNor.vrpcGetUserAuthenticationState.EnrollmentStatus.getRowSet().first();
                  if(rsn != null) risk = _GarteNor.vrpcGetUserAuthenticationState.EnrollmentStatus.Value.getStringValue(rsn);
                        
                  // When the user is not valid and the recommendation is "Allow" or "Challenge",
                  // the enrollment status is ignored and the invalid-user image and phrase are
                  // fetched for the username typed in.
                  if ((!isValidUser) && (recommendation.equals("Allow") || recommendation.equals("Challenge")))
                  {
                     // Valid user cannot be determined, fetch the invalid-user image and phrase
                     getInvalidUserImageAndPhrase(_GarteNor.usernamePanel.usernameField.getText());
                  } 
                  else
                  {
                     // "Allow": "Enrolled" and "NotEnrolled" both fetch the security image and
                     // phrase; "Locked" and "UnLocked" both show the restricted message; anything
                     // else shows the general error.
                     if (recommendation.equals("Allow"))
                     {
                        // Sends another request straight away, so the wait cursor and in-progress
                        // flag are set again just after being cleared above.
                        if (risk.equals("Enrolled"))
                        {
                           // Authentication is a success. Now get security phrase and image.
                           setWaitCursor(_GarteNor.waitCursor);
                           _GarteNor.appCommPanel.setVrpcInProgress(true);
                           _GarteNor.vrpcGetSecurityImageAndPhrase.sendVRPC(signInInvestorID);
                        }
                        else if (risk.equals("Locked"))
                        {
                           // display restricted modal message here
                           _GarteNor.showErrorMessage(restrictedMessage);
                        }
                        else if (risk.equals("UnLocked"))
                        {
                           // display restricted modal message here
                           _GarteNor.showErrorMessage(restrictedMessage);
                        }
                        else if (risk.equals("NotEnrolled"))
                        {
                           // user is not enrolled, do not display risk assessment
                           // get image/phrase on transition to pwd view
                           setWaitCursor(_GarteNor.waitCursor);
                           _GarteNor.appCommPanel.setVrpcInProgress(true);
                           _GarteNor.vrpcGetSecurityImageAndPhrase.sendVRPC(signInInvestorID);
                        }
                        else
                        {
                           // fallback error matching
                           _GarteNor.showErrorMessage(_GarteNor.generalErrorMessage);
                        }
                     }
                     else if (recommendation.equals("Challenge"))
                     {
                        // "Challenge" with "Enrolled" passes the session and transaction IDs to
                        // the challenge panel and shows it; "NotEnrolled" shows the unenrolled
                        // message.
                        if(risk.equals("Enrolled"))
                        {
                           _GarteNor.getChallengePanel().setAuthenticationData(sessionId, transactionId);
                           setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_CHALLENGE);
                        }
                        else if (risk.equals("NotEnrolled"))
                        {
                           // this will bring up the modal message instead of challenge view
                           _GarteNor.showErrorMessage(unenrolledMessage);
                        }
                        else if (risk.equals("Locked"))
                        {
                           // display restricted modal message here
                           _GarteNor.showErrorMessage(restrictedMessage);
                        }
                        else if (risk.equals("UnLocked"))
                        {
                           // display restricted modal message here
                           _GarteNor.showErrorMessage(restrictedMessage);
                        }
                        else
                        {
                           _GarteNor.showErrorMessage(_GarteNor.generalErrorMessage);
                        }
                     }
                     else if (recommendation.equals("Deny"))
                     {
                        // User is denied; show the not-enrolled message only to unenrolled users
                        if (risk.equals("NotEnrolled"))
                        {
                           // "Deny" shows the unenrolled message only for "NotEnrolled", and the
                           // general error for any other status.
                           _GarteNor.showErrorMessage(unenrolledMessage);
                        }
                        else
                        {
                           // Force a generic error message in a different risk state
                           _GarteNor.showErrorMessage(_GarteNor.generalErrorMessage);
                        }
                     }
                     else
                     {
                        // for a different recommendation status
                        // show a generic error message
                        _GarteNor.showErrorMessage(_GarteNor.generalErrorMessage);
                     }
                  }
               }
            }
            else
            {
               _GarteNor.showErrorMessage(_GarteNor.generalErrorMessage);
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetUserAuthenticationState_onReplyReceived", t);
      }
   }
   /**
    * Routes the list-ID reply on watchListItemsTarget: the main target switches to the watch list
    * panel and then fills it, the delete target opens the delete panel, and any other target
    * changes nothing.
    */
   public void vrpcGetWatchListIds_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetWatchListIds.VRPCError.getRowSet(),true))
         {
            // The view switch comes before the data update here, the reverse of most handlers.
            if (watchListItemsTarget == _GarteNor.WATCHLIST_WATCHLIST)
            {
               setViewPanel(_GarteNor.WATCHLIST,_GarteNor.WATCHLIST_WATCHLIST);
               _GarteNor.getWatchListPanel().updateWatchListData();
            }
            else if (watchListItemsTarget == _GarteNor.WATCHLIST_DELETE)
            {
               // Now that we have the watch lists, show the delete panel
               watchListItemsTarget = _GarteNor.WATCHLIST_WATCHLIST;
               getWatchListsToDelete();
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcGetWatchListIds_onReplyReceived", t);
      }
   }
   public void vrpcGetWatchList_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcGetWatchList.VRPCError.getRowSet(),true))
         {
            // For the main watch list the items are updated and the view only switches when that
            // panel is not already selected; the edit target fills and shows the edit panel; the
            // delete target changes nothing.
            if (watchListItemsTarget == _GarteNor.WATCHLIST_WATCHLIST)
            {
               _GarteNor.getWatchListPanel().updateWatchListItems();
               if(_GarteNor.selectedPanel != _GarteNor.watchListPanel)
               {
                  setViewPanel(_GarteNor.WATCHLIST,_GarteNor.WATCHLIST_WATCHLIST);
               }
            }
            else if (watchListItemsTarget == _GarteNor.WATCHLIST_EDIT)
            {
               _GarteNor.getEditWatchListPanel().setWatchListData();
               setViewPanel(_GarteNor.WATCHLIST,_GarteNor.WATCHLIST_EDIT,0);
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcGetWatchList_onReplyReceived",t);
      }
   }
   public void vrpcInitiateCancelOrder_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcInitiateCancelOrder.VRPCError.getRowSet(),true))
         {
            // Only lets the details panel show its cancel message; the cancel itself is sent later
            // by cancelOrder.
            _GarteNor.getOrderDetailsPanel().showCancelMessage();
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcInitiateCancelOrder_onReplyReceived",t);
      }
   }
   public void vrpcInitiateOrderWorkflow_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcInitiateOrderWorkflow.VRPCError.getRowSet(),true))
         {
            // The enter-order panel is reset, filled with workflow data for tradeSymbol and shown
            // before the quote request, so the quote reply updates a panel that is already on
            // screen.
            _GarteNor.getEnterOrderPanel().reset();
            _GarteNor.getEnterOrderPanel().updateOrderWorkflowData(tradeSymbol);
            setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_REALTIME_TRADES);
            // A null symbol opens the order panel without a quote; a non-null one sends
            // getEnterOrderQuote, whose reply goes to case 3 of the detail quote switch.
            if(tradeSymbol != null)
            {
               getEnterOrderQuote(tradeSymbol);
            }
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcInitiateOrderWorkflow_onReplyReceived",t);
      }
   }
   public void vrpcUpdateDeviceRegistration_onReplyReceived(VRPCRequest source)
   {
      try
      {
         // Capture output device token cookie and store it
         DataRowSet drs = _GarteNor.vrpcUpdateDeviceRegistration.DeviceTokenData.getRowSet();
         // Sent from the password reply with no cursor, so none is cleared; a null cookie leaves
         // the stored one unchanged.
         DataRow row = drs.first();
         if (row != null)
         {
            String deviceTokenCookie = _GarteNor.vrpcUpdateDeviceRegistration.DeviceTokenData.DeviceTokenCookie.getStringValue(row);
            if (deviceTokenCookie != null)
               _GarteNor.setDeviceTokenCookie(deviceTokenCookie);
         }
      }
      catch(Throwable t)
      {
         throw new VScriptRuntimeException("vrpcUpdateDeviceRegistration_onReplyReceived",t);
      }
   }
   public void vrpcUpdateWatchListName_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         // On error only the edit panel is reset.
         if (_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcUpdateWatchListName.VRPCError.getRowSet(),true))
         {
            _GarteNor.getEditWatchListPanel().reset();
         }
         else
         {
            DataRow row = _GarteNor.vrpcUpdateWatchListName.UpdateWatchListNameResponsePackage.getRowSet().first();
            // Reads IsUpdated from the first response row; a rename reported as not updated stops
            // with a message only when an error result row exists, and otherwise falls through to
            // showing the result.
            boolean isUpdated = _GarteNor.vrpcUpdateWatchListName.UpdateWatchListNameResponsePackage.IsUpdated.getBooleanValue(row).booleanValue();
            if (!isUpdated)
            {
               // Error updating to new name
               row = _GarteNor.vrpcUpdateWatchListName.ErrorResult.getRowSet().first();
               if (row != null) {
                  // There is an error message to display, show it directly and return.
                  _GarteNor.showErrorMessage(_GarteNor.vrpcUpdateWatchListName.ErrorResult.Message.getStringValue(row));
                  _GarteNor.getEditWatchListPanel().reset();
                  return;
               }
            }
            // Show the update name result
            _GarteNor.getEditWatchListPanel().setUpdateNameResult();
            setViewPanel(_GarteNor.WATCHLIST,_GarteNor.WATCHLIST_EDIT,0);
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcUpdateWatchListName_onReplyReceived", t);
      }
   }
   public void vrpcUserServices_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcUserServices.VRPCError.getRowSet(),true))
         {
            // Check for errors and authentication return codes here
            DataRow row = _GarteNor.vrpcUserServices.ErrorResult.getRowSet().first();
            // An error result resets the password panel and shows its message.
            if (row != null) {
               // There is an error message to display
               _GarteNor.passwordPanel.reset();
               _GarteNor.showErrorMessage(_GarteNor.vrpcUserServices.ErrorResult.Message.getStringValue(row));
            }
            else
            {
               DataRowSet codeRowset = _GarteNor.vrpcUserServices.AuthenticationReturnCode.getRowSet();
               DataRow codeRow = codeRowset.first();
               // isAuthed is true only when a return code row exists and its value equals
               // "Success"; otherwise the password panel is reset and a generic error is shown.
               boolean isAuthed = false;
               if (codeRow != null)
                  isAuthed = _GarteNor.vrpcUserServices.AuthenticationReturnCode.Value.getStringValue(codeRow).equals("Success");
               
               // If successfully authenticated, get and save authenticated investor id
               if (isAuthed) 
               {
                  DataRowSet drs = _GarteNor.vrpcUserServices.AuthenticateUserResponsePackage.getRowSet();
                  DataRow investorRow = drs.first();
                  // A successful code with no response package row does nothing further.
                  if (investorRow != null)
                  {
                     // Save investor id for future use
                     _GarteNor.authInvestorID = Platform.toString(_GarteNor.vrpcUserServices.AuthenticateUserResponsePackage.Investor.getLongValue(investorRow).longValue());
                     finishSignIn();
                     // The agreement status and the optional device registration update are sent
                     // after finishSignIn, without a wait cursor, and are handled by their own
                     // reply methods.
                     _GarteNor.vrpcGetInvestorAgreementStatus.sendVRPC(_GarteNor.authInvestorID,_GarteNor.agreementMajorVersion,_GarteNor.agreementMinorVersion);
                     if (shouldUpdateRegistration)
                        _GarteNor.vrpcUpdateDeviceRegistration.sendVRPC(_GarteNor.authInvestorID,_GarteNor.getDeviceTokenCookie());
                  }
               }
               else
               {
                  _GarteNor.passwordPanel.reset();
                  _GarteNor.showGenericErrorMessage();
               }
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcUserServices_onReplyReceived", t);
      }
   }
   public void vrpcValidateOrder_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
         
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcValidateOrder.VRPCError.getRowSet(),true))
         {
            // check order validation results for errors first
            if(!_GarteNor.enterOrderPanel.checkValidateOrderResults()) return;
            
            // enterOrderPanel checks the validation results first, then IsExpressFundingRequired
            // on the first response row chooses between the express funding panel and the verify
            // order panel; a missing row shows a generic error.
            DataRow row = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.getRowSet().first();
            if( row != null)
            {
               boolean isExpFund = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.IsExpressFundingRequired.getBooleanValue(row).booleanValue();
               if(isExpFund)
               {
                  _GarteNor.getExpressFundingPanel().update();
                  // As in the create order reply, a pending warning shows the verify popup with
                  // the chosen panel as its next screen instead of switching straight there.
                  if(_GarteNor.enterOrderPanel.showWarning)
                  {
                     // display the warning popup before moving on
                     _GarteNor.enterOrderPanel.verifyPopup.setNextScreen(_GarteNor.TRADE, _GarteNor.TRADE_EXPRESS_FUNDING);
                     showPopup(_GarteNor.enterOrderPanel.verifyPopup, 0, 0, 1, 0, 1, false);
                  }
                  else
                  {
                     setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_EXPRESS_FUNDING);
                  }
               }
               else
               {
                  // The verify panel is filled before either the popup or the panel switch.
                  _GarteNor.getVerifyOrderPanel().update(false);
                  if(_GarteNor.enterOrderPanel.showWarning)
                  {
                     // display the warning popup before moving on
                     _GarteNor.enterOrderPanel.verifyPopup.setNextScreen(_GarteNor.TRADE, _GarteNor.TRADE_VERIFY_ORDER);
                     showPopup(_GarteNor.enterOrderPanel.verifyPopup, 0, 0, 1, 0, 1, false);
                  }
                  else
                  {
                     setViewPanel(_GarteNor.TRADE,_GarteNor.TRADE_VERIFY_ORDER);
                  }
               }
            }
            else
            {
               _GarteNor.showGenericErrorMessage();
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcValidateOrder_onReplyReceived", t);
      }
   }
   public void vrpcValidateQuestionAnswer_onReplyReceived(VRPCRequest source)
   {
      try
      {
         _GarteNor.appCommPanel.setVrpcInProgress(false);
         setWaitCursor(null);
                  
         if (!_GarteNor.checkVRPCError(source.getName(),_GarteNor.vrpcValidateQuestionAnswer.VRPCError.getRowSet(),true))
         {
            // Check for errors now
            DataRow row = _GarteNor.vrpcValidateQuestionAnswer.ErrorResult.getRowSet().first();
            // An error result shows its message and stops; the challenge panel is left as it is.
            if (row != null) {
               // There is an error message to display, show it directly and return.
               _GarteNor.showErrorMessage(_GarteNor.vrpcValidateQuestionAnswer.ErrorResult.Message.getStringValue(row));
            }
            else
            {
               DataRowSet validationRowSet = _GarteNor.vrpcValidateQuestionAnswer.ValidateQuestionAnswerResponsePackage.getRowSet();
               row = validationRowSet.first();
               boolean isValid = _GarteNor.vrpcValidateQuestionAnswer.ValidateQuestionAnswerResponsePackage.IsValid.getBooleanValue(row).booleanValue();
               
               // continue authentication flow
               String risk = "";                   
               // The enrollment status defaults to the empty string, which leads to the general
               // error branch. IsValid is read from the first response row before the status is
               // examined.
               DataRow row2 = _GarteNor.vrpcValidateQuestionAnswer.EnrollmentStatus.getRowSet().first();
               if(row2 != null) risk = _GarteNor.vrpcValidateQuestionAnswer.EnrollmentStatus.Value.getStringValue(row2);
              
               // Only "Enrolled" looks at the answers: valid answers fetch the security image and
               // phrase, invalid ones reset the challenge panel and show the invalid answer
               // message. "Locked" and "UnLocked" reset the panel and show the restricted message.
               if (risk.equals("Enrolled"))
               {
                  // Successful authentication based on challenge question. Get image and fraud phrase.
                  if (isValid)
                  {
                     // Sends the next request at once, so the cursor and in-progress flag are set
                     // again just after being cleared.
                     setWaitCursor(_GarteNor.waitCursor);
                     _GarteNor.appCommPanel.setVrpcInProgress(true);
                     _GarteNor.vrpcGetSecurityImageAndPhrase.sendVRPC(signInInvestorID);   
                  }
                  else
                  {
                     // Display error and restart challenge question
                     _GarteNor.challengePanel.reset();
                     _GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageSignInInvalidSecurityAnswer.getString());   
                  }
               }
               else if (risk.equals("Locked"))
               {
                  // Reset challenge questions here
                  _GarteNor.challengePanel.reset();
                  // display restricted modal message here
                  _GarteNor.showErrorMessage(restrictedMessage);
               }
               else if (risk.equals("UnLocked"))
               {
                  // Reset challenge questions here
                  _GarteNor.challengePanel.reset();
                  // display restricted modal message here
                  _GarteNor.showErrorMessage(restrictedMessage);
               }
               else
               {
                  // fallback error matching
                  // Reset challenge questions here
                  _GarteNor.challengePanel.reset();
                  // Any other status resets the challenge panel and shows the general error.
                  _GarteNor.showErrorMessage(_GarteNor.generalErrorMessage);
               }
            }
         }
      } catch(Throwable t) {
         throw new VScriptRuntimeException("vrpcValidateQuestionAnswer_onReplyReceived", t);
      }
   }
}
