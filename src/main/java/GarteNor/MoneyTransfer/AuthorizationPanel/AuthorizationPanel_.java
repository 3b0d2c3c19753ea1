/*
 * Builds and refreshes the authorization box for a money transfer: a header, then a checkbox
 * beside a wrapped message, drawn on a tiled image background inside a white frame, with a blank
 * strip below. After construction, _AuthorizationPanel_ must be called; it creates the child
 * widgets and registers the panel as its own container listener. The layout is only built when
 * onCreate later fires for this panel. update resets the checkbox and fills the labels for a given
 * amount, and destroy unregisters the listener before the base teardown. Every failure is rethrown
 * wrapped in VScriptRuntimeException naming the method.
 */
package GarteNor.MoneyTransfer.AuthorizationPanel;

import GarteNor.CheckBoxPanel.CheckBoxPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Authorization Panel
 *  
 */
public class AuthorizationPanel_ extends TablePanel implements ContainerListener {
	public GarteNor_ _GarteNor;
	public TablePanel simplePanel;
	public CheckBoxPanel_ authCheckBox;
	public LabelControl authHeaderLabel;
	public LabelControl authMsgLabel;
	
	/**
	 * Only passes through to the base panel; all fields stay null until _AuthorizationPanel_ runs.
	 */
	public AuthorizationPanel_(UIApplication app, String sName) {
		super(app, sName);
	}

	/** Destroy method.*/
	public void destroy() {
		try {
			// Removes this panel as its own listener first, then lets the base class tear down.
			_D_AuthorizationPanel_();
			super.destroy();
		}
		catch(Throwable t) {
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	public AuthorizationPanel_	_D_AuthorizationPanel_(){
		try {
			removeListener(this);
		}
		catch(Throwable t) {
			throw new VScriptRuntimeException("_D_AuthorizationPanel_", t);
		}
		return this;
	}

	public AuthorizationPanel_	_AuthorizationPanel_(){
		try {
			// Fails, wrapped, if the application is not a GarteNor_.
			_GarteNor = (GarteNor_) getApplication();
			
			simplePanel = new TablePanel(getApplication(), "simplePanel");
			authCheckBox = new CheckBoxPanel_(getApplication(), "authCheckBox")._CheckBoxPanel_();
			authHeaderLabel = new LabelControl(getApplication(), "authHeaderLabel");
			authMsgLabel = new LabelControl(getApplication(), "authMsgLabel");
			addListener(this);
			_I_TablePanel();
		}
		catch(Throwable t) {
			throw new VScriptRuntimeException("_AuthorizationPanel_", t);
		}
		return this;
	}


	public void AuthorizationPanel__onCreate(com.telrebex.application.toolkit.ui.Container container) {
		try {
			setColumnWidth(0, 0, 1);
			TablePanel authPanel = new TablePanel(getApplication(), "authPanel");
			int authCapL;
			int authCapR;
			int topInsets = 0;
			int separatorHeight =0;
			if (_GarteNor.isHighResDevice()) {
				authCapL = 35;
			} else if (_GarteNor.isLowResDevice()) {
				authCapL = 16;
			} else {
				authCapL = 22;
			}
			
			if (_GarteNor.isHighResDevice()) {
				authCapR = 35;
			} else if (_GarteNor.isLowResDevice()) {
				authCapR = 16;
			} else {
				authCapR = 8;
			}
			
			// Platform spacing for the message block. BlackBerry uses an inset of 5 and a
			// separator of 28. Android uses a separator of 32, with an inset of 15 only on
			// high-res. Any other platform uses 2 and 32. For example, a low-res Android device
			// keeps topInsets 0 and separatorHeight 32.
			if (ApplicationDevice.isBlackberry()) {
				topInsets = 5;
				separatorHeight = 28;
			} else if (ApplicationDevice.isAndroid()) {
				if (_GarteNor.isHighResDevice()) {
					topInsets = 15;
				}
				separatorHeight = 32;
			} else {
				topInsets = 2;
				separatorHeight = 32;
			}
			Background authBackground = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgAuthorization.getImage(), authCapL, authCapR);
			authPanel.setBackground(authBackground);		
			// The row height follows the height of the background image.
			authPanel.setRowHeight(0, 1, _GarteNor.Images.bgAuthorization.getImage().getHeight());
			authPanel.setColumnWidth(0, 0, 1);
			authPanel.setHGap(_GarteNor.isHighResDevice() ? 30 : 20);
			
			TablePanel authMsgPanel = new TablePanel(getApplication(), "authMsgPanel");
			authMsgPanel.setHGap(5);
			authMsgPanel.setInsets(topInsets, 0, 0, 0);
			
            // The header and separator each span both columns, so the checkbox and message can
            // share the row started below.
            authHeaderLabel.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
            authMsgPanel.add(authHeaderLabel, "colspan=2,hfill=fill");
            SeparatorControl authMsgSeparator = new SeparatorControl(getApplication(), "authMsgSeparator");
            authMsgSeparator.setHeight(separatorHeight);
            authMsgPanel.add(authMsgSeparator, "colspan=2,hfill=fill");

            authMsgPanel.startNewRow();
            authMsgPanel.add(authCheckBox, "valign=top,halign=left");
			authMsgLabel.setWordWrapWidth(2, _GarteNor.isHighResDevice() ? 80 : 68);
			authMsgLabel.setFont(_GarteNor.defaultStyle.authorizeFont);

			authMsgPanel.add(authMsgLabel, "hfill=fill,vfill=fill");
			// Column 1, holding the message, gets the value 1 used for the filling columns
			// elsewhere; the checkbox column gets 0.
			authMsgPanel.setColumnWidth(0, 0, 0);
			authMsgPanel.setColumnWidth(1, 0, 1);
			
			authPanel.add(authMsgPanel, "hfill=fill,vfill=fill");
			
			TablePanel boxPanel = new TablePanel(getApplication(), "boxPanel");
			boxPanel.setBackColor(ApplicationColors.White);
			boxPanel.setHGap(10);
			boxPanel.setColumnWidth(0, 0, 1);
			// startNewRow returns the new row's index, which is made a 10-high empty spacer above
			// the row holding authPanel.
			boxPanel.setRowHeight(boxPanel.startNewRow(), 1, 10);
			boxPanel.startNewRow();
			boxPanel.add(authPanel,"hfill=fill,vfill=fill");

			add(boxPanel, "hfill=fill,vfill=fill");
			// The second row of this panel is a white strip holding a 10-high separator under the
			// box.
			startNewRow();
			TablePanel blankPanel = new TablePanel(getApplication(), "blankPanel");
			SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
			separator.setHeight(10);
			blankPanel.setBackColor(ApplicationColors.White);

			blankPanel.add(separator, "hfill=fill");
			add(blankPanel, "hfill=fill,vfill=fill");
		}
		catch(Throwable th) {
			throw new VScriptRuntimeException("AuthorizationPanel__onCreate", th);
		}
	}

	/* *
	 * Override method for Stylizable. @param widget - the
	 * Widget @param style - a style
	 */
	public void applyVisualStyle(Widget widget, Stylizable style) {
	}

	/* *
	 * Override method for ContainerListener. Builds the panel
	 * when it is created. @param container -
	 * The container owning the panel.
	 */
	@Override
	public void onCreate(Container container) {
		// Builds the layout only when the created container is this panel.
		if (container == this) {
			AuthorizationPanel__onCreate(container);
		}
	}

	/* *
	 * Override method for ContainerListener. @param container -
	 * The container owning the panel.
	 */
	public void onOpen(Container container) {
	}

	/* *
	 * Override method for ContainerListener. @param container -
	 * The container owning the panel.
	 */
	public void onClose(Container container) {
	}

	/* *
	 * Override method for ContainerListener. @param container -
	 * The container owning the panel.
	 */
	public void onDeactivate(Container container) {
	}

	/* *
	 * Override method for ContainerListener. @param container -
	 * The container owning the panel.
	 */
	public void onActivate(Container container) {
	}
	/**
	 * Clears the checkbox on every call, so an earlier tick does not carry over. The {0}
	 * placeholder is replaced with amount; for example, authText "Send {0}?" with amount "50.00"
	 * gives "Send 50.00?".
	 */
	public void update(String amount, String authText) {
		try {
			authCheckBox.setChecked(false);
			authHeaderLabel.setText("Authorize Transfer");
			// An empty authText falls back to the application's default message; a null one throws
			// and is wrapped.
			if(authText.equals(""))
				authMsgLabel.setText(StringUtils.replace(_GarteNor.Strings.messageTransferSimpleAuthText.getString(),"{0}", amount));
			else
				authMsgLabel.setText(StringUtils.replace(authText,"{0}", amount));
			// Refreshes the panel after the checkbox and label text have changed.
			refresh();
		}
		catch(Throwable t) {
			throw new VScriptRuntimeException("update", t);
		}
	}


	

}
