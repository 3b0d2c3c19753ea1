/*
 * Shows an informational popup about an optional upgrade with a "Don't show this again" check box
 * and an OK button. _UpgradePopup_ must run after the constructor to create the controls,
 * including the check box panel. It also registers this object as listener for the OK button and
 * for its own container events; destroy removes both registrations. The layout is built when
 * onCreate fires for this popup. Pressing OK stores or clears the saved-version property according
 * to the check box, hides the popup and continues with the application's agreement check.
 */
package GarteNor.UpgradePopup;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.CheckBoxPanel.CheckBoxPanel_;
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

public class UpgradePopup_ extends Popup implements ContainerListener, ControlActionListener {
	public UpgradePopup_(UIApplication application, String name) {
		super(application, name);
	}

	/**
	 * Listeners are removed in _D_UpgradePopup_, then the base destroy runs; a failure at either
	 * step is rethrown as VScriptRuntimeException labelled "destroy".
	 */
	public void destroy() {
		try {
			this._D_UpgradePopup_();
			super.destroy();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("destroy", e);
		}
	}

	/**
	 * _D_Popup runs outside the try; if _UpgradePopup_ never ran, okBtn is null and the removal
	 * fails inside the try, surfacing as VScriptRuntimeException.
	 */
	public UpgradePopup_ _D_UpgradePopup_() {
		this._D_Popup();

		try {
			this.okBtn.removeListener(this);
			this.removeListener(this);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_D_UpgradePopup_", e);
		}

		return this;
	}

	/**
	 * Returns this for chaining onto the constructor; controls exist before onCreate because both
	 * the layout code and okBtn_onClick use them.
	 */
	public UpgradePopup_ _UpgradePopup_() {
		try {
			_GarteNor = (GarteNor_) getApplication();

			messageLabel = new LabelControl(getApplication(), "messageLabel");
			imagePic = new ImageControl(getApplication(), "imagePic");
			okBtn = new BackgroundButtonControl(getApplication(), "okBtn");
			rememberCheckBox = new CheckBoxPanel_(getApplication(), "rememberCheckBox")._CheckBoxPanel_();

			okBtn.addListener(this);
			this.addListener(this);

			_I_Popup();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_UpgradePopup_", e);
		}

		return this;
	}

	public void onFocusLost(Control source) {
	}

	public void onFocusGained(Control source) {
	}

	public void onClick(Control source) {
		if (source == this.okBtn)
			this.okBtn_onClick(source);
	}

	/**
	 * Icon and text are fixed here rather than supplied by callers: the info icon and the
	 * application's optional-upgrade string.
	 */
	public void UpgradePopup__onCreate(Container source) {
		try {
			// Container :: Create Controls and Sub-panels --------------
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
			imagePic.setImage(_GarteNor.Images.iconMessageInfo.getImage());

			messagePanel.add(messageLabel);
			messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
			messageLabel.setWordWrapWidth(2, 60);
			messageLabel.setText(_GarteNor.Strings.messageOptionalUpgrade.getString());

			popupPanel.add(messagePanel);
			popupPanel.startNewRow();

			// The check box and its label share one row, with the label filling the remaining
			// width.
			TablePanel rememberPanel = new TablePanel(getApplication(), "rememberPanel");
			rememberPanel.add(rememberCheckBox, "valign=top");

			LabelControl label = new LabelControl(getApplication(), "label");

			label.setFont(_GarteNor.defaultStyle.labelFont);
			label.setText("Don't show this again.");

			rememberPanel.add(label, "valign=bottom,hfill=fill");
			popupPanel.add(rememberPanel, "hfill=fill,vfill=fill");
			popupPanel.startNewRow();

			ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();

			buttonPanel.updateForPopup(true);

			buttonPanel.addButton(okBtn, "OK");

			popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
			this.add(popupPanel, "halign=center,valign=center");
			this.setRowHeight(0, 0, 1);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("UpgradePopup__onCreate", e);
		}
	}

	public void applyVisualStyle(Widget source, Stylizable style) {
	}

	/**
	 * Checked stores SHAREBUILDER_SAVED_VERSION as true; unchecked removes it, so an earlier saved
	 * choice is cleared when the box is left unchecked. The property is updated before the popup
	 * hides and before checkAgreementStatus runs.
	 */
	public void okBtn_onClick(Control c) {
		try {
			if (rememberCheckBox.getChecked())
				_GarteNor.getProperties().setBoolean("SHAREBUILDER_SAVED_VERSION", true);
			else
				_GarteNor.getProperties().removeProperty("SHAREBUILDER_SAVED_VERSION");
			hide(0);
			_GarteNor.checkAgreementStatus();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("okBtn_onClick", e);
		}
	}

	/**
	 * Filters on source because this popup registers as its own listener.
	 */
	public void onCreate(Container source) {
		if (source == this)
			this.UpgradePopup__onCreate(source);
	}

	public void onOpen(Container source) {
	}

	public void onClose(Container source) {
	}

	public void onDeactivate(Container source) {
	}

	public void onActivate(Container source) {
	}

	public GarteNor_ _GarteNor;
	public LabelControl messageLabel;
	public ImageControl imagePic;
	public BackgroundButtonControl okBtn;
	/**
	 * Read through getChecked in okBtn_onClick to decide whether the choice is saved.
	 */
	public CheckBoxPanel_ rememberCheckBox;
}
