/*
 * Builds and runs a full-screen menu whose carousel of eight image buttons sends the user to
 * quotes, transfer, trade, accounts, markets, about, help or watch lists on the shared GarteNor_
 * application's main screen. The owner must call _CarouselScreen_ after construction: it creates
 * every widget and registers this object as listener on itself and its buttons. Layout and images
 * are applied later in CarouselScreen__onCreate, when the screen's own create event arrives.
 * Clicks and carousel selections come back through onClick and onToolBarButtonClicked. These
 * dispatch by identity to per-control handlers, which mostly hand work to mainScreen and then
 * close this screen.
 */
package GarteNor.CarouselScreen;

import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Carousel;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ToolBar;
import com.telrebex.application.toolkit.ui.control.ToolBarActionListener;
import com.telrebex.application.toolkit.ui.control.ToolBarButton;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CarouselScreen_ extends Screen implements ContainerListener, ControlActionListener, ToolBarActionListener {

	/**
	 * Set in _CarouselScreen_ by casting getApplication(); every handler reads and writes sign-in
	 * state and routing targets through it.
	 */
	public GarteNor_ _GarteNor;

	public Carousel carousel;
	public ToolBarButton transferBtn;
	public ToolBarButton tradeBtn;
	public ToolBarButton accountsBtn;
	public ToolBarButton marketsBtn;
	public ToolBarButton aboutBtn;
	public ToolBarButton quotesBtn;
	public ToolBarButton helpBtn;
	public ToolBarButton watchlistBtn;

	public BackgroundButtonControl backBtn;

	/**
	 * Header button whose label and click action depend on platform and sign-in state.
	 */
	public BackgroundButtonControl rightBtn;
	/**
	 * Sign-out confirmation whose yes button is yesBtn; exitPrompt pairs with yesExitBtn and has
	 * its message replaced on each iPhone click.
	 */
	public PromptPopup_ prompt;
	public PromptPopup_ exitPrompt;
	public BackgroundButtonControl yesBtn;
	public BackgroundButtonControl yesExitBtn;

	public CarouselScreen_(UIApplication app, String name) {
		super(app, name);
	}

	public void destroy() {
		try {
			// Unregistration runs before super.destroy() so no listener callback reaches this
			// half-torn-down screen; any failure is rethrown wrapped with the method name.
			_D_CarouselScreen_();
			super.destroy();
		} catch (Throwable t) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Mirrors the registrations made in _CarouselScreen_; if that was never called, the null
	 * button fields make this throw, wrapped as VScriptRuntimeException.
	 */
	public CarouselScreen_ _D_CarouselScreen_() {
		_D_Screen();
		try {
			removeListener(this);
			yesBtn.removeListener(this);
			rightBtn.removeListener(this);
			backBtn.removeListener(this);
			carousel.removeListener(this);
			yesExitBtn.removeListener(this);
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_D_CarouselScreen_", t);
		}
	}

	public CarouselScreen_ _CarouselScreen_() {
		try {
			_GarteNor = (GarteNor_) getApplication();
			// Each field stays null until this method runs, so it must precede onCreate and
			// destroy.
			carousel = new Carousel(getApplication(), "carousel");
			aboutBtn = new ToolBarButton();
			accountsBtn = new ToolBarButton();
			helpBtn = new ToolBarButton();
			marketsBtn = new ToolBarButton();
			quotesBtn = new ToolBarButton();
			tradeBtn = new ToolBarButton();
			transferBtn = new ToolBarButton();
			watchlistBtn = new ToolBarButton();
			backBtn = new BackgroundButtonControl(getApplication(), "backBtn");
			rightBtn = new BackgroundButtonControl(getApplication(), "rightBtn");
			prompt = new PromptPopup_(getApplication(), "prompt")._PromptPopup_();
			exitPrompt = new PromptPopup_(getApplication(), "exitPrompt")._PromptPopup_();
			yesBtn = new BackgroundButtonControl(getApplication(), "yesBtn");
			yesExitBtn = new BackgroundButtonControl(getApplication(), "yesExitBtn");
			addListener(this);
			yesBtn.addListener(this);
			rightBtn.addListener(this);
			backBtn.addListener(this);
			carousel.addListener(this);
			yesExitBtn.addListener(this);
			// Screen-level initialisation runs only after all listeners are attached.
			_I_Screen();
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_CarouselScreen_", t);
		}
	}

	public void onToolBarButtonClicked(ToolBar tb, int idx, ToolBarButton button, boolean changed) {
		// The carousel is the only toolbar listened to, so this guard filters toolbar events by
		// identity.
		if (tb == carousel) {
			carousel_onToolBarButtonClicked(tb, idx, button, changed);
		}
	}

	public void onFocusLost(Control c) {
	}

	public void onFocusGained(Control c) {
	}

	/**
	 * Separate ifs rather than else-ifs, but the four controls are distinct objects so at most one
	 * handler runs per click.
	 */
	public void onClick(Control c) {
		if (c == yesExitBtn) {
			yesExitBtn_onClick(c);
		}
		if (c == yesBtn) {
			yesBtn_onClick(c);
		}
		if (c == rightBtn) {
			rightBtn_onClick(c);
		}
		if (c == backBtn) {
			backBtn_onClick(c);
		}
	}

	public void CarouselScreen__onCreate(Container c) {
		try {
			setBackground(Background.createImageRectangleBackground(_GarteNor.Images.bgCarousel.getImage(),
					    1, 1));
			setSupportedScreenOrientations(1);
			int backLCap;
			int backRCap;
			int rightCap;
			// End-cap widths for the tiled button images are chosen per device class; e.g. a
			// low-res Android device gets backLCap 12, backRCap 6 (later overridden to 4) and
			// rightCap 4.
			if (_GarteNor.isHighResDevice()) {
				if (ApplicationDevice.isIPhone()) {
					backLCap = 35;
				} else {
					backLCap = 22;
				}
			} else if (_GarteNor.isLowResDevice()) {
				backLCap = 12;
			} else {
				backLCap = 16;
			}
			if (_GarteNor.isHighResDevice()) {
				if (ApplicationDevice.isIPhone()) {
					backRCap = 15;
				} else {
					backRCap = 6;
				}
			} else {
				backRCap = 6;
			}
			if (_GarteNor.isHighResDevice()) {
				if (ApplicationDevice.isIPhone()) {
					rightCap = 15;
				} else {
					rightCap = 6;
				}
			} else if (_GarteNor.isLowResDevice()) {
				rightCap = 4;
			} else {
				rightCap = 6;
			}
			// This override runs after the three cap selections, so it wins over the earlier
			// backRCap value.
			if (ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice()) {
				backRCap = 4;
			}

			backBtn.setBackground(Background.createHorizontalTiledImageRectangleBackground(
					    _GarteNor.Images.btnHeaderBack_u.getImage(), backLCap, backRCap));

			backBtn.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(
					    _GarteNor.Images.btnHeaderBack_f.getImage(), backLCap, backRCap));

			rightBtn.setBackground(Background.createHorizontalTiledImageRectangleBackground(
					    _GarteNor.Images.btnHeaderRight_u.getImage(), rightCap, rightCap));

			rightBtn.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(
					    _GarteNor.Images.btnHeaderRight_f.getImage(), rightCap, rightCap));

			// On Android and BlackBerry the label reflects userSignedIn only at create time; it is
			// not refreshed later in this class.
			if (ApplicationDevice.isAndroid() || ApplicationDevice.isBlackberry())
				rightBtn.setText(_GarteNor.userSignedIn ? "SIGN OUT" : "SIGN IN");
			else
				rightBtn.setText("EXIT APP");
			
			backBtn.setRightSpacing(_GarteNor.isHighResDevice() ? 15 : 10);
			backBtn.setLeftSpacing(_GarteNor.isHighResDevice() ? 22 : 15);
			rightBtn.setHorizontalSpacing(_GarteNor.isHighResDevice() ? 12 : 8);

			backBtn.setFont(_GarteNor.defaultStyle.smallButtonFont);
			rightBtn.setFont(_GarteNor.defaultStyle.smallButtonFont);

			backBtn.setText("BACK");

			TablePanel headerPanel = new TablePanel(getApplication(), "headerPanel");
			// The header row is sized to the header background image's height so both buttons sit
			// inside it.
			headerPanel.setRowHeight(0, 1, _GarteNor.Images.bgScreenHeader.getImage().getHeight());
			headerPanel.setColumnWidth(0, 2, 50);
			headerPanel.setColumnWidth(1, 0, 1);
			headerPanel.setHGap(10);
			headerPanel.setVGap(2);
			headerPanel.add(backBtn, "halign=left");
			headerPanel.add(rightBtn, "halign=right");
			add(headerPanel, "hfill=fill,vfill=fill");

			aboutBtn.setImage(_GarteNor.Images.carouselAbout_u.getImage());
			// The focused image reuses the unselected image, so focus alone does not change a
			// button's look; only selection switches to the _s image.
			aboutBtn.setFocusedImage(_GarteNor.Images.carouselAbout_u.getImage());
			aboutBtn.setSelectedImage(_GarteNor.Images.carouselAbout_s.getImage());

			accountsBtn.setImage(_GarteNor.Images.carouselAccounts_u.getImage());
			accountsBtn.setFocusedImage(_GarteNor.Images.carouselAccounts_u.getImage());
			accountsBtn.setSelectedImage(_GarteNor.Images.carouselAccounts_s.getImage());

			helpBtn.setImage(_GarteNor.Images.carouselHelp_u.getImage());
			helpBtn.setFocusedImage(_GarteNor.Images.carouselHelp_u.getImage());
			helpBtn.setSelectedImage(_GarteNor.Images.carouselHelp_s.getImage());

			marketsBtn.setImage(_GarteNor.Images.carouselMarkets_u.getImage());
			marketsBtn.setFocusedImage(_GarteNor.Images.carouselMarkets_u.getImage());
			marketsBtn.setSelectedImage(_GarteNor.Images.carouselMarkets_s.getImage());

			quotesBtn.setImage(_GarteNor.Images.carouselQuotes_u.getImage());
			quotesBtn.setFocusedImage(_GarteNor.Images.carouselQuotes_u.getImage());
			quotesBtn.setSelectedImage(_GarteNor.Images.carouselQuotes_s.getImage());

			tradeBtn.setImage(_GarteNor.Images.carouselTrade_u.getImage());
			tradeBtn.setFocusedImage(_GarteNor.Images.carouselTrade_u.getImage());
			tradeBtn.setSelectedImage(_GarteNor.Images.carouselTrade_s.getImage());

			transferBtn.setImage(_GarteNor.Images.carouselTransfer_u.getImage());
			transferBtn.setFocusedImage(_GarteNor.Images.carouselTransfer_u.getImage());
			transferBtn.setSelectedImage(_GarteNor.Images.carouselTransfer_s.getImage());

			watchlistBtn.setImage(_GarteNor.Images.carouselWatchlist_u.getImage());
			watchlistBtn.setFocusedImage(_GarteNor.Images.carouselWatchlist_u.getImage());
			watchlistBtn.setSelectedImage(_GarteNor.Images.carouselWatchlist_s.getImage());

			// Insertion order fixes the index each button reports: quotes 0, transfer 1, trade 2,
			// accounts 3, markets 4, about 5, help 6, watchlist 7. carousel_onToolBarButtonClicked
			// depends on this order.
			carousel.addButton(quotesBtn);
			carousel.addButton(transferBtn);
			carousel.addButton(tradeBtn);
			carousel.addButton(accountsBtn);
			carousel.addButton(marketsBtn);
			carousel.addButton(aboutBtn);
			carousel.addButton(helpBtn);
			carousel.addButton(watchlistBtn);
			// BlackBerry uses 75, every other platform 40.
			int scale = ApplicationDevice.isBlackberry() ? 75 : 40;
			carousel.setTopBackButtonScalePercentage(scale);

			TablePanel panel = new TablePanel(getApplication(), "panel");
			panel.add(carousel, "hfill=fill,vfill=fill");
			// Worked example: a BlackBerry 480 pixels wide starts at 90, then the width check sets
			// 66; a low-res Android device ends at 85; an iPhone keeps 100.
			int pctWidth = (ApplicationDevice.isIPhone() ? 100 : 90);
			if (ApplicationDevice.isBlackberry() && ApplicationDevice.getScreenWidth() > 400){
				pctWidth = 66;
			}
			if (ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice()) {
				pctWidth = 85;
			}
			panel.setColumnWidth(0, 2, pctWidth);
			// Row height is 64 on BlackBerry, 70 on Android and 79 elsewhere; the next line lowers
			// it to 66 for low-res Android.
			int i = ApplicationDevice.isBlackberry() ? 64 : ApplicationDevice.isAndroid() ? 70 :79;
			panel.setRowHeight(0, 2, ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice() ? 66 : i);
			add(panel, "halign=center,valign=top");

			setRowHeight(1, 0, 1);

			// Both prompts start with the sign-out message; rightBtn_onClick replaces exitPrompt's
			// text before showing it on iPhone.
			prompt.setMessage(_GarteNor.Strings.messageSignOut.getString(), yesBtn);
			exitPrompt.setMessage(_GarteNor.Strings.messageSignOut.getString(), yesExitBtn);
			return;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("CarouselScreen__onCreate", t);
		}
	}

	public void applyVisualStyle(Widget w, Stylizable s) {
	}

	public void backBtn_onClick(Control c) {
		try {
			// Restores the main menu's previous selection; -1 means none was recorded, so a fixed
			// index is used instead (6 on BlackBerry, 5 elsewhere).
			if (_GarteNor.mainScreen.menuPanel.currentSelectedIndex != -1) {
				_GarteNor.mainScreen.menuPanel.toolbar.setSelectedIndex(
					_GarteNor.mainScreen.menuPanel.currentSelectedIndex);
			} else {
				_GarteNor.mainScreen.menuPanel.toolbar.setSelectedIndex(
					ApplicationDevice.isBlackberry()?6:5);
			}
			close();
			return;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("backBtn_onClick", t);
		}
	}

	/**
	 * Actions that need an account follow one pattern: if signed in, mainScreen fetches the data;
	 * otherwise the destination is stored in targetView and targetPanel on the application, and
	 * the sign-in view is shown. An index outside 0 to 7 matches no branch, but the screen still
	 * closes.
	 */
	public void carousel_onToolBarButtonClicked(ToolBar c, int idxClicked, ToolBarButton tbb, boolean isChanged) {
		try {
			if (idxClicked == 0) {
				_GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL);
				// Find-symbol is opened directly with target mode 0 and a null argument, with no
				// sign-in check.
				_GarteNor.getFindSymbolPanel().setTargetMode(0, null);
			} else if (idxClicked == 1) {
				if (_GarteNor.userSignedIn) {
					_GarteNor.mainScreen.getMoneyTransferAccounts();
				} else {
					_GarteNor.targetView = _GarteNor.TRANSFER;
					_GarteNor.targetPanel = _GarteNor.TRANSFER_MONEY_CREATE;
					_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
				}
			} else if (idxClicked == 2) {
				if (_GarteNor.userSignedIn) {
					_GarteNor.mainScreen.initiateOrderWorkflow(null);
				} else {
					_GarteNor.targetView = _GarteNor.TRADE;
					_GarteNor.targetPanel = _GarteNor.TRADE_REALTIME_TRADES;
					_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
				}
			} else if (idxClicked == 3) {
				if (_GarteNor.userSignedIn) {
					_GarteNor.mainScreen.getPositions();
				} else {
					_GarteNor.targetView = _GarteNor.ACCOUNTS;
					_GarteNor.targetPanel = _GarteNor.ACCOUNTS_SUMMARY;
					_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
				}
			} else if (idxClicked == 4) {
				_GarteNor.mainScreen.requestMarketSummaryData();
			} else if (idxClicked == 5) {
				_GarteNor.mainScreen.getAboutPage();
			} else if (idxClicked == 6) {
				_GarteNor.mainScreen.getHelp();
			} else if (idxClicked == 7) { // watch list
				// The watch-list target is set before the sign-in check, so it is recorded on both
				// paths.
				_GarteNor.mainScreen.setWatchListItemsTarget(_GarteNor.WATCHLIST_WATCHLIST);
				if (_GarteNor.userSignedIn)
					_GarteNor.mainScreen.getWatchLists();
				else {
					_GarteNor.targetView = _GarteNor.WATCHLIST;
					_GarteNor.targetPanel = _GarteNor.WATCHLIST_WATCHLIST;					
					_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
				}
			} 
			// Every carousel selection closes this screen, whichever branch ran.
			close();
			return;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("carousel_onToolBarButtonClicked", t);
		}
	}

	public void onCreate(Container c) {
		// This screen listens to itself, so only its own create event triggers the layout build.
		if (c == this) {
			CarouselScreen__onCreate(c);
		}
	}

	public void onOpen(Container c) {
	}

	public void onClose(Container c) {
	}

	public void onDeactivate(Container c) {
	}

	public void onActivate(Container c) {
	}

	public void rightBtn_onClick(Control c) {
		try {
			// On iPhone the button always asks to exit the app; the message differs depending on
			// whether a user is signed in. The button and cancel labels are reset on every click.
			if (ApplicationDevice.isIPhone()) {
				String s = _GarteNor.userSignedIn ? _GarteNor.Strings.messageSignOutClose.getString() : _GarteNor.Strings.messageClose.getString();
				exitPrompt.setMessage(s);
				yesExitBtn.setText("EXIT APP");
				exitPrompt.noBtn.setText("CANCEL");
				showPopup(exitPrompt, 0, 0, 1, 0, 1, false);
			} else {
				// Elsewhere a signed-in user is asked to confirm sign-out, and a signed-out user
				// is sent to sign-in with the accounts positions panel as the stored destination.
				if (_GarteNor.userSignedIn) {
					showPopup(prompt, 0, 0, 1, 0, 1, false);
				} else {
					_GarteNor.targetView = _GarteNor.ACCOUNTS;
					_GarteNor.targetPanel = _GarteNor.ACCOUNTS_POSITIONS;
					_GarteNor.mainScreen.setViewPanel(_GarteNor.SIGN_IN, _GarteNor.SIGN_IN_USERNAME);
					close();
				}	
			}	
			return;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("rightBtn_onClick", t);
		}
	}

	public void yesBtn_onClick(Control c) {
		try {
			// The prompt is hidden before sign-out so it is not left showing over the screen that
			// follows.
			prompt.hide(0);
			_GarteNor.signOut();
			close();
			return;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("yesBtn_onClick", t);
		}
	}

	public void yesExitBtn_onClick(Control c) {
		try {
			exitPrompt.hide(0);
			// The session is logged out only when one is active, and always before shutdown.
			if (_GarteNor.isLoggedIn()) {
				_GarteNor.logout();
			}
			_GarteNor.shutdown();
			return;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("yesExitBtn_onClick", t);
		}
	}

}
