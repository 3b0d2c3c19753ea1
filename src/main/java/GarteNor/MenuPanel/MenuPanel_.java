/*
 * Builds a bottom navigation bar as a table panel: a radio-group toolbar of image buttons, a
 * hidden placeholder button added last, and a sign-out confirmation prompt. _MenuPanel_ must run
 * after the constructor to create the widgets and register this panel as listener on itself, the
 * toolbar and the yes button. onCreate then sets the images, adds the buttons and lays out the
 * toolbar, which starts hidden. Listener callbacks check the event source and forward to
 * toolbar_onToolBarButtonClicked or yesBtn_onClick, which read and write shared state on the
 * application object (sign-in flag, target view and panel, main screen).
 */
package GarteNor.MenuPanel;

import GarteNor.CarouselScreen.CarouselScreen_;
import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.RadioGroup;
import com.telrebex.application.toolkit.ui.control.ToolBar;
import com.telrebex.application.toolkit.ui.control.ToolBarActionListener;
import com.telrebex.application.toolkit.ui.control.ToolBarButton;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MenuPanel_ extends TablePanel implements ContainerListener, ToolBarActionListener {
      /**
       * Application object cast once in _MenuPanel_; every image, string, view constant and the
       * main screen are read through it, so it must be set before onCreate runs.
       */
      public GarteNor_ _GarteNor;
      public MenuPanel_ _this;
      public RadioGroup toolbar;
      public ToolBarButton marketsToolBtn;
      public ToolBarButton accountsToolBtn;
      public ToolBarButton tradeToolBtn;
      public ToolBarButton transferToolBtn;
      public ToolBarButton quotesToolBtn;
      public ToolBarButton moreToolBtn;
      public ToolBarButton emptyToolBtn;
      /**
       * Screen hosting this panel, set through setParentScreen; after a toolbar click it is closed
       * unless it is the main screen.
       */
      public Screen parentScreen;
      /**
       * Confirmation popup whose message is bound to yesBtn in onCreate; this class only hides it,
       * once the yes button is clicked.
       */
      public PromptPopup_ prompt;
      public BackgroundButtonControl yesBtn;
      /**
       * Toolbar index chosen by setSelectedView, from 0 to 4, or -1 when no visible button is
       * selected.
       */
      public int currentSelectedIndex;

      public MenuPanel_(UIApplication _arg_0, String _arg_1) {
            super(_arg_0, _arg_1);
      }

      /**
       * Listeners are removed first so that no callback reaches this panel while the base class is
       * being destroyed; any failure is wrapped in VScriptRuntimeException, as in most methods
       * here.
       */
      public void destroy() {
            try {
                  _D_MenuPanel_();
                  super.destroy();
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("destroy", e);
            }
      }
      /**
       * Assumes _MenuPanel_ has run, since it dereferences toolbar and yesBtn, which are only
       * assigned there.
       */
      public MenuPanel_ _D_MenuPanel_() {
            try {
                  this.removeListener(this);
                  this.toolbar.removeListener(this);
                  this.yesBtn.removeListener(this);
                  return this;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("_D_MenuPanel_", e);
            }
      }

      /**
       * Second stage of construction, to be called on a freshly constructed instance; it returns
       * this so it can be chained after new. The three addListener calls let the callbacks below
       * receive events from the panel, the toolbar and the yes button.
       */
      public MenuPanel_ _MenuPanel_() {
            try {
                  _GarteNor =  (GarteNor_)getApplication();
                  toolbar =  new RadioGroup(getApplication(), "toolbar");
                  marketsToolBtn =  new ToolBarButton();
                  accountsToolBtn =  new ToolBarButton();
                  tradeToolBtn =  new ToolBarButton();
                  transferToolBtn =  new ToolBarButton();
                  quotesToolBtn =  new ToolBarButton();
                  moreToolBtn =  new ToolBarButton();
                  emptyToolBtn =  new ToolBarButton();
                  prompt =  new PromptPopup_(getApplication(), "prompt")._PromptPopup_();
                  yesBtn =  new BackgroundButtonControl(getApplication(), "yesBtn");
                  // Starts with no visible toolbar button selected.
                  currentSelectedIndex =  -1;
                  this.addListener(this);
                  this.toolbar.addListener(this);
                  this.yesBtn.addListener(this);
                  _I_TablePanel();
                  return this;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("_MenuPanel_", e);
            }
      }

      public boolean isToolbarVisible() {
            try {
                  return this.toolbar.isVisible();
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("isToolbarVisible", e);
            }
      }

      public void onFocusLost(Control c) {
      }

      public void onFocusGained(Control c) {
      }

      /**
       * Only the yes button is dispatched; clicks from any other control are ignored.
       */
      public void onClick(Control c) {
            if (c == MenuPanel_.this.yesBtn) {
                  yesBtn_onClick(c);
                  return;
            }
      }

      /**
       * Only events from this panel's own toolbar are forwarded, with the clicked index counted in
       * the order the buttons were added.
       */
      public void onToolBarButtonClicked(ToolBar c, int idxClicked, ToolBarButton tbb, boolean isChanged) {
            if (c == MenuPanel_.this.toolbar) {
                  toolbar_onToolBarButtonClicked(c, idxClicked, tbb, isChanged);
                  return;
            }
      }

      public void MenuPanel__applyVisualStyle(Widget _arg_1, Stylizable _arg_2) {
            try {
                  _arg_2.applyVisualStyle(this._GarteNor.defaultStyle);
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("MenuPanel__applyVisualStyle", e);
            }
      }
      /**
       * Styles only this panel itself, using the application's default style; other widgets are
       * left untouched.
       */
      public void applyVisualStyle(Widget _arg_1, Stylizable _arg_2) {
            if (_arg_1 == MenuPanel_.this) {
                  MenuPanel__applyVisualStyle(_arg_1, _arg_2);
                  return;
            }
      }

      public void MenuPanel__onCreate(Container _arg_1) {
            try {
                  // Plain images are set first; each button then uses one image for both its
                  // focused and its selected look.
                  marketsToolBtn.setImage(_GarteNor.Images.toolbarBtnMarkets_u.getImage());
                  accountsToolBtn.setImage(_GarteNor.Images.toolbarBtnAccounts_u.getImage());
                  tradeToolBtn.setImage(_GarteNor.Images.toolbarBtnTrade_u.getImage());
                  transferToolBtn.setImage(_GarteNor.Images.toolbarBtnTransfer_u.getImage());
                  quotesToolBtn.setImage(_GarteNor.Images.toolbarBtnQuotes_u.getImage());
                  moreToolBtn.setImage(_GarteNor.Images.toolbarBtnMore_u.getImage());
                  marketsToolBtn.setFocusedImage(_GarteNor.Images.toolbarBtnMarkets_s.getImage());
                  marketsToolBtn.setSelectedImage(_GarteNor.Images.toolbarBtnMarkets_s.getImage());
                  accountsToolBtn.setFocusedImage(_GarteNor.Images.toolbarBtnAccounts_s.getImage());
                  accountsToolBtn.setSelectedImage(_GarteNor.Images.toolbarBtnAccounts_s.getImage());
                  tradeToolBtn.setFocusedImage(_GarteNor.Images.toolbarBtnTrade_s.getImage());
                  tradeToolBtn.setSelectedImage(_GarteNor.Images.toolbarBtnTrade_s.getImage());
                  transferToolBtn.setFocusedImage(_GarteNor.Images.toolbarBtnTransfer_s.getImage());
                  transferToolBtn.setSelectedImage(_GarteNor.Images.toolbarBtnTransfer_s.getImage());
                  quotesToolBtn.setFocusedImage(_GarteNor.Images.toolbarBtnQuotes_s.getImage());
                  quotesToolBtn.setSelectedImage(_GarteNor.Images.toolbarBtnQuotes_s.getImage());
                  moreToolBtn.setFocusedImage(_GarteNor.Images.toolbarBtnMore_s.getImage());
                  moreToolBtn.setSelectedImage(_GarteNor.Images.toolbarBtnMore_s.getImage());
                  // The placeholder is hidden but still added last, so selecting it leaves no
                  // visible button highlighted; see setSelectedView.
                  emptyToolBtn.hide();
                  toolbar.setNavigationType(1);
                  // Add order fixes the indices used in the click handler and setSelectedView:
                  // markets 0, accounts 1, trade 2, transfer 3, then on BlackBerry quotes 4, more
                  // 5, empty 6, and elsewhere more 4, empty 5.
                  toolbar.addButton(marketsToolBtn);
                  toolbar.addButton(accountsToolBtn);
                  toolbar.addButton(tradeToolBtn);
                  toolbar.addButton(transferToolBtn);
                  if (ApplicationDevice.isBlackberry()) {
                        toolbar.addButton(quotesToolBtn);
                  }
                  toolbar.addButton(moreToolBtn);
                  toolbar.addButton(emptyToolBtn);
                  toolbar.setBackImage(_GarteNor.Images.bgToolbar.getImage());
                  int buttonCount;
                  // Six slots are assumed only on BlackBerry when isBoldDimensions or
                  // isJavelinDimensions reports true; every other case divides the width by five.
                  if (ApplicationDevice.isBlackberry() && (_GarteNor.isBoldDimensions() || _GarteNor.isJavelinDimensions())) {
                        buttonCount =  6;
                  } else {
                        buttonCount =  5;
                  }
                  // Free width left after the buttons, shared per button with integer division,
                  // using the markets image width for every button; e.g. deviceWidth 320, image
                  // width 50 and 5 buttons give (320 - 250) / 5 = 14. Buttons wider than the
                  // device make the spacing negative.
                  int spacing =  (_GarteNor.deviceWidth - _GarteNor.Images.toolbarBtnMarkets_u.getImage().getWidth() * buttonCount) / buttonCount;
                  toolbar.setButtonSpacing(spacing);
                  startNewRow();
                  // The toolbar fills its cell in both directions on a new row.
                  add(toolbar, "hfill=fill,vfill=fill");
                  setColumnWidth(0, 2, 100);
                  // Starts hidden; setToolbarVisible is the way to show it so that the header
                  // button and layout stay in step.
                  this.toolbar.setVisible(false);
                  // Binds the sign-out text to yesBtn, whose click is handled by yesBtn_onClick.
                  prompt.setMessage(_GarteNor.Strings.messageSignOut.getString(), yesBtn);
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("MenuPanel__onCreate", e);
            }
      }
      /**
       * Ignores create events for any container other than this panel.
       */
      public void onCreate(Container _arg_1) {
            if (_arg_1 == MenuPanel_.this) {
                  MenuPanel__onCreate(_arg_1);
                  return;
            }
      }
      /**
       * No work is done on open, close, deactivate or activate.
       */
      public void onOpen(Container _arg_1) {
      }
      public void onClose(Container _arg_1) {
      }
      public void onDeactivate(Container _arg_1) {
      }
      public void onActivate(Container _arg_1) {
      }
      /**
       * Accepts a banner image and a login state but does nothing with either.
       */
      public void setBannerImage(IImage img) {
      }

      public void setLoggedIn(boolean isLoggedIn) {
      }

      public void setParentScreen(Screen screen) {
            try {
                  this.parentScreen = screen;
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("setParentScreen", e);
            }
      }

      /**
       * Maps a view constant to a toolbar index and records it in currentSelectedIndex; any other
       * value selects the hidden placeholder and records -1.
       */
      public void setSelectedView(int viewName) {
            try {
                  if (viewName == this._GarteNor.MARKETS) {
                        this.toolbar.setSelectedIndex(0);
                        currentSelectedIndex =  0;
                  } else if (viewName == this._GarteNor.ACCOUNTS) {
                        this.toolbar.setSelectedIndex(1);
                        currentSelectedIndex =  1;
                  } else if (viewName == this._GarteNor.TRADE) {
                        this.toolbar.setSelectedIndex(2);
                        currentSelectedIndex =  2;
                  } else if (viewName == this._GarteNor.TRANSFER) {
                        this.toolbar.setSelectedIndex(3);
                        currentSelectedIndex =  3;
                  } else if (viewName == this._GarteNor.QUOTES) {
                        this.toolbar.setSelectedIndex(4);
                        currentSelectedIndex =  4;
                  } else {
                        currentSelectedIndex =  -1;
                        // select the hidden empty button so that no visible button is highlighted
                        int index;
                        // The placeholder is the last button added: index 6 on BlackBerry, where
                        // the quotes button is present, and index 5 elsewhere.
                        if (ApplicationDevice.isBlackberry()) {
                              index =  6;
                        } else {
                              index =  5;
                        }
                        this.toolbar.setSelectedIndex(index);
                  }
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("setSelectedView", e);
            }
      }

      /**
       * Does nothing when the toolbar is already in the requested state, so repeated calls cause
       * no relayout. On a change, the header's right button gets the opposite state (showing the
       * toolbar passes false), this panel is laid out again, and on iPhone the whole main screen
       * is too.
       */
      public void setToolbarVisible(boolean isVisible) {
            try {
                  if (this.toolbar.isVisible() != isVisible) {
                        this.toolbar.setVisible(isVisible);
                        _GarteNor.mainScreen.headerPanel.toggleRightBtnState(isVisible != true);
                        layout();
                        if (ApplicationDevice.isIPhone()) {
                              _GarteNor.mainScreen.layout();
                        }
                  }
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("setToolbarVisible", e);
            }
      }

      public void showCarouselScreen() {
            try {
                  // A new carousel screen is built and pushed on every call; none is kept or
                  // reused.
                  new CarouselScreen_(getApplication(), "carouselScreen")._CarouselScreen_().push(0,  false);
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("showCarouselScreen", e);
            }
      }

      /**
       * On BlackBerry the toolbar is hidden before anything else. Accounts, trade and transfer
       * need a signed-in user; otherwise the wanted view and panel are stored in targetView and
       * targetPanel on the application and the sign-in username panel is shown instead.
       */
      public void toolbar_onToolBarButtonClicked(ToolBar c, int idxClicked, ToolBarButton tbb, boolean isChanged) {
            try {
                  if (ApplicationDevice.isBlackberry()) {
                        setToolbarVisible(false);
                  }
                  if (idxClicked == 0) {
                        _GarteNor.mainScreen.requestMarketSummaryData();
                  } else if (idxClicked == 1) {
                        if (_GarteNor.userSignedIn) {
                              _GarteNor.mainScreen.getPositions();
                        } else {
                              _GarteNor.targetView =  _GarteNor.ACCOUNTS;
                              _GarteNor.targetPanel =  _GarteNor.ACCOUNTS_SUMMARY;
                              _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
                        }
                  } else if (idxClicked == 2) {
                        if (_GarteNor.userSignedIn) {
                              _GarteNor.mainScreen.initiateOrderWorkflow(null);
                        } else {
                              _GarteNor.targetView =  _GarteNor.TRADE;
                              _GarteNor.targetPanel =  _GarteNor.TRADE_REALTIME_TRADES;
                              _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
                        }
                  } else if (idxClicked == 3) {
                        if (_GarteNor.userSignedIn) {
                              _GarteNor.mainScreen.getMoneyTransferAccounts();
                        } else {
                              _GarteNor.targetView =  _GarteNor.TRANSFER;
                              _GarteNor.targetPanel =  _GarteNor.TRANSFER_MONEY_CREATE;
                              _GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
                        }
                  } else if (idxClicked == 4) {
                        // Where quotes is not added, index 4 is the more button, so it opens the
                        // carousel; on BlackBerry it is quotes and opens symbol search.
                        if (!ApplicationDevice.isBlackberry()) {
                              showCarouselScreen();
                        } else {
                              _GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL);
                              _GarteNor.getFindSymbolPanel().setTargetMode(0,  null);
                        }
                  } else if (idxClicked == 5) {
                        // On BlackBerry index 5 is the more button.
                        showCarouselScreen();
                  }
                  // Requires setParentScreen to have been called: a null parentScreen also differs
                  // from the main screen, and calling close on it fails.
                  if (this.parentScreen != _GarteNor.mainScreen) {
                        this.parentScreen.close();
                        return;
                  }
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("toolbar_onToolBarButtonClicked", e);
            }
      }

      /**
       * Hides the prompt before signing out through the application.
       */
      public void yesBtn_onClick(Control c) {
            try {
                  prompt.hide(0);
                  _GarteNor.signOut();
                  return;
            } catch (java.lang.Throwable e) {
                  throw new  VScriptRuntimeException("yesBtn_onClick", e);
            }
      }

}
