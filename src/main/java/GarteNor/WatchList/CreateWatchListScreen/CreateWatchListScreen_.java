/*
 * Runs a screen where the user types a name for a new watch list and submits it with the add
 * button or the Enter key. Setup takes two steps: the constructor only passes its arguments
 * through, and _CreateWatchListScreen_ must then build the controls and register this object as a
 * listener on itself, the edit field and both buttons. The toolkit's onCreate callback later lays
 * those controls out. Each listener callback compares its source with the stored controls and
 * hands off to a per-control handler, which wraps any failure in VScriptRuntimeException under its
 * own name.
 */
package GarteNor.WatchList.CreateWatchListScreen;

import GarteNor.HeaderPanel.HeaderPanel_;
import GarteNor.GarteNor_;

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
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.EnterKeyActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CreateWatchListScreen_ extends Screen implements ContainerListener, ScreenListener, ControlActionListener, EnterKeyActionListener {
	
	public BackgroundButtonControl addBtn;
	public EditControl editField;
	public LabelControl watchListLabel;
	public HeaderPanel_ headerPanel;
	public BackgroundButtonControl backBtn;
	/**
	 * Set in _CreateWatchListScreen_ by casting the running application. Layout, styling, save and
	 * the back button all read shared styles, images and screens through it, so it must be set
	 * before any of them runs.
	 */
	public GarteNor_ _GarteNor;

	public CreateWatchListScreen_(UIApplication Application, String ScreenID) {
		super(Application, ScreenID);
	}

	@Override
	public void onStartOrientationChange(Screen screen, int orientation) {
	}

	@Override
	public void onOrientationLayoutChange(Screen screen, int orientation) {
	}

	@Override
	public void onEndChangeToFullScreen(Screen screen, Container container) {
	}

	@Override
	public void onInputEvent(Screen screen, InputEvent inputEvent) {
	}

	@Override
	public void onScreenKeyboardVisibilityChange(Screen screen, boolean b) {
	}

	@Override
	public void onScreenOrientationChange(Screen screen, int orientation) {
	}

	@Override
	public void onScreenOrientationChange(Screen screen, int fromOrientation, int toOrientation) {
	}

	@Override
	public void onMenuDisplay(Screen screen) {
	}

	@Override
	public void onEndChangeFromFullScreen(Screen screen, Container container) {
	}

	@Override
	public void onEndOrientationChange(Screen screen, int orientation) {
	}

	@Override
	public void onBeginChangeToFullScreen(Screen screen, Container container) {
	}

	@Override
	public void onBeginChangeFromFullScreen(Screen screen, Container container) {
	}

	/**
	 * Only changes coming from the edit field are acted on; value changes from any other control
	 * fall through with no effect.
	 */
	@Override
	public void onValueChange(Control source) {
		if (source == editField) {
			editField_onValueChange(source);
		}
	}

	@Override
	public void onEscapeKeyPressed(Control control) {
	}

	@Override
	public void onEnterKeyPressed(Control source) {
		if (source == editField) {
			editField_onEnterKeyPressed(source);
		}
	}

	@Override
	public void onFocusLost(Control control) {
	}

	@Override
	public void onFocusGained(Control control) {
	}

	/**
	 * The buttons are separate objects, so at most one of these two checks matches a given click.
	 */
	@Override
	public void onClick(Control source) {
		if (source == addBtn) {
			addBtn_onClick(source);
		}
		if (source == backBtn) {
			backBtn_onClick(source);
		}
	}

	/**
	 * Only the screen itself gets the application's default style here; widgets passed in as other
	 * sources are left alone.
	 */
	@Override
	public void applyVisualStyle(Widget source, Stylizable style) {
		if (source == this) {
			CreateWatchListScreen__applyVisualStyle(source, style);
		}
	}

	/**
	 * Listeners are removed before the base class is torn down, and a failure in either step
	 * surfaces as VScriptRuntimeException.
	 */
	@Override
	public void destroy() {
		try {
			_D_CreateWatchListScreen_();
			super.destroy();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("destroy", exception);
		}
	}

	/**
	 * Each removal mirrors one add call in _CreateWatchListScreen_: two on the screen, two on the
	 * edit field and one on each button. If either list is changed, the other must change with it.
	 */
	public CreateWatchListScreen_ _D_CreateWatchListScreen_() {
		_D_Screen();
		try {
			this.removeListener(this);
			this.removeListener(this);
			this.editField.removeListener(this);
			this.editField.removeListener(this);
			this.addBtn.removeListener(this);
			this.backBtn.removeListener(this);
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("_D_CreateWatchListScreen_", exception);
		}
		return this;
	}

	/**
	 * Must be called right after the constructor, before the screen is created, because onCreate
	 * and every handler dereference the fields set here. It returns this so that construction and
	 * setup can be chained, in the same way HeaderPanel_ is built below. _I_Screen runs last,
	 * after every listener is registered.
	 */
	public CreateWatchListScreen_ _CreateWatchListScreen_() {
		try {
			// If the application is not a GarteNor_, the cast fails and is rethrown
			// wrapped.
			this._GarteNor = (GarteNor_)this.getApplication();
			this.headerPanel = new HeaderPanel_(this.getApplication(), "headerPanel")._HeaderPanel_();
			this.watchListLabel = new LabelControl(this.getApplication(), "watchListLabel");
			this.backBtn = new BackgroundButtonControl(this.getApplication(), "backBtn");
			this.addBtn = new BackgroundButtonControl(this.getApplication(), "addBtn");
			this.editField = new EditControl(this.getApplication(), "editField");
			// These repeated registrations are each matched by a removal in
			// _D_CreateWatchListScreen_.
			this.addListener(this);
			this.addListener(this);
			this.editField.addListener(this);
			this.editField.addListener(this);
			this.addBtn.addListener(this);
			this.backBtn.addListener(this);
			this._I_Screen();
			return this;
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("_CreateWatchListScreen_", exception);
		}
	}

	/**
	 * Applies the application-wide defaultStyle, so it depends on _GarteNor having been set by the
	 * builder.
	 */
	public void CreateWatchListScreen__applyVisualStyle(Widget source, Stylizable style) {
		try {
			style.applyVisualStyle(this._GarteNor.defaultStyle);
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("CreateWatchListScreen__applyVisualStyle", exception);
		}
	}

	/**
	 * The add button and the Enter key both go through save, so both paths apply the same
	 * validation.
	 */
	public void addBtn_onClick(Control source) {
		try {
			this.save();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("addBtn_onClick", exception);
		}
	}

	public void editField_onEnterKeyPressed(Control source) {
		try {
			this.save();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("editField_onEnterKeyPressed", exception);
		}
	}

	/**
	 * Truncation keeps characters 0 to 24. For example, a 30-character paste is cut to its first
	 * 25. If setText raises another value change, the second pass sees exactly 25 characters and
	 * does nothing, so it cannot recurse.
	 */
	public void editField_onValueChange(Control source) {
		try {
			// Watch list names are limited to 25 characters
			String name = this.editField.getText();
			if (( name.length() > 25)) {
				this.editField.setText(name.substring(0, 25));
			}
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("editField_onValueChange", exception);
		}
	}

	/**
	 * Builds the layout from top to bottom: the header, then a 5-pixel separator, then a single
	 * row holding the input. Android devices get a second orientation call that uses the toolkit's
	 * landscape constant.
	 */
	public void CreateWatchListScreen__onCreate(Container source) {
		try {
			this.setSupportedScreenOrientations(1, 1);
			if (ApplicationDevice.isAndroid()) {
				this.setSupportedScreenOrientations(2, ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE);
			}
			this.setBackground(Background.createColorRectangleBackground(ApplicationColors.Black));
			this.add(this.headerPanel, "hfill=fill");
			this.headerPanel.setParentScreen(this._GarteNor.createWatchListScreen);
			this.headerPanel.setLoggedIn(this._GarteNor.userSignedIn);
			this.headerPanel.setScreenBannerText("WATCHLIST");
			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setHeight(5);
			this.add(separator, "hfill=fill,vfill=fill");
			// The row's columns are, in order: a 5-wide spacer, the edit field, a 3-wide spacer,
			// the add button and a 5-wide spacer. This order matches the column indices 0 to 4
			// passed to setColumnWidth below.
			TablePanel editPanel = new TablePanel(this.getApplication(), "editPanel");
			SeparatorControl separator1 = new SeparatorControl(this.getApplication(), "");
			separator1.setWidth(5);
			editPanel.add(separator1);
			this.editField.setInputMode(0);
			this.editField.setBackColor(ApplicationColors.White);
			this.editField.setFocusedForeColor(ApplicationColors.Black);
			this.editField.setFocusedBackColor(ApplicationColors.White);
			this.editField.setFont(this._GarteNor.defaultStyle.editLargeFont);
			editPanel.add(this.editField, "hfill=fill,vfill=fill");
			SeparatorControl separator2 = new SeparatorControl(this.getApplication(), "");
			separator2.setWidth(3);
			editPanel.add(separator2);
			this.addBtn.setImage(this._GarteNor.Images.btnAdd_u.getImage());
			this.addBtn.setFocusedImage(this._GarteNor.Images.btnAdd_f.getImage());
			editPanel.add(this.addBtn);
			SeparatorControl separator3 = new SeparatorControl(this.getApplication(), "");
			separator3.setWidth(5);
			editPanel.add(separator3);
			editPanel.setColumnWidth(0, 0, 0);
			// Column 1, the edit field, is the only column given a non-zero last argument; the
			// spacers and the button all get 0.
			editPanel.setColumnWidth(1, 0, 1);
			editPanel.setColumnWidth(2, 0, 0);
			editPanel.setColumnWidth(3, 0, 0);
			editPanel.setColumnWidth(4, 0, 0);
			this.add(editPanel, "hfill=fill");
			// Focus is set only after the field has been added to its panel, so the user can start
			// typing as soon as the screen appears.
			this.editField.setFocus();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("CreateWatchListScreen__onCreate", exception);
		}
	}

	/**
	 * Before closing, puts the watch list picker back on the index the watch list panel has
	 * stored. Cancelling creation therefore leaves the picker on the list that was selected
	 * before.
	 */
	public void backBtn_onClick(Control source) {
		try {
			this._GarteNor.watchListPanel.watchlistPicker.setSelectedIndex(this._GarteNor.watchListPanel.selectedWatchListIndex);
			this.close();
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("backBtn_onClick", exception);
		}
	}

	@Override
	public void onCreate(Container source) {
		if (source == this) {
			CreateWatchListScreen__onCreate(source);
		}
	}

	@Override
	public void onOpen(Container container) {
	}

	@Override
	public void onClose(Container container) {
	}

	@Override
	public void onDeactivate(Container container) {
	}

	@Override
	public void onActivate(Container container) {
	}

	/**
	 * Validates the trimmed text in order. Empty input such as "   " trims to "" and shows the
	 * first error. A name containing a double quote, |, <, > or ; (for example "Tech;Growth")
	 * shows the second error. Only a name that passes both checks is handed to the main screen.
	 * The method does not close this screen itself.
	 */
	public void save() {
		try {
			String value = this.editField.getText().trim();
			if (( value.length() == 0)) {
				this._GarteNor.showErrorMessage(this._GarteNor.createWatchListScreen, "Please enter a name for your new watch list.");
			} else if (( value.indexOf("\"") != -1) || 
				( value.indexOf("|") != -1) || 
				( value.indexOf("<") != -1) || 
				( value.indexOf(">") != -1) ||
				( value.indexOf(";") != -1)) {
				this._GarteNor.showErrorMessage(this._GarteNor.createWatchListScreen, "The Watch List name cannot contain invalid characters.");
			} else {
				// The name is stored on the watch list panel before createWatchList is called, so
				// it is already available while that call runs.
				this._GarteNor.watchListPanel.NEW_WATCHLIST_CREATED = value;
				this._GarteNor.mainScreen.createWatchList(value);
			}
		} catch (Throwable exception) {
			throw new VScriptRuntimeException("save", exception);
		}
	}
}
