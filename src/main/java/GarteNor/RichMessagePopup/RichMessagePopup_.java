/*
 * Shows a popup with an icon, a rich-text message and one OK button that hides it. Setup has three
 * steps: the constructor, then _RichMessagePopup_, which creates the controls and registers
 * listeners, then the toolkit's onCreate callback, which lays the controls out in nested table
 * panels. setMessage fills the label and picks the icon. destroy removes the listener links before
 * the base popup is torn down.
 */
package GarteNor.RichMessagePopup;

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

public class RichMessagePopup_ extends Popup implements ContainerListener,
		ControlActionListener {
	public ImageControl imagePic;
	public RichLabelControl messageLabel;
	public BackgroundButtonControl okBtn;
	public GarteNor_ _GarteNor;

	public RichMessagePopup_(UIApplication app, String name) {
		super(app, name);
	}

	/**
	 * Tears down this popup's links first, then runs the base destroy; any failure is rethrown
	 * wrapped under this method's name.
	 */
	public void destroy() {
		try {
			_D_RichMessagePopup_();
			super.destroy();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("destroy", e);
		}
	}

	/**
	 * Runs _D_Popup before removing the listeners. okBtn is null unless _RichMessagePopup_ ran,
	 * and then this fails wrapped.
	 */
	public RichMessagePopup_ _D_RichMessagePopup_() {
		_D_Popup();
		try {
			okBtn.removeListener(this);
			this.removeListener(this);
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_D_RichMessagePopup_", e);
		}
	}

	/**
	 * Must run after the constructor and before onCreate or setMessage, since both use the fields
	 * set here. It returns this so it can be chained onto the constructor, as ButtonPanelEx_ is
	 * below.
	 */
	public RichMessagePopup_ _RichMessagePopup_() {
		try {
			// Fails with a wrapped ClassCastException unless the application is a
			// GarteNor_.
			_GarteNor = (GarteNor_) getApplication();

			messageLabel = _GarteNor.createAutoFormatRichLabel(60);

			imagePic = new ImageControl(getApplication(), "imagePic");
			okBtn = new BackgroundButtonControl(getApplication(), "okBtn");
			// Both registrations are needed: okBtn's lets onClick see the button, and this popup's
			// lets onCreate run the layout.
			okBtn.addListener(this);
			this.addListener(this);
			_I_Popup();
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_RichMessagePopup_", e);
		}
	}

	public void onFocusLost(Control control) {

	}

	public void onFocusGained(Control control) {

	}

	/**
	 * Clicks from any control other than okBtn are ignored.
	 */
	public void onClick(Control control) {
		if (control == okBtn) {
			okBtn_onClick(control);
		}

	}

	/**
	 * popupPanel holds messagePanel, with the image beside the label, in its first row and the
	 * button panel in its second row, and is centred in the popup.
	 */
	public void RichMessagePopup__onCreate(Container container) {
		try {
			this.setColumnWidth(0, 0, 1);
			TablePanel popupPanel = new TablePanel(getApplication(),
					"popupPanel");
			popupPanel.setBackground(Background
					.createColorRoundedBackground(Colors_.INGBgTable));
			popupPanel.setColumnWidth(0, 2, 80);
			popupPanel.setVGap(5);
			popupPanel.setHGap(5);
			TablePanel messagePanel = new TablePanel(getApplication(),
					"messagePanel");
			messagePanel.setHGap(5);
			messagePanel.setVGap(5);
			TablePanel picPanel = new TablePanel(getApplication(), "picPanel");
			// The vertical gap is 5 on Blackberry devices and 10 elsewhere.
			picPanel
					.setVGap(ApplicationDevice.isBlackberry() ? 5 : 10);
			picPanel.add(imagePic, "hfill=fill");
			messagePanel.add(picPanel, "valign=top");
			messagePanel.add(messageLabel);
			messageLabel
					.setFont(_GarteNor.defaultStyle.largeLabelFont);
			popupPanel.add(messagePanel);
			popupPanel.setRowHeight(0, 0, 1);
			popupPanel.startNewRow();
			ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(),
					"buttonPanel")._ButtonPanelEx_();
			buttonPanel.updateForPopup(true);
			buttonPanel.addButton(okBtn, "OK");
			popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
			this.add(popupPanel, "halign=center,valign=center");
			this.setRowHeight(0, 0, 1);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("RichMessagePopup__onCreate", e);
		}
	}

	public void applyVisualStyle(Widget widget, Stylizable style) {

	}

	public void okBtn_onClick(Control c) {
		try {
			this.hide(0);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("okBtn_onClick", e);
		}
	}

	/**
	 * Layout runs only when the created container is this popup itself.
	 */
	public void onCreate(Container c) {
		if (c == this) {
			RichMessagePopup__onCreate(c);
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
	 * The text goes through tagify before display. A kind of 0, 1 or 2 selects the info, warning
	 * or error icon. Any other value, such as 3 or -1, leaves imagePic's current image unchanged.
	 */
	public void setMessage(String message, int kind) {
		try {
			messageLabel.setText(_GarteNor.tagify(message));
			switch (kind) {
			case 0:
				imagePic.setImage(_GarteNor.Images.iconMessageInfo
						.getImage());
				break;
			case 1:
				imagePic.setImage(_GarteNor.Images.iconMessageWarning
						.getImage());
				break;
			case 2:
				imagePic.setImage(_GarteNor.Images.iconMessageError
						.getImage());
				break;
			default:
				break;
			}
		} catch (Throwable e) {
			throw new VScriptRuntimeException("setMessage", e);
		}
	}
}
