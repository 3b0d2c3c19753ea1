/*
 * Drives the app's screen navigation and menu handling. Twelve application actions and two prompt
 * buttons report to this panel, which dispatches each event by identity to a handler. A handler
 * either calls a main screen method or records a target view and panel on the shared application
 * object and opens the sign-in username panel. setViewPanel sets up the header, tab bar, menus,
 * orientation and analytics for a view and panel pair, selects the panel and stores it as current.
 * goBack walks a history of panel ids kept in viewStack, or sends certain panels to fixed
 * destinations. _MainStackPanel_ must run before init, and most methods rethrow any Throwable as a
 * VScriptRuntimeException named after the method.
 */
package GarteNor.MainStackPanel;

import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ApplicationActionListener;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.panel.StackPanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;

public class MainStackPanel_ extends StackPanel implements ApplicationActionListener, ControlActionListener
{
  /**
   * The application object, cast from getApplication in _MainStackPanel_; it holds the state
   * shared with the rest of the app, such as selectedPanel, currentView, currentPanel, targetView,
   * targetPanel and the authStart pair, which these methods read and write.
   */
  public GarteNor_ _GarteNor;
  /**
   * Navigation history of panel ids, each stored as a decimal string through Platform.toString and
   * read back with Platform.parseInt.
   */
  public MutableList viewStack;
  /**
   * Index of the current top entry of viewStack; -1 means the history is empty. Entries above this
   * index can remain in the list after popPanel.
   */
  public int stackPtr;
  public ApplicationAction closeAction;
  public ApplicationAction shutdownAction;
  public ApplicationAction refreshAction;
  public ApplicationAction signInAction;
  public ApplicationAction marketsAction;
  public ApplicationAction accountsAction;
  public ApplicationAction tradeAction;
  public ApplicationAction transferAction;
  public ApplicationAction quoteAction;
  public ApplicationAction watchlistAction;
  public ApplicationAction helpAction;
  public ApplicationAction aboutAction;
  /**
   * The confirm buttons of exitPrompt and prompt; this panel listens to both, and onClick tells
   * them apart by identity.
   */
  public BackgroundButtonControl yesExitBtn;
  public BackgroundButtonControl yesBtn;
  public PromptPopup_ prompt;
  public PromptPopup_ exitPrompt;

  /**
   * Only hands the arguments to StackPanel; every field stays null until _MainStackPanel_ and then
   * init run.
   */
  public MainStackPanel_(UIApplication app, String caption) {
    super(app,caption);
  }
  @Override
  public void destroy()
  {
    try
    {
      // Listener removal runs before StackPanel's own teardown, and a failure in either step is
      // rethrown under the name destroy.
      _D_MainStackPanel_();
      super.destroy();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("destroy", t);
    }
  }
  /**
   * Removes this panel as listener from the twelve actions and two buttons registered in
   * _MainStackPanel_. If that method never ran, the fields are null and the first call fails and
   * is rethrown as a VScriptRuntimeException. Returns this.
   */
  public MainStackPanel_ _D_MainStackPanel_()
  {
    try
    {
      transferAction.removeListener(this);
      watchlistAction.removeListener(this);
      tradeAction.removeListener(this);
      helpAction.removeListener(this);
      yesBtn.removeListener(this);
      accountsAction.removeListener(this);
      shutdownAction.removeListener(this);
      yesExitBtn.removeListener(this);
      quoteAction.removeListener(this);
      marketsAction.removeListener(this);
      aboutAction.removeListener(this);
      signInAction.removeListener(this);
      closeAction.removeListener(this);
      refreshAction.removeListener(this);
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_D_MainStackPanel_", t);
    }
  }
  /**
   * Second-stage setup that must follow the constructor. It creates the actions and buttons,
   * starts an empty history and registers this panel as listener on each of them. It returns this
   * so it can be chained after new, the same way init chains _PromptPopup_.
   */
  public MainStackPanel_ _MainStackPanel_()
  {
    try
    {
      // The cast fails with a ClassCastException, rethrown here, if the hosting application is not
      // a GarteNor_.
      _GarteNor = (GarteNor_)getApplication();
      closeAction = new ApplicationAction(getApplication(), "closeAction");
      shutdownAction = new ApplicationAction(getApplication(), "shutdownAction");
      refreshAction = new ApplicationAction(getApplication(), "refreshAction");
      signInAction = new ApplicationAction(getApplication(), "signInAction");
      marketsAction = new ApplicationAction(getApplication(), "marketsAction");
      accountsAction = new ApplicationAction(getApplication(), "accountsAction");
      tradeAction = new ApplicationAction(getApplication(), "tradeAction");
      transferAction = new ApplicationAction(getApplication(), "transferAction");
      quoteAction = new ApplicationAction(getApplication(), "quoteAction");
      watchlistAction = new ApplicationAction(getApplication(), "watchlistAction");
      helpAction = new ApplicationAction(getApplication(), "helpAction");
      aboutAction = new ApplicationAction(getApplication(), "aboutAction");
      yesBtn = new BackgroundButtonControl(getApplication(), "yesBtn");
      yesExitBtn = new BackgroundButtonControl(getApplication(), "yesExitBtn");
      viewStack = new MutableList();
      // Marks the history as empty, so the first pushPanel moves stackPtr to 0 and appends.
      stackPtr = -1;
      // Registration happens only after every action and button exists, so no source is left
      // without this listener. The same fourteen are removed in _D_MainStackPanel_.
      transferAction.addListener(this);
      watchlistAction.addListener(this);
      tradeAction.addListener(this);
      helpAction.addListener(this);
      yesBtn.addListener(this);
      accountsAction.addListener(this);
      shutdownAction.addListener(this);
      yesExitBtn.addListener(this);
      quoteAction.addListener(this);
      marketsAction.addListener(this);
      aboutAction.addListener(this);
      signInAction.addListener(this);
      closeAction.addListener(this);
      refreshAction.addListener(this);
      _I_StackPanel();
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_MainStackPanel_", t);
    }
  }
  @Override
  public void onFocusGained(Control comp)
  {
  }
  @Override
  public void onFocusLost(Control comp)
  {
  }
  @Override
  public void applyVisualStyle(Widget c, Stylizable s)
  {
  }
  @Override
  public void onClick(Control c)
  {
    // Compares the clicked control against the two buttons by reference, so the dispatch works
    // only for the instances created in _MainStackPanel_.
    if ( c == yesExitBtn ) yesExitBtn_onClick(c);
    if ( c == yesBtn ) yesBtn_onClick(c);
  }
  @Override
  public void onRun(ApplicationAction c)
  {
    // Each action object is compared by reference and routed to its matching _onRun handler. At
    // most one branch matches because every action is a distinct instance.
    if ( c == aboutAction ) aboutAction_onRun(c);
    if ( c == helpAction ) helpAction_onRun(c);
    if ( c == watchlistAction ) watchlistAction_onRun(c);
    if ( c == quoteAction ) quoteAction_onRun(c);
    if ( c == transferAction ) transferAction_onRun(c);
    if ( c == tradeAction ) tradeAction_onRun(c);
    if ( c == accountsAction ) accountsAction_onRun(c);
    if ( c == marketsAction ) marketsAction_onRun(c);
    if ( c == signInAction ) signInAction_onRun(c);
    if ( c == refreshAction ) refreshAction_onRun(c);
    if ( c == shutdownAction ) shutdownAction_onRun(c);
    if ( c == closeAction ) closeAction_onRun(c);
  }
  // the view id is the panel id rounded down to a multiple of 100
  public int getViewFromPanelName(int pn)
  {
    int x;
    try
    {
      x = pn/100;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("getViewFromPanelName", t);
    }
    // For example 1234 / 100 is 12, and 12 * 100 gives 1200. Java integer division truncates
    // toward zero, so -150 yields -100.
    return x*100;
  }
  /**
   * Returns the id at stackPtr without moving it.
   */
  public int peekPanel()
  {
    try
    {
      String item = viewStack.getItem(stackPtr);
      return Platform.parseInt(item);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("peekPanel", t);
    }
  }
  /**
   * Returns the entry just below the current top, which is the panel to return to, and makes it
   * the new top. Callers need stackPtr > 0, as goBack checks. With stackPtr 1 it reads item 0 and
   * leaves stackPtr at 0.
   */
  public int popPanel()
  {
    try
    {
      String item = viewStack.getItem(stackPtr-1);
      // The decrement comes after getItem, so a failed read leaves stackPtr unchanged.
      stackPtr--;
      return Platform.parseInt(item);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("popPanel", t);
    }
  }
  public void aboutAction_onRun(ApplicationAction c)
  {
    try
    {
      _GarteNor.mainScreen.getAboutPage();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("aboutAction_onRun", t);
    }
  }
  public void accountsAction_onRun(ApplicationAction c)
  {
    try
    {
      // When signed in, positions are requested directly. Otherwise the accounts positions panel
      // is stored as the target before the sign-in username panel is shown.
      if ( _GarteNor.userSignedIn )
        _GarteNor.mainScreen.getPositions();
      else
      {
        _GarteNor.targetView = _GarteNor.ACCOUNTS;
        _GarteNor.targetPanel = _GarteNor.ACCOUNTS_POSITIONS;
        _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
      }
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("accountsAction_onRun", t);
    }
  }
  public void clearViewStack()
  {
    try
    {
      // Empties the list and resets the pointer together, so the pointer never indexes past the
      // list. setViewPanel calls this when showing the markets summary.
      viewStack.removeAllItems();
      stackPtr = -1;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("clearViewStack", t);
    }
  }
  public void closeAction_onRun(ApplicationAction c)
  {
    try
    {
      // The close action shares all of its back-navigation logic with goBack.
      goBack();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("closeAction_onRun", t);
    }
  }
  public void goBack()
  {
    try
    {
      // go back in stack
      if ( _GarteNor.selectedPanel != null )
      {
        // These checks take precedence over the history. Most of the panels named here are reached
        // in setViewPanel through branches that never push: edit and delete watch list, cancel
        // confirm, express funding, order details, verify order, the transfer details and verify
        // panels, and the sign-in panels. Each therefore gets a fixed destination instead of a
        // pop.
        if ( _GarteNor.selectedPanel == _GarteNor.deleteWatchListPanel
        ||   _GarteNor.selectedPanel == _GarteNor.editWatchListPanel )
        {
          // The target is set before getWatchLists is called, so the main screen knows to land on
          // the watch list panel.
          _GarteNor.mainScreen.watchListItemsTarget = _GarteNor.WATCHLIST_WATCHLIST;
          _GarteNor.mainScreen.getWatchLists();
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.cancelConfirmPanel )
        {
          _GarteNor.mainScreen.getOrderStatus();
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.expressFundingPanel )
        {
          // Express funding and verify order both return to order entry with push false, so the
          // history is not extended.
          _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, _GarteNor.TRADE_REALTIME_TRADES, 0, false);
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.orderDetailsPanel )
        {
          _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, _GarteNor.TRADE_ORDER_STATUS, 0, false);
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.verifyOrderPanel )
        {
          _GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, _GarteNor.TRADE_REALTIME_TRADES, 0, false);
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.transferDetailsPanel )
        {
          _GarteNor.mainScreen.setViewPanel(_GarteNor.TRANSFER, _GarteNor.TRANSFER_STATUS, 0, false);
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.transferVerifyPanel )
        {
          _GarteNor.mainScreen.setViewPanel(_GarteNor.TRANSFER, _GarteNor.TRANSFER_MONEY_CREATE, 0, false);
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.usernamePanel )
        {
          // authStartView and authStartPanel are captured when the username panel is first shown
          // from outside the sign-in view. Back from it returns to where sign-in began.
          _GarteNor.mainScreen.setViewPanel(_GarteNor.authStartView, _GarteNor.authStartPanel, 0, false);
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.challengePanel )
        {
          // Both the challenge and password steps abandon the current attempt and restart
          // authentication instead of stepping back one panel.
          _GarteNor.mainScreen.restartAuthentication();
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.passwordPanel )
        {
          _GarteNor.mainScreen.restartAuthentication();
          return;
        }
        else if ( _GarteNor.selectedPanel == _GarteNor.gainsPanel )
        {
          // The gains panel is pushed when shown, but back from it refetches positions instead of
          // popping.
          _GarteNor.mainScreen.getPositions();
          return;
        }
        else if ( stackPtr > 0 )
        {
          // For example, with history [summary, movers] and stackPtr 1, popPanel returns the
          // summary id and sets stackPtr to 0. The main screen is then asked to show the view
          // derived from that id with push false, so the id is not pushed again.
          int pn = popPanel();
          _GarteNor.mainScreen.setViewPanel(getViewFromPanelName(pn), pn, 0, false);
          return;
        }
        else if ( stackPtr <= 0 )
        {
          // At the root of the history the back button is hidden, and control falls through to the
          // exit prompt below.
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
        }
      }
      // nothing left to go back to: offer to exit the app
      String exitStr = ( _GarteNor.userSignedIn ) ? _GarteNor.Strings.messageSignOutClose.getString() : _GarteNor.Strings.messageClose.getString();
      exitPrompt.setMessage(exitStr);
      // The texts are set on every display because the single exitPrompt instance is reused by
      // shutdownAction_onRun.
      yesExitBtn.setText("EXIT APP");
      exitPrompt.noBtn.setText("CANCEL");
      _GarteNor.mainScreen.showPopup(exitPrompt, 0, 0, 1, 0, 1, false);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("goBack", t);
    }
  }
  public void helpAction_onRun(ApplicationAction c)
  {
    try
    {
      _GarteNor.mainScreen.getHelp();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("helpAction_onRun", t);
    }
  }
  /**
   * Requires _MainStackPanel_ to have run, because it uses _GarteNor, yesBtn and
   * yesExitBtn. prompt and exitPrompt stay null until this runs, and goBack and the sign-in and
   * shutdown actions show them.
   */
  public void init()
  {
    try
    {
      // Menu captions for the actions. closeAction gets no text here.
      refreshAction.setText("Refresh");
      signInAction.setText("Sign In");
      marketsAction.setText("Markets");
      accountsAction.setText("Accounts");
      tradeAction.setText("Trade");
      transferAction.setText("Transfer");
      quoteAction.setText("Quote");
      watchlistAction.setText("Watch List");
      helpAction.setText("Help");
      aboutAction.setText("About Us");
      shutdownAction.setText("Exit");
      // Both popups are built with an empty caption and finished through the chained _PromptPopup_
      // call. prompt is used by the sign-in action and exitPrompt by the exit paths.
      prompt = new PromptPopup_(getApplication(), "")._PromptPopup_();
      exitPrompt = new PromptPopup_(getApplication(), "")._PromptPopup_();
      prompt.setMessage(_GarteNor.Strings.messageSignOut.getString(), yesBtn);
      // This message is only a starting value, because goBack and shutdownAction_onRun replace
      // exitPrompt's message before each display. yesExitBtn already has this panel as listener,
      // so a click on it reaches yesExitBtn_onClick.
      exitPrompt.setMessage(_GarteNor.Strings.messageSignOut.getString(), yesExitBtn);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("init", t);
    }
  }
  public void marketsAction_onRun(ApplicationAction c)
  {
    try
    {
      // Markets and refresh both request the market summary data. They differ only in their menu
      // caption.
      _GarteNor.mainScreen.requestMarketSummaryData();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("marketsAction_onRun", t);
    }
  }
  /**
   * Advances stackPtr and stores the id there. For example, after clearViewStack and a push of the
   * summary, stackPtr is 0 and the list holds one entry. A second push makes stackPtr 1, which
   * equals the length, so the id is appended. If a pop has left stale entries above the top,
   * insertItem is used at the new index instead.
   */
  public void pushPanel(int panelName)
  {
    try
    {
      stackPtr++;
      if ( stackPtr == viewStack.length() )
        viewStack.addItem(Platform.toString(panelName));
      else
        viewStack.insertItem(stackPtr, Platform.toString(panelName));
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("pushPanel", t);
    }
  }
  public void quoteAction_onRun(ApplicationAction c)
  {
    try
    {
      _GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES,
                                                  _GarteNor.QUOTES_FIND_SYMBOL);
      // The find-symbol panel gets target mode 0 with a null argument each time quote is chosen
      // from the menu.
      _GarteNor.getFindSymbolPanel().setTargetMode(0, null);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("quoteAction_onRun", t);
    }
  }
  public void refreshAction_onRun(ApplicationAction c)
  {
    try
    {
      _GarteNor.mainScreen.requestMarketSummaryData();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("refreshAction_onRun", t);
    }
  }
  public void setViewPanel(int viewName,int panelName,int animation,boolean push)
  {
    try
    {
      // ignore navigation while a request is running
      if ( _GarteNor.appCommPanel.getVrpcRequestInProgress() )
        return;
      // Orientation mode 1 is applied for every panel except the chart. Several branches below set
      // it again, and the chart branch may widen it on iPhone and Android.
      if ( panelName != _GarteNor.QUOTES_CHART )
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
      // Only touch-screen Blackberry devices get the keyboard hidden on every navigation; the
      // sign-in branch hides it on any touch screen.
      if(ApplicationDevice.isBlackberry() && ApplicationDevice.hasTouchScreen())
      {
        _GarteNor.mainScreen.hideKeyboard();
      }
      // The defaults are a hidden header toolbar, a visible main toolbar, a visible tab bar and a
      // visible menu button. The find-symbol, watch list, help, about and sign-in branches turn
      // some of these off again.
      _GarteNor.mainScreen.headerPanel.menuPanel.setToolbarVisible(false);
      _GarteNor.mainScreen.menuPanel.setToolbarVisible(true);
      _GarteNor.mainScreen.tabPanel.setButtonsForView(viewName,panelName);
      _GarteNor.mainScreen.tabPanel.setVisible(true);
      _GarteNor.mainScreen.headerPanel.menuPanel.setSelectedView(viewName);
      _GarteNor.mainScreen.menuPanel.setSelectedView(viewName);
      _GarteNor.mainScreen.headerPanel.setMenuButtonVisible(true);
      if ( viewName == _GarteNor.MARKETS )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(false);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("MARKETS");
        // The summary is the one panel that ignores push. It always resets the history and becomes
        // its only entry, so goBack from it reaches the exit prompt.
        if ( panelName == _GarteNor.MARKETS_SUMMARY )
        {
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
          _GarteNor.selectedPanel = _GarteNor.getMarketsSummaryPanel();
          if ( ApplicationDevice.isBlackberry() )
            _GarteNor.marketsSummaryPanel.table.reload();
          _GarteNor.sendAnalyticsEvent("Market", "Summary");
          // the markets summary is the root of the navigation stack
          clearViewStack();
          pushPanel(_GarteNor.MARKETS_SUMMARY);
        }
        else if ( panelName == _GarteNor.MARKETS_MOVERS )
        {
          _GarteNor.selectedPanel = _GarteNor.getMarketMoversPanel();
          _GarteNor.sendAnalyticsEvent("Market", "Market Movers");
          // Pushing only when push is true lets goBack redisplay a popped panel with push false
          // without growing the history.
          if ( push ) pushPanel(_GarteNor.MARKETS_MOVERS);
        }
        else if ( panelName == _GarteNor.MARKETS_NEWS )
        {
          _GarteNor.selectedPanel = _GarteNor.getNewsPanel();
          _GarteNor.sendAnalyticsEvent("Market", "News");
          if ( push ) pushPanel(_GarteNor.MARKETS_NEWS);
        }
      }
      else if ( viewName == _GarteNor.QUOTES )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(false);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("QUOTES");
        if ( panelName == _GarteNor.QUOTES_QUOTE )
        {
          _GarteNor.selectedPanel = _GarteNor.getQuotePanel();
          if ( push ) pushPanel(_GarteNor.QUOTES_QUOTE);
        }
        else if ( panelName == _GarteNor.QUOTES_CHART )
        {
          _GarteNor.selectedPanel = _GarteNor.getChartPanel();
          // Only iPhone and Android may rotate the chart freely; other devices keep mode 1 from
          // the top of this method.
          if ( ApplicationDevice.isIPhone()
          ||   ApplicationDevice.isAndroid() )
            _GarteNor.mainScreen.setSupportedScreenOrientations(ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL);
          if ( push ) pushPanel(_GarteNor.QUOTES_CHART);
        }
        else if ( panelName == _GarteNor.QUOTES_NEWS )
        {
          _GarteNor.selectedPanel = _GarteNor.getNewsPanel();
          _GarteNor.sendAnalyticsEvent("Quotes", "News");
          if ( push ) pushPanel(_GarteNor.QUOTES_NEWS);
        }
        else if ( panelName == _GarteNor.QUOTES_FIND_SYMBOL )
        {
          // Find symbol hides both the tab bar and the main toolbar, which overrides the defaults
          // set above.
          _GarteNor.mainScreen.tabPanel.setVisible(false);
          _GarteNor.mainScreen.menuPanel.setToolbarVisible(false);
          _GarteNor.selectedPanel = _GarteNor.getFindSymbolPanel();
          _GarteNor.sendAnalyticsEvent("Find Symbol", "");
          if ( push ) pushPanel(_GarteNor.QUOTES_FIND_SYMBOL);
        }
      }
      else if ( viewName == _GarteNor.TRANSFER )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(true);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("TRANSFER");
        if ( panelName == _GarteNor.TRANSFER_MONEY_CREATE )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1, 1);
          if ( ApplicationDevice.isAndroid() )
            _GarteNor.mainScreen.setSupportedScreenOrientations(2, ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE);
          _GarteNor.selectedPanel = _GarteNor.getTransferMoneyPanel();
          _GarteNor.sendAnalyticsEvent("Transfer Money", "Deposit and Withdrawal");
          if ( push ) pushPanel(_GarteNor.TRANSFER_MONEY_CREATE);
        }
        else if ( panelName == _GarteNor.TRANSFER_VERIFY )
        {
          // Verify panels hide the back button and are not pushed. goBack maps the transfer verify
          // panel straight back to the transfer entry panel.
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getTransferVerifyPanel();
        }
        else if ( panelName == _GarteNor.TRANSFER_STATUS )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getTransferStatusPanel();
          _GarteNor.sendAnalyticsEvent("Transfer Money", "Status");
          if ( push ) pushPanel(_GarteNor.TRANSFER_STATUS);
        }
        else if ( panelName == _GarteNor.TRANSFER_DETAILS )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getTransferDetailsPanel();
          _GarteNor.sendAnalyticsEvent("Transfer Money", "Details");
          // transfer details are not pushed
        }
      }
      else if ( viewName == _GarteNor.ACCOUNTS )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(true);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("ACCOUNTS");
        if ( panelName == _GarteNor.ACCOUNTS_POSITIONS )
        {
          _GarteNor.selectedPanel = _GarteNor.getPositionsPanel();
          // Positions and gains share a view picker, and each refreshes its picker index whenever
          // it is shown.
          _GarteNor.getPositionsPanel().updateViewPickerIndex();
          _GarteNor.sendAnalyticsEvent("Accounts", "Positions");
          if ( push ) pushPanel(_GarteNor.ACCOUNTS_POSITIONS);
        }
        else if ( panelName == _GarteNor.ACCOUNTS_GAINS )
        {
          _GarteNor.selectedPanel = _GarteNor.getGainsPanel();
          _GarteNor.getGainsPanel().updateViewPickerIndex();
          _GarteNor.sendAnalyticsEvent("Accounts", "Gains and Losses");
          if ( push ) pushPanel(_GarteNor.ACCOUNTS_GAINS);
        }
        else if ( panelName == _GarteNor.ACCOUNTS_SUMMARY )
        {
          _GarteNor.selectedPanel = _GarteNor.getAccountsSummaryPanel();
          _GarteNor.sendAnalyticsEvent("Accounts", "Summary");
          if ( push ) pushPanel(_GarteNor.ACCOUNTS_SUMMARY);
        }
        else if ( panelName == _GarteNor.ACCOUNTS_BALANCES )
        {
          _GarteNor.selectedPanel = _GarteNor.getBalancesPanel();
          _GarteNor.sendAnalyticsEvent("Accounts", "Balances");
          if ( push ) pushPanel(_GarteNor.ACCOUNTS_BALANCES);
        }
      }
      else if ( viewName == _GarteNor.WATCHLIST )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
        _GarteNor.mainScreen.tabPanel.setVisible(false);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(false);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("WATCHLIST");
        if ( panelName == _GarteNor.WATCHLIST_WATCHLIST )
        {
          _GarteNor.selectedPanel = _GarteNor.getWatchListPanel();
          _GarteNor.sendAnalyticsEvent("Watchlist", "View", null, null, "event5", null, null, "Watchlist", "Watchlist");
          if ( push ) pushPanel(_GarteNor.WATCHLIST_WATCHLIST);
        }
        else if ( panelName == _GarteNor.WATCHLIST_EDIT )
        {
          // Edit and delete are not pushed. goBack sends both back to the watch lists.
          _GarteNor.selectedPanel = _GarteNor.getEditWatchListPanel();
          _GarteNor.sendAnalyticsEvent("Watchlist", "Edit", null, null, "event5", null, null, "Watchlist", "Watchlist");
        }
        else if ( panelName == _GarteNor.WATCHLIST_DELETE )
        {
          _GarteNor.selectedPanel = _GarteNor.getDeleteWatchListPanel();
          _GarteNor.sendAnalyticsEvent("Watchlist", "Delete", null, null, "event5", null, null, "Watchlist", "Watchlist");
        }
      }
      else if ( viewName == _GarteNor.TRADE )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(true);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("TRADE");
        if ( panelName == _GarteNor.TRADE_REALTIME_TRADES )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1, 1);
          if ( ApplicationDevice.isAndroid() )
            _GarteNor.mainScreen.setSupportedScreenOrientations(2, ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE);
          _GarteNor.selectedPanel = _GarteNor.getEnterOrderPanel();
          _GarteNor.sendAnalyticsEvent("Trade", "Trade Now:Order Entry");
          if ( push ) pushPanel(_GarteNor.TRADE_REALTIME_TRADES);
        }
        else if ( panelName == _GarteNor.TRADE_EXPRESS_FUNDING )
        {
          // Express funding, verify and confirm order hide the back button and are never pushed.
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getExpressFundingPanel();
          _GarteNor.sendAnalyticsEvent("Trade", "Trade Now:Express Funding Details");
        }
        else if ( panelName == _GarteNor.TRADE_VERIFY_ORDER )
        {
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getVerifyOrderPanel();
        }
        else if ( panelName == _GarteNor.TRADE_CONFIRM_ORDER )
        {
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getConfirmOrderPanel();
        }
        else if ( panelName == _GarteNor.TRADE_ORDER_STATUS )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getOrderStatusPanel();
          _GarteNor.sendAnalyticsEvent("Trade", "Order Status");
          if ( push ) pushPanel(_GarteNor.TRADE_ORDER_STATUS);
        }
        else if ( panelName == _GarteNor.TRADE_ORDER_DETAILS )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getOrderDetailsPanel();
          _GarteNor.sendAnalyticsEvent("Trade", "Order Details");
          // order details are not pushed
        }
        else if ( panelName == _GarteNor.TRADE_CONFIRM_CANCEL )
        {
          _GarteNor.mainScreen.setSupportedScreenOrientations(1);
          _GarteNor.selectedPanel = _GarteNor.getCancelConfirmPanel();
          _GarteNor.sendAnalyticsEvent("Trade", "Order Cancel Verify");
          // the cancel confirmation is not pushed
        }
      }
      else if ( viewName == _GarteNor.SIGN_IN )
      {
        // Sign-in strips the chrome: no toolbar, tabs, account panel or menu button. None of its
        // panels are pushed, and goBack maps each of them to a fixed destination.
        _GarteNor.mainScreen.menuPanel.setToolbarVisible(false);
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(false);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1, 1);
        if ( ApplicationDevice.isAndroid() )
          _GarteNor.mainScreen.setSupportedScreenOrientations(2, ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE);
        _GarteNor.mainScreen.tabPanel.setVisible(false);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(false);
        _GarteNor.mainScreen.headerPanel.setMenuButtonVisible(false);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("SIGN IN");
        _GarteNor.mainScreen.setRowHeight(_GarteNor.mainScreen.stackPanelRow,0,1);
        if(ApplicationDevice.hasTouchScreen())
        {
          _GarteNor.mainScreen.hideKeyboard();
        }
        if ( panelName == _GarteNor.SIGN_IN_USERNAME )
        {
          // The username panel re-enables the back button after the view-level code hid it, so the
          // user can leave sign-in.
          _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
          _GarteNor.selectedPanel = _GarteNor.getUsernamePanel();
          _GarteNor.usernamePanel.reset();
          // remember where sign-in started so back can return there
          if ( _GarteNor.currentView != _GarteNor.SIGN_IN )
          {
          // currentView still holds the view being left, because it is only updated at the end of
          // this method. The guard keeps the first entry point when the username panel is shown
          // again from within sign-in.
          _GarteNor.authStartView = _GarteNor.currentView;
          _GarteNor.authStartPanel = _GarteNor.currentPanel;
          }
          _GarteNor.sendAnalyticsEvent("Sign-in", "Username");
        }
        else if ( panelName == _GarteNor.SIGN_IN_CHALLENGE )
        {
          _GarteNor.selectedPanel = _GarteNor.getChallengePanel();
          _GarteNor.sendAnalyticsEvent("Sign-in", "Security Questions");
        }
        else if ( panelName == _GarteNor.SIGN_IN_PASSWORD )
        {
          _GarteNor.selectedPanel = _GarteNor.getPasswordPanel();
          // The password panel is reset on each visit, like the username panel.
          _GarteNor.passwordPanel.reset();
          _GarteNor.sendAnalyticsEvent("Sign-in", "Password", _GarteNor.usernamePanel.usernameField.getText(), null,
                                                "event2", null, null, null, null, null, null, null);
        }
      }
      else if ( viewName == _GarteNor.HELP )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
        _GarteNor.mainScreen.tabPanel.setVisible(false);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(false);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("HELP");
        if ( panelName == _GarteNor.HELP_HELP )
        {
          _GarteNor.selectedPanel = _GarteNor.getHelpPanel();
          _GarteNor.sendAnalyticsEvent("Help", "");
          if ( push ) pushPanel(_GarteNor.HELP_HELP);
        }
        else if ( panelName == _GarteNor.HELP_CATEGORY )
        {
          _GarteNor.selectedPanel = _GarteNor.getHelpCategoryPanel();
          if ( push ) pushPanel(_GarteNor.HELP_CATEGORY);
        }
      }
      else if ( viewName == _GarteNor.ABOUT )
      {
        _GarteNor.mainScreen.headerPanel.setBackButtonVisible(true);
        _GarteNor.mainScreen.setSupportedScreenOrientations(1);
        _GarteNor.mainScreen.tabPanel.setVisible(false);
        _GarteNor.mainScreen.headerPanel.setAccountPanelVisible(false);
        _GarteNor.mainScreen.headerPanel.setScreenBannerText("ABOUT US");
        if ( panelName == _GarteNor.ABOUT_US )
        {
          _GarteNor.selectedPanel = _GarteNor.getAboutPanel();
          _GarteNor.sendAnalyticsEvent("About Us", "");
          if ( push ) pushPanel(_GarteNor.ABOUT_US);
        }
      }
      // If panelName matched no branch, selectedPanel keeps its previous value and is selected
      // again. currentView and currentPanel still take the new pair.
      if ( _GarteNor.selectedPanel != null ) select(_GarteNor.selectedPanel,animation);
      // Focus is adjusted only on Blackberry, after the panel has been selected.
      if ( ApplicationDevice.isBlackberry() )
        updateFocusState();
      // The current pair is recorded only after selection. The early return for a running request
      // therefore leaves it untouched.
      _GarteNor.currentView = viewName;
      _GarteNor.currentPanel = panelName;
      _GarteNor.mainScreen.layout();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("setViewPanel", t);
    }
  }
  /**
   * Shows the same exit prompt as the fallthrough at the end of goBack, but without touching the
   * history or the back button.
   */
  public void shutdownAction_onRun(ApplicationAction c)
  {
    try
    {
      String exitStr = ( _GarteNor.userSignedIn ) ? _GarteNor.Strings.messageSignOutClose.getString() : _GarteNor.Strings.messageClose.getString();
      exitPrompt.setMessage(exitStr);
      yesExitBtn.setText("EXIT APP");
      exitPrompt.noBtn.setText("CANCEL");
      _GarteNor.mainScreen.showPopup(exitPrompt, 0, 0, 1, 0, 1, false);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("shutdownAction_onRun", t);
    }
  }
  public void signInAction_onRun(ApplicationAction c)
  {
    try
    {
      // show prompt popup
      if ( _GarteNor.userSignedIn )
        _GarteNor.mainScreen.showPopup(prompt, 0, 0, 1, 0, 1, false);
      else
      {
        // not signed in yet: start sign-in and go to the positions afterwards
        _GarteNor.targetView = _GarteNor.ACCOUNTS;
        _GarteNor.targetPanel = _GarteNor.ACCOUNTS_POSITIONS;
        _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
      }
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("signInAction_onRun", t);
    }
  }
  public void tradeAction_onRun(ApplicationAction c)
  {
    try
    {
      // Trade, transfer, watch list and accounts follow the same pattern. When signed out, they
      // record their destination as targetView and targetPanel and open the username panel.
      if ( _GarteNor.userSignedIn )
        _GarteNor.mainScreen.initiateOrderWorkflow(null);
      else
      {
        _GarteNor.targetView = _GarteNor.TRADE;
        _GarteNor.targetPanel = _GarteNor.TRADE_REALTIME_TRADES;
        _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
      }
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("tradeAction_onRun", t);
    }
  }
  public void transferAction_onRun(ApplicationAction c)
  {
    try
    {
      if ( _GarteNor.userSignedIn )
        _GarteNor.mainScreen.getMoneyTransferAccounts();
      else
      {
        _GarteNor.targetView = _GarteNor.TRANSFER;
        _GarteNor.targetPanel = _GarteNor.TRANSFER_MONEY_CREATE;
        _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
      }
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("transferAction_onRun", t);
    }
  }
  /**
   * Called only from setViewPanel on Blackberry. It gives initial focus to the watch list's edit
   * button or the tab bar's quote button, and leaves focus alone for other panels.
   */
  public void updateFocusState()
  {
    try
    {
      if ( _GarteNor.selectedPanel == _GarteNor.watchListPanel )
        _GarteNor.watchListPanel.editBtn.setFocus();
      else if ( _GarteNor.selectedPanel == _GarteNor.quotePanel )
        _GarteNor.mainScreen.tabPanel.setQuoteButtonFocus();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("updateFocusState", t);
    }
  }
  public void watchlistAction_onRun(ApplicationAction c)
  {
    try
    {
      // The items target is set before the branch, so it is already in place whether the lists
      // load now or after sign-in.
      _GarteNor.mainScreen.setWatchListItemsTarget(_GarteNor.WATCHLIST_WATCHLIST);
      if ( _GarteNor.userSignedIn )
      {
        _GarteNor.mainScreen.getWatchLists();
      }
      else
      {
        _GarteNor.targetView = _GarteNor.WATCHLIST;
        _GarteNor.targetPanel = _GarteNor.WATCHLIST_WATCHLIST;
        _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
      }
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("watchlistAction_onRun", t);
    }
  }
  public void yesBtn_onClick(Control c)
  {
    try
    {
      // The prompt is hidden before signing out.
      prompt.hide(0);
      _GarteNor.signOut();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("yesBtn_onClick", t);
    }
  }
  public void yesExitBtn_onClick(Control c)
  {
    try
    {
      // The prompt is hidden first. A logged-in session is logged out before shutdown, and
      // shutdown runs in either case.
      exitPrompt.hide(0);
      if ( _GarteNor.isLoggedIn() )
      {
        _GarteNor.logout();
      }
      _GarteNor.shutdown();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("yesExitBtn_onClick", t);
    }
  }
}
