/*
 * Shows a prompt popup with a warning icon beside a rich-text message, above a button panel. The
 * constructor is followed by _RichPromptPopup_, which creates the controls and registers
 * listeners, and then the onCreate callback lays them out. The caller supplies the yes button
 * through the two-argument setMessage. This popup reacts only to noBtn, which hides it, so
 * handling the yes button is left to the caller.
 */
package GarteNor.RichPromptPopup;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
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
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class RichPromptPopup_ extends Popup implements ContainerListener,
		ControlActionListener {
	public BackgroundButtonControl noBtn;
	public ButtonPanelEx_ buttonPanel;
	public RichLabelControl messageLabel;
	public ImageControl imagePic;
	public GarteNor_ _GarteNor;

	public RichPromptPopup_(UIApplication app, String name) {
		super(app, name);
	}

	public void destroy() {
		try {
			_D_RichPromptPopup_();
			super.destroy();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("destroy", e);
		}
	}

	/**
	 * Removes the self-registration and noBtn's listener after _D_Popup. noBtn is null unless
	 * _RichPromptPopup_ ran, and then this fails wrapped.
	 */
	public RichPromptPopup_ _D_RichPromptPopup_() {
		_D_Popup();
		try {
			this.removeListener(this);
			noBtn.removeListener(this);
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_D_RichPromptPopup_", e);
		}
	}

	/**
	 * Fails with a wrapped exception unless the application is a GarteNor_. It must run before
	 * onCreate or setMessage, which use every field assigned here.
	 */
	public RichPromptPopup_ _RichPromptPopup_() {
		try {
			_GarteNor = (GarteNor_) getApplication();
			messageLabel = _GarteNor.createAutoFormatRichLabel(50);
			imagePic = new ImageControl(getApplication(), "imagePic");
			buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")
					._ButtonPanelEx_();
			noBtn = new BackgroundButtonControl(getApplication(), "noBtn");
			this.addListener(this);
			noBtn.addListener(this);
			_I_Popup();
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_RichPromptPopup_", e);
		}
	}

	public void onFocusLost(Control control) {

	}

	public void onFocusGained(Control control) {

	}

	/**
	 * Only noBtn is handled, because the yes button passed to setMessage is never registered with
	 * this listener.
	 */
	public void onClick(Control control) {
		if (control == noBtn) {
			noBtn_onClick(control);
		}

	}

	public void RichPromptPopup__onCreate(Container container) {
		try {
			this.setColumnWidth(0, 0, 1);
			// The panel column width is 66 on Blackberry devices and 80 elsewhere. The label width
			// set below likewise uses 50 or 60.
			int popupSize = ApplicationDevice.isBlackberry() ? 66 : 80;
			TablePanel popupPanel = new TablePanel(getApplication(),
					"popupPanel");
			popupPanel.setBackground(Background
					.createColorRoundedBackground(Colors_.INGBgTable));
			popupPanel.setColumnWidth(0, 2, popupSize);
			popupPanel.setVGap(5);
			popupPanel.setHGap(5);
			TablePanel messagePanel = new TablePanel(getApplication(),
					"messagePanel");
			messagePanel.setHGap(5);
			messagePanel.setVGap(5);
			// The icon is always the warning image, fixed at layout time rather than chosen per
			// message.
			imagePic.setImage(_GarteNor.Images.iconMessageWarning
					.getImage());
			messagePanel.add(imagePic, "valign=top");
			messagePanel.add(messageLabel);
			messageLabel
					.setFont(_GarteNor.defaultStyle.largeLabelFont);
			int i = ApplicationDevice.isBlackberry() ? 50 : 60;
			messageLabel.setWidthType(2, i);
			messagePanel.setRowHeight(0, 0, 1);
			popupPanel.add(messagePanel);
			popupPanel.startNewRow();
			// onCreate adds the button panel but no buttons; buttons appear only through the
			// two-argument setMessage.
			buttonPanel.updateForPopup(false);
			popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
			this.add(popupPanel, "halign=center,valign=center");
			this.setRowHeight(0, 0, 1);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("RichPromptPopup__onCreate", e);
		}
	}

	public void applyVisualStyle(Widget widget, Stylizable style) {

	}

	public void noBtn_onClick(Control c) {
		try {
			this.hide(0);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("noBtn_onClick", e);
		}
	}

	/**
	 * Layout runs only when the created container is this popup itself.
	 */
	public void onCreate(Container c) {
		if (c == this) {
			RichPromptPopup__onCreate(c);
		}
	}

	public void onOpen(Container container) {

	}

	public void onClose(Container container) {

	}

	public void onDeactivate(Container container) {

	}

	public void onActivate(Container container) {

	}

	/**
	 * Changes only the text, so the buttons stay as the two-argument overload left them.
	 */
	public void setMessage(String message) {
		try {
			messageLabel.setText(_GarteNor.tagify(message));
		} catch (Throwable e) {
			throw new VScriptRuntimeException("setMessage", e);
		}
	}

	/**
	 * Calls updateForPopup(false) again, then adds yesBtn labelled YES ahead of noBtn labelled NO,
	 * THANKS. Clicks on yesBtn never reach onClick here.
	 */
	public void setMessage(String message, BackgroundButtonControl yesBtn) {
		try {
			buttonPanel.updateForPopup(false);
			messageLabel.setText(_GarteNor.tagify(message));
			buttonPanel.addButton(yesBtn, "YES");
			buttonPanel.addButton(noBtn, "NO, THANKS");
		} catch (Throwable e) {
			throw new VScriptRuntimeException("setMessage", e);
		}
	}

}
