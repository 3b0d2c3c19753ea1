/*
 * Header block for a screen: a `ScreenHeaderPanel_` with back and right-hand buttons, a
 * `MenuPanel_`, and a separator, stacked in three rows. Its behaviour depends on the device. On
 * BlackBerry, the right button toggles the menu toolbar, a separate bbBtn handles sign-in and
 * sign-out, and the back button is hidden. On other devices, the right button handles sign-in and
 * sign-out and bbBtn is hidden. The owning screen must be passed in through setParentScreen,
 * because back, sign-in and sign-out each choose between closing that screen and acting on
 * `_GarteNor.mainScreen`. Sign-out is confirmed through a `PromptPopup_` whose confirm button is
 * yesBtn, so the confirmation arrives as a click on this panel.
 */
package GarteNor.HeaderPanel;

import GarteNor.MenuPanel.MenuPanel_;
import GarteNor.PromptPopup.PromptPopup_;
import GarteNor.ScreenHeaderPanel.ScreenHeaderPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HeaderPanel_ extends TablePanel implements ContainerListener, ControlActionListener {

	public HeaderPanel_(UIApplication app, String name) {
		super(app, name);
	}

	public void destroy() {
		try {
		_D_HeaderPanel_();
		super.destroy();
		} catch (Throwable t) {
		throw new VScriptRuntimeException("destroy", t);
		} // end try-catch
	} // end destroy()

	public HeaderPanel_ _D_HeaderPanel_




	(

	) {
		try {
		backBtn.removeListener(this);
		this.removeListener(this);
		yesBtn.removeListener(this);
		bbBtn.removeListener(this);
		rightBtn.removeListener(this);
		return this;
		} catch (Throwable t) {
		throw new VScriptRuntimeException("_D_HeaderPanel_", t);
		} // end try-catch
	} // end _D_HeaderPanel_()

	///////////////////////////////////////////////////////
	// Instance and Global vars
	///////////////////////////////////////////////////////

	// INSTANCE user variables
	public Screen parentScreen;
	public HeaderPanel_ _this;

	// INSTANCE controls
	public GarteNor_ _GarteNor;
	public ScreenHeaderPanel_ topActionPanel;
	public ImageControl bannerPic;
	public BackgroundButtonControl backBtn;
	public MenuPanel_ menuPanel;
	public PromptPopup_ prompt;
	public BackgroundButtonControl yesBtn;
	public BackgroundButtonControl bbBtn;
	public BackgroundButtonControl rightBtn;
	/**
	 * Menu toggle backgrounds, created only on BlackBerry by the create handler;
	 * toggleRightBtnState reads them only on BlackBerry.
	 */
	public Background bgMenuClose_u;
	public Background bgMenuClose_f;
	public Background bgMenu_u;
	public Background bgMenu_f;

	///////////////////////////////////////////////////////
	// Init Methods
	///////////////////////////////////////////////////////
	public HeaderPanel_ _HeaderPanel_


	(

	) {
		try {
		_GarteNor = (GarteNor_)getApplication();

		// start creating controls
		topActionPanel = new ScreenHeaderPanel_(getApplication(), "topActionPanel")._ScreenHeaderPanel_();
		menuPanel = new MenuPanel_(getApplication(), "menuPanel")._MenuPanel_();
		bannerPic = new ImageControl(getApplication(), "bannerPic");
		bbBtn = new BackgroundButtonControl(getApplication(), "bbBtn");
		rightBtn = new BackgroundButtonControl(getApplication(), "rightBtn");
		backBtn = new BackgroundButtonControl(getApplication(), "backBtn");
		// The prompt is created here, but its message and confirm button are set in the create
		// handler.
		prompt = new PromptPopup_(getApplication(), "prompt")._PromptPopup_();
		yesBtn = new BackgroundButtonControl(getApplication(), "yesBtn");
		
		// base class/object initializations
		backBtn.addListener(this);
		addListener(this);
		yesBtn.addListener(this);
		bbBtn.addListener(this);
		rightBtn.addListener(this);

		// parent/base class init
		_I_TablePanel();

		// return self
		return this;

		} catch (Throwable t) {
			throw new VScriptRuntimeException("_HeaderPanel_", t);
		}
	} // end _HeaderPanel_()

	///////////////////////////////////////////////////////
	// Event Handlers
	///////////////////////////////////////////////////////

	public void onFocusLost(Control c) {

	} // end onFocusLost()

	public void onFocusGained(Control c) {

	} // end onFocusGained()

	/**
	 * Dispatches by control identity to one of four handlers; yesBtn clicks arrive here because
	 * yesBtn is handed to the prompt as its confirm button.
	 */
	public void onClick(Control c) {
	if( c == yesBtn) {
		yesBtn_onClick(c);
		return;
	}

	if( c == backBtn) {
		backBtn_onClick(c);
		return;
	}

	if( c == bbBtn) {
		bbBtn_onClick(c);
		return;
	}

	if( c == rightBtn) {
		rightBtn_onClick(c);
		return;
	}
	} // end onClick()

	/**
	 * Applies the application's default style to the panel's own Stylizable; applyVisualStyle
	 * routes only this panel's own widget here.
	 */
	public void HeaderPanel__applyVisualStyle(Widget w, Stylizable s) {
		try {
		s.applyVisualStyle(_GarteNor.defaultStyle);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("HeaderPanel__applyVisualStyle", t);
		}
	}

	public void HeaderPanel__onCreate(Container c) {
		try {
		int rightCap = 0;
		this.setColumnWidth(0, 0, 1);
		this.add(topActionPanel, "hfill=fill,vfill=fill");
		// Hands the three buttons to topActionPanel before their text, backgrounds and visibility
		// are set per device below.
		topActionPanel.setHeaderButtons(backBtn, rightBtn, bbBtn);
		
		// rightCap is the cap argument for the tiled right-button background on devices other than
		// BlackBerry: 15 for high-res iPhone, 6 for other high-res devices, 4 for low-res devices,
		// and 6 otherwise. For example, a low-res device gets
		// `createHorizontalTiledImageRectangleBackground(image, 4, 4)`.
		if(_GarteNor.isHighResDevice()) {
			if(ApplicationDevice.isIPhone()) {
			   rightCap = 15;
				}
			else {
			   rightCap = 6;
		    }
			}
		else if(_GarteNor.isLowResDevice()) {
			rightCap = 4;
		}
		else {
			rightCap = 6;		
		}
		
		// On BlackBerry, rightBtn becomes the MENU toggle and starts with the close-style
		// backgrounds, bbBtn carries the sign-in/out text, and the back button is hidden. All four
		// menu backgrounds are built once here with arguments 8 and 20 and reused by
		// toggleRightBtnState.
		if( ApplicationDevice.isBlackberry() ) {
			rightBtn.setText("MENU  ");
			bbBtn.setText(_GarteNor.userSignedIn ? "SIGN OUT" : "SIGN IN");
			backBtn.setVisible(false);
			bgMenuClose_u = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderMenuClose_u.getImage(), 8, 20);
			bgMenuClose_f = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderMenuClose_f.getImage(), 8, 20);
			bgMenu_u = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderMenu_u.getImage(), 8, 20);
			bgMenu_f = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderMenu_f.getImage(), 8, 20);
			rightBtn.setBackground(bgMenuClose_u);
			rightBtn.setFocusedBackground(bgMenuClose_f);
		}
		else {
			// On other devices, rightBtn shows SIGN IN or SIGN OUT from the current sign-in flag,
			// and bbBtn is hidden.
			rightBtn.setText(_GarteNor.userSignedIn ? "SIGN OUT" : "SIGN IN");
			backBtn.setText("BACK");
			bbBtn.setVisible(false);
			rightBtn.setBackground(Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderRight_u.getImage(), rightCap, rightCap));
			rightBtn.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderRight_f.getImage(), rightCap, rightCap));		
		}
		// done adding screen title panel
		
		startNewRow();
		add(menuPanel, "hfill=fill,vfill=fill");
		
		// end menu panel
		startNewRow();
		SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
		separator.setHeight(5);
		add(separator, "hfill=fill,vfill=fill");
		
		// Links the sign-out prompt to yesBtn, so confirming in the prompt reaches yesBtn_onClick
		// through this panel's listener.
		prompt.setMessage(_GarteNor.Strings.messageSignOut.getString(), yesBtn);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("HeaderPanel__onCreate", t);
		}	} // end HeaderPanel__onCreate()

	///////////////////////////////////////////////////////
	// Listener Methods
	///////////////////////////////////////////////////////

	public void applyVisualStyle(Widget w, Stylizable s) {
		if( w == this) {
			HeaderPanel__applyVisualStyle(w, s);
			return;
		}

	} // end applyVisualStyle()

	/**
	 * A secondary screen is closed outright; on the main screen, the main stack panel steps back
	 * instead. Needs parentScreen from setParentScreen, since a null value also differs from
	 * mainScreen and takes the close branch.
	 */
	public void backBtn_onClick(Control c) {
		try {
		if(this.parentScreen != this._GarteNor.mainScreen)
			{
			this.parentScreen.close();
			return;
			}
		else
			{
			this._GarteNor.mainStackPanel.goBack();
			}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("backBtn_onClick", t);
		}
	} // end backBtn_onClick()

	/**
	 * Visible only on BlackBerry, where it takes over the sign-in/out role from rightBtn.
	 */
	public void bbBtn_onClick(Control c) {
		try {
		signInOrOut();
		} catch (Throwable t) {
		throw new VScriptRuntimeException("bbBtn_onClick", t);
		}
	} // end bbBtn_onClick()

	public void onCreate(Container c) {
		if(c == this) {
			HeaderPanel__onCreate(c);
			return;
		}
	} // end onCreate()

	public void onOpen(Container c) {
	} // end onOpen()

	public void onClose(Container c) {
	} // end onClose()

	public void onDeactivate(Container c) {
	} // end onDeactivate()

	public void onActivate(Container c) {
	} // end onActivate()

	///////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////

	public void refreshPanel() {
		// Refreshes only on iPhone; on any other device the call has no effect.
		try {
		if(ApplicationDevice.isIPhone()) {
			refresh();
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("refreshPanel", t);
		}
	}

	/**
	 * On BlackBerry, flips the menu toolbar and lays this panel out again so the change in height
	 * takes effect; on other devices, the same button signs in or out.
	 */
	public void rightBtn_onClick(Control c) {
		try {
		if(ApplicationDevice.isBlackberry() ) {
			this.menuPanel.setToolbarVisible(!this.menuPanel.isToolbarVisible());
			this.layout();
		}
		else {
				signInOrOut();
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("rightBtn_onClick", t);
		}
	}

	public void setAccountPanelVisible(boolean b) {
	}

	/**
	 * Ignored on BlackBerry, where the create handler hides the back button.
	 */
	public void setBackButtonVisible(boolean b) {
		try {
		if(!ApplicationDevice.isBlackberry())
			this.backBtn.setVisible(b);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setBackButtonVisible", t);
		}
	}

	/**
	 * Updates whichever button carries the sign-in/out text on this device; the text set at
	 * creation comes from `_GarteNor.userSignedIn`, and each later call overwrites it.
	 */
	public void setLoggedIn(boolean b) {
		try {
		if( !ApplicationDevice.isBlackberry() ) {
			rightBtn.setText(b ? "SIGN OUT" : "SIGN IN");
		}
		else {
			bbBtn.setText(b ? "SIGN OUT" : "SIGN IN");
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setLoggedIn", t);
		}
	}

	/**
	 * rightBtn is shown or hidden on every device, while bbBtn follows only on BlackBerry, since
	 * it stays hidden elsewhere.
	 */
	public void setMenuButtonVisible(boolean b) {
		try {
		this.rightBtn.setVisible(b);
		if(ApplicationDevice.isBlackberry())
			bbBtn.setVisible(b);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setMenuButtonVisible", t);
		}
	}

	/**
	 * Must be called before any button click, because back, sign-in and sign-out close this screen
	 * or show the prompt on it; the menu panel receives the same screen.
	 */
	public void setParentScreen(Screen s) {
		try {
		this.parentScreen = s;
		menuPanel.setParentScreen(s);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setParentScreen", t);
		}
	}

	public void setScreenBannerText(String s) {
		try {
			topActionPanel.setScreenBannerText(s);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setScreenBannerText", t);
		}
	}

	/**
	 * When signed out, it records ACCOUNTS and ACCOUNTS_SUMMARY as the destination, switches the
	 * main screen to the SIGN_IN username view, and closes a secondary parent screen. When signed
	 * in, it only shows the confirmation prompt on the parent screen; the sign-out itself waits
	 * for yesBtn.
	 */
	public void signInOrOut() {
		try {
		if( !this._GarteNor.userSignedIn) {
			this._GarteNor.targetView = this._GarteNor.ACCOUNTS;
			this._GarteNor.targetPanel = this._GarteNor.ACCOUNTS_SUMMARY;
			this._GarteNor.mainScreen.setViewPanel(this._GarteNor.SIGN_IN, this._GarteNor.SIGN_IN_USERNAME);
			if( this.parentScreen != _GarteNor.mainScreen) {
				this.parentScreen.close();
			}
		}
		else {
			parentScreen.showPopup(prompt, 0, 0, 1, 0, 1, false);
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("signInOrOut", t);
		}
	}

	/**
	 * With isClosed true, restores the close-style backgrounds set at creation; with false,
	 * switches to the menu backgrounds. On devices other than BlackBerry it does nothing.
	 */
	public void toggleRightBtnState(boolean isClosed) {
		try {
		if( ApplicationDevice.isBlackberry() ) {
			if(isClosed) {
			 rightBtn.setBackground(bgMenuClose_u);
			 rightBtn.setFocusedBackground(bgMenuClose_f);
			}
			else {
			 rightBtn.setBackground(bgMenu_u);
			 rightBtn.setFocusedBackground(bgMenu_f);
			}
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("toggleRightBtnState", t);
		}
	}

	/**
	 * Hides the prompt before signing out, then closes the parent screen unless it is the main
	 * screen, which stays open.
	 */
	public void yesBtn_onClick(Control c) {
		try {
		this.prompt.hide(0);
		_GarteNor.signOut();
		if(parentScreen != _GarteNor.mainScreen) {
			parentScreen.close();
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("yesBtn_onClick", t);
		}
	}
}
