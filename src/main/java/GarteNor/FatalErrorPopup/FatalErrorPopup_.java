/*
 * Popup that shows an icon and a message with one OK button, and shuts the application down when
 * OK is pressed. The init method creates the label, image and button, and registers the popup as
 * the listener for its own container events and for the button's clicks. The layout is built only
 * when the popup's create event reaches onCreate. Callers set the text and icon through either
 * setMessage overload. Clicks on okBtn flow through onClick to okBtn_onClick, which hides the
 * popup and then calls `GarteNor_.shutdown()`.
 */
package GarteNor.FatalErrorPopup;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FatalErrorPopup_ extends Popup implements ContainerListener, ControlActionListener {

	public FatalErrorPopup_(UIApplication app, String name) {
		super(app, name);
	}

	public void destroy() {
		try {
		_D_FatalErrorPopup_();
		super.destroy();
		} catch (Throwable t) {
		throw new VScriptRuntimeException("destroy", t);
		} // end try-catch
	} // end destroy()

	public FatalErrorPopup_ _D_FatalErrorPopup_




	(

	) {
// The Popup teardown runs before the listener removals and outside the try block, so an exception
// from it propagates unwrapped.
this._D_Popup()		;
		try {
		removeListener(this);
		okBtn.removeListener(this);
		return this;
		} catch (Throwable t) {
		throw new VScriptRuntimeException("_D_FatalErrorPopup_", t);
		} // end try-catch
	} // end _D_FatalErrorPopup_()

	///////////////////////////////////////////////////////
	// Instance and Global vars
	///////////////////////////////////////////////////////

	// INSTANCE controls
	public GarteNor_ _GarteNor;
	public LabelControl messageLabel;
	public ImageControl imagePic;
	/**
	 * Given the text OK by the button panel in the create handler; its click is the only action
	 * this popup handles.
	 */
	public BackgroundButtonControl okBtn;

	///////////////////////////////////////////////////////
	// Init Methods
	///////////////////////////////////////////////////////
	public FatalErrorPopup_ _FatalErrorPopup_


	(

	) {
		try {
		// Throws a wrapped exception if the running application is not a `GarteNor_`.
		_GarteNor = (GarteNor_)getApplication();

		// start creating controls
		messageLabel = new LabelControl(getApplication(), "messageLabel");
		imagePic = new ImageControl(getApplication(), "imagePic");
		okBtn = new BackgroundButtonControl(getApplication(), "okBtn");
		
		// base class/object initializations
		addListener(this);
		okBtn.addListener(this);

		// parent/base class init
		_I_Popup();

		// return self
		return this;

		} catch (Throwable t) {
			throw new VScriptRuntimeException("_FatalErrorPopup_", t);
		}
	} // end _FatalErrorPopup_()

	///////////////////////////////////////////////////////
	// Event Handlers
	///////////////////////////////////////////////////////

	public void onFocusLost(Control c) {

	} // end onFocusLost()

	public void onFocusGained(Control c) {

	} // end onFocusGained()

	/**
	 * Dispatches clicks by control identity; okBtn is the only control registered, so clicks from
	 * any other control fall through with no effect.
	 */
	public void onClick(Control c) {
	if( c == okBtn) {
		okBtn_onClick(c);
		return;
	}
	} // end onClick()

	/**
	 * Builds one centered block with two rows inside: the icon-and-message row, then the button
	 * row.
	 */
	public void FatalErrorPopup__onCreate(Container c) {
		try {
		this.setColumnWidth(0, 0, 1);
		TablePanel popupPanel = new TablePanel(getApplication(), "popupPanel");
		// Rounded background in `Colors_.INGBgTable` behind the whole message-and-button block.
		popupPanel.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));
		popupPanel.setColumnWidth(0,2,80);
		popupPanel.setVGap(5);
		popupPanel.setHGap(5);
		
		TablePanel messagePanel = new TablePanel(getApplication(), "messagePanel");
		messagePanel.setHGap(5);
		messagePanel.setVGap(5);
		// The icon is top-aligned, so a long message that wraps grows downward beside it rather
		// than pulling the icon to its middle.
		messagePanel.add(imagePic,"valign=top");
		messagePanel.add(messageLabel);
		messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
		
		messageLabel.setWordWrapWidth(2,60);
		popupPanel.add(messagePanel);
		
		// start a new row TablePanel popupPanel
		popupPanel.startNewRow();
		
		// The button panel is switched to popup mode before okBtn is added with the text OK; the
		// button keeps this popup as its click listener.
		ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
		buttonPanel.updateForPopup(true);
		buttonPanel.addButton(okBtn, "OK");
		
		// done adding to sub panel; add to top-level row/column
		popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
		
		// done adding this panel to base panel
		add(popupPanel, "halign=center,valign=center");
		
		this.setRowHeight(0, 0, 1);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("FatalErrorPopup__onCreate", t);
		}	} // end FatalErrorPopup__onCreate()

	///////////////////////////////////////////////////////
	// Listener Methods
	///////////////////////////////////////////////////////

	public void applyVisualStyle(Widget w, Stylizable s) {
	} // end applyVisualStyle()

	/**
	 * Hides the popup first, then shuts the application down.
	 */
	public void okBtn_onClick(Control c) {
		try {
		this.hide(0);
		_GarteNor.shutdown();
		} catch (Throwable t) {
		throw new VScriptRuntimeException("okBtn_onClick", t);
		}
	} // end okBtn_onClick()

	public void onCreate(Container c) {
		if(c == this) {
			FatalErrorPopup__onCreate(c);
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

	public void setMessage(String msg) {
		try {
		// This form always uses the error icon, setting it before the text.
		imagePic.setImage(this._GarteNor.Images.iconMessageError.getImage());
		messageLabel.setText(msg);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setMessage", t);
		}
	}

	/**
	 * The type argument selects the icon: 0 for info, 1 for warning, 2 for error. Any other value
	 * sets the text but leaves the previously shown image unchanged.
	 */
	public void setMessage(String msg, int type) {
		try {
		messageLabel.setText(msg);
		switch(type) {
			case 0:
			     imagePic.setImage(this._GarteNor.Images.iconMessageInfo.getImage());
			     break;
			case 1:
			     imagePic.setImage(this._GarteNor.Images.iconMessageWarning.getImage());
			     break;
			case 2:
			     imagePic.setImage(this._GarteNor.Images.iconMessageError.getImage());
			     break;
		}
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setMessage", t);
		}
	}
}
