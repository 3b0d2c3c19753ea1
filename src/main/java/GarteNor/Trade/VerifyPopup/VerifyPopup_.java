/*
 * Shows a message with a severity icon and one OK button; pressing OK closes the popup and
 * switches the main screen to a stored view and panel. After the constructor, _VerifyPopup_ must
 * run. It creates the controls, sets the default target and registers this object as listener for
 * its own container events and for the OK button. The layout is built later, when onCreate fires
 * for this popup. Callers set text and target with setMessage and setNextScreen before the user
 * presses OK.
 */
package GarteNor.Trade.VerifyPopup;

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

public class VerifyPopup_ extends Popup implements ContainerListener, ControlActionListener {
	public VerifyPopup_(UIApplication application, String name) {
		super(application, name);
	}

	/**
	 * Listeners are removed before the base Popup teardown; any failure, including a null okBtn
	 * when _VerifyPopup_ never ran, is rethrown as VScriptRuntimeException.
	 */
	public void destroy() {
		try {
			this._D_VerifyPopup_();
			super.destroy();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("destroy", e);
		}
	}

	/**
	 * _D_Popup runs outside the try, so its exceptions propagate unwrapped; the two removals
	 * mirror the registrations made in _VerifyPopup_.
	 */
	public VerifyPopup_ _D_VerifyPopup_() {
		this._D_Popup();

		try {
			this.removeListener(this);
			this.okBtn.removeListener(this);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_D_VerifyPopup_", e);
		}

		return this;
	}

	/**
	 * Returns this so it can be chained onto the constructor; controls are created here because
	 * the layout code and setMessage both use them.
	 */
	public VerifyPopup_ _VerifyPopup_() {
		try {
			_GarteNor = (GarteNor_) getApplication();

			messageLabel = new LabelControl(getApplication(), "messageLabel");
			imagePic = new ImageControl(getApplication(), "imagePic");
			okBtn = new BackgroundButtonControl(getApplication(), "okBtn");

			// Target used by okBtn_onClick when setNextScreen is never called.
			nextView = 100;
			nextPanel = 101;

			this.addListener(this);

			okBtn.addListener(this);

			_I_Popup();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_VerifyPopup_", e);
		}

		return this;
	}

	public void onFocusLost(Control source) {
	}

	public void onFocusGained(Control source) {
	}

	/**
	 * Only the OK button is handled; clicks from other controls are ignored.
	 */
	public void onClick(Control source) {
		if (source == this.okBtn)
			this.okBtn_onClick(source);
	}

	/**
	 * Builds a rounded table holding the icon beside the word-wrapped message, then a second row
	 * with the button panel carrying OK.
	 */
	public void VerifyPopup__onCreate(Container source) {
		try {
			this.setColumnWidth(0, 0, 1);

			TablePanel popupPanel = new TablePanel(getApplication(), "popupPanel");
			popupPanel.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));
			popupPanel.setColumnWidth(0, 2, 80);
			popupPanel.setVGap(5);
			popupPanel.setHGap(5);

			TablePanel messagePanel = new TablePanel(getApplication(), "messagePanel");
			messagePanel.setHGap(5);
			messagePanel.setVGap(5);

			messagePanel.add(imagePic, "valign=top");
			messagePanel.add(messageLabel);
			messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
			messageLabel.setWordWrapWidth(2, 60);

			popupPanel.add(messagePanel);
			popupPanel.startNewRow();

			ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();

			buttonPanel.updateForPopup(true);

			buttonPanel.addButton(okBtn, "OK");

			popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
			this.add(popupPanel, "halign=center,valign=center");
			this.setRowHeight(0, 0, 1);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("VerifyPopup__onCreate", e);
		}
	}

	public void applyVisualStyle(Widget source, Stylizable style) {
	}

	public void okBtn_onClick(Control c) {
		try {
			// The popup is hidden before the view switch, so it is already gone when the main
			// screen changes.
			this.hide(0);
			_GarteNor.mainScreen.setViewPanel(nextView, nextPanel);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("okBtn_onClick", e);
		}
	}

	/**
	 * The popup listens to itself, so only its own create event builds the layout.
	 */
	public void onCreate(Container source) {
		if (source == this)
			this.VerifyPopup__onCreate(source);
	}

	public void onOpen(Container source) {
	}

	public void onClose(Container source) {
	}

	public void onDeactivate(Container source) {
	}

	public void onActivate(Container source) {
	}

	/**
	 * Type 0, 1 and 2 pick the info, warning and error icons, so setMessage("x", 1) shows the
	 * warning icon; any other value updates only the text and keeps the previous image.
	 */
	public void setMessage(String message, int type) {
		try {
			messageLabel.setText(message);

			switch (type) {
			case 0:
				imagePic.setImage(_GarteNor.Images.iconMessageInfo.getImage());

				break;

			case 1:
				imagePic.setImage(_GarteNor.Images.iconMessageWarning.getImage());

				break;

			case 2:
				imagePic.setImage(_GarteNor.Images.iconMessageError.getImage());

				break;
			}

		} catch (Throwable e) {
			throw new VScriptRuntimeException("setMessage", e);
		}
	}

	/**
	 * Only stores the pair; nothing changes on screen until OK is pressed.
	 */
	public void setNextScreen(int viewName, int panelName) {
		try {
			nextView = viewName;
			nextPanel = panelName;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("setNextScreen", e);
		}
	}

	public GarteNor_ _GarteNor;
	public LabelControl messageLabel;
	public ImageControl imagePic;
	public BackgroundButtonControl okBtn;
	public int nextView;
	public int nextPanel;
}
