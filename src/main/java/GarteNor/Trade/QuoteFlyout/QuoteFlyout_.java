/*
 * Quote popup that shows one symbol's description, price, change with a direction arrow, bid, ask,
 * volume and quote time, plus a close button. _QuoteFlyout_ must run after the constructor to
 * create every control and register the listeners, because the fields stay null until then. When
 * the popup is created, onCreate routes to QuoteFlyout__onCreate, which picks device-specific
 * sizes and builds the nested table layout. After that, update fills the labels and setupColors
 * tints the change, while destroy reverses the listener registration. Every method wraps any
 * Throwable in a VScriptRuntimeException named after itself.
 */
package GarteNor.Trade.QuoteFlyout;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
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
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The popup is its own container and control listener, so lifecycle and click callbacks for this
 * popup and its close button all arrive here and are filtered by identity.
 */
public class QuoteFlyout_ extends Popup implements ContainerListener, ControlActionListener {

	public QuoteFlyout_(UIApplication oApp, String sName){
		super(oApp, sName);
	}

	public GarteNor_ _GarteNor;
	public BackgroundButtonControl closeBtn;
	public ImageControl arrowIndImage;
	public LabelControl askLabel, bidLabel, changeLabel, symbolDescLabel, volumeLabel, symbolLabel, priceLabel, exchangeTypeLabel, timeLabel, bidValue, askValue, volumeValue;
	public BackgroundButtonControl blankBtn;
	public TablePanel flyoutPanel;
	/**
	 * Cap sizes for the nine-part flyout background; the vertical value is also reused as an inset
	 * so the content stays clear of the background's edge.
	 */
	public int flyoutCapVertical;
	public int flyoutCapHorizontal;
	
	@Override
	public void destroy(){
		// This class's teardown runs before the superclass destroy, so listeners are removed while
		// the popup is still intact.
		try {
			_D_QuoteFlyout_();
			super.destroy();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("destroy", e);
		}
	}
	
	/**
	 * _D_Popup runs first, then the two listeners added in _QuoteFlyout_ are removed; if
	 * _QuoteFlyout_ never ran, closeBtn is null and the wrapped exception is thrown instead.
	 */
	public QuoteFlyout_ _D_QuoteFlyout_(){
		_D_Popup();
		try {
			closeBtn.removeListener(this);
			this.removeListener(this);

		} catch (Throwable e) {
			throw new VScriptRuntimeException("_D_QuoteFlyout_", e);
		}
		return this;
	}
	
	/**
	 * Returns this so creation and initialisation can be chained; the popup registers itself as
	 * its own container listener so onCreate reaches the layout code.
	 */
	public QuoteFlyout_ _QuoteFlyout_(){
		try {
			_GarteNor = (GarteNor_)this.getApplication();
			flyoutPanel = new TablePanel(this.getApplication(), "flyoutPanel");
			symbolDescLabel = new LabelControl(this.getApplication(), "symbolDescLabel");
			exchangeTypeLabel = new LabelControl(this.getApplication(), "exchangeTypeLabel");
			symbolLabel = new LabelControl(this.getApplication(), "symbolLabel");
			priceLabel = new LabelControl(this.getApplication(), "priceLabel");
			changeLabel = new LabelControl(this.getApplication(), "changeLabel");
			timeLabel = new LabelControl(this.getApplication(), "timeLabel");
			
			bidLabel = new LabelControl(this.getApplication(), "bidLabel");
			askLabel = new LabelControl(this.getApplication(), "askLabel");
			volumeLabel = new LabelControl(this.getApplication(), "volumeLabel");

			bidValue = new LabelControl(this.getApplication(), "bidValue");
			askValue = new LabelControl(this.getApplication(), "askValue");
			volumeValue = new LabelControl(this.getApplication(), "volumeValue");
			
			blankBtn = new BackgroundButtonControl(this.getApplication(), "blankBtn");
			closeBtn = new BackgroundButtonControl(this.getApplication(), "closeBtn");
			arrowIndImage = new ImageControl(this.getApplication(), "arrowIndImage");
			
			// Defaults that stay in effect only on devices matched by none of the three checks in
			// QuoteFlyout__onCreate.
			flyoutCapHorizontal = 5;
			flyoutCapVertical = 32;
			this.closeBtn.addListener(this);
			this.addListener(this);
			this._I_Popup();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_QuoteFlyout_", e);
		}
		return this;
	}
	
	public void onFocusLost(Control control) {
	}
	
	public void onFocusGained(Control control) {
	}
	
	/**
	 * Only the close button is acted on; a click from any other control is ignored.
	 */
	public void onClick(Control control) {
		if (control == closeBtn)
			closeBtn_onClick(control);
	}
	
	public void QuoteFlyout__onCreate(Container container){
		try {
			this.setColumnWidth(0, 0, 1);
			this.setRowHeight(0, 0, 1);
			int flyoutSizePct;
		
			// Worked case: on Android with a high-resolution screen the caps become 3 horizontal
			// and 24 vertical, while on a low-resolution BlackBerry they become 3 and 12.
			if (ApplicationDevice.isBlackberry()) {
				flyoutCapHorizontal = 3;
				if (_GarteNor.isLowResDevice()) {
					flyoutCapVertical = 12;
				} else {
					flyoutCapVertical = 19;
				}
			} else if (ApplicationDevice.isIPhone()) {
				flyoutCapHorizontal = 3;
				flyoutCapVertical = 19;
			} else if (ApplicationDevice.isAndroid()) {
				flyoutCapHorizontal = 3;
				if (_GarteNor.isHighResDevice()) {
					flyoutCapVertical = 24;
				} else {
					flyoutCapVertical = 19;
				}
			}
			// The caps are passed horizontal, vertical, vertical, horizontal, so opposite edges of
			// the image share one cap size.
			flyoutPanel.setBackground(Background.create9PartImageRectangleBackground(_GarteNor.Images.bgFlyout, flyoutCapHorizontal, flyoutCapVertical, flyoutCapVertical, flyoutCapHorizontal));
			
			if (ApplicationDevice.isBlackberry()) {
				flyoutSizePct = 78;
			} else {
				flyoutSizePct = 87;
			}
			
			// Column width is the pixel value of 78 percent on BlackBerry or 87 percent elsewhere,
			// plus 20.
			flyoutPanel.setColumnWidth(0, 1, _GarteNor.percentsToPixels(flyoutSizePct)+20);
			
			flyoutPanel.setInsets(0, 10, 0, 0);
			
			closeBtn.setImage(_GarteNor.Images.btnFlyoutClose_u.getImage());
			closeBtn.setFocusedImage(_GarteNor.Images.btnFlyoutClose_f.getImage());
			
			flyoutPanel.add(closeBtn, "halign=right,valign=top");
			flyoutPanel.startNewRow();
			
			symbolDescLabel.setFont(_GarteNor.defaultStyle.titleFont);
			symbolDescLabel.setForeColor(ApplicationColors.Black);
			
			priceLabel.setFont(_GarteNor.defaultStyle.quoteValueLargeFont);
			
			changeLabel.setFont(_GarteNor.defaultStyle.quoteValueMedFont);
			
			timeLabel.setFont(_GarteNor.defaultStyle.quoteInfoFont);
			
			
			// adding to the Info Panel
			TablePanel infoTblPanel = new TablePanel(this.getApplication(), "infoTblPanel");
			// Spans five columns to match the price row's five cells: price, separator, arrow,
			// separator and change.
			infoTblPanel.add(symbolDescLabel, "colspan=5,hfill=fill,vfill=fill,halign=left");
			infoTblPanel.startNewRow();
			infoTblPanel.add(priceLabel, "halign=left,valign=center");
			SeparatorControl s = new SeparatorControl(this.getApplication(), "s");
			s.setWidth(5);
			infoTblPanel.add(s);
			infoTblPanel.add(arrowIndImage, "halign=left,valign=center");
			SeparatorControl s1 = new SeparatorControl(this.getApplication(), "");
			s1.setWidth(5);
			infoTblPanel.add(s1);
			infoTblPanel.add(changeLabel, "halign=left,valign=top");
			infoTblPanel.startNewRow();
			
			bidLabel.setText("Bid");
			bidLabel.setFont(_GarteNor.defaultStyle.quoteInfoFont);
			bidLabel.setForeColor(Colors_.INGGrey);
			
			askLabel.setText("Ask");
			askLabel.setFont(_GarteNor.defaultStyle.quoteInfoFont);
			askLabel.setForeColor(Colors_.INGGrey);
			
			volumeLabel.setText("Volume");
			volumeLabel.setFont(_GarteNor.defaultStyle.quoteInfoFont);
			volumeLabel.setForeColor(Colors_.INGGrey);
		
			bidValue.setFont(_GarteNor.defaultStyle.titleFont);
			askValue.setFont(_GarteNor.defaultStyle.titleFont);
			volumeValue.setFont(_GarteNor.defaultStyle.titleFont);
			
			
			TablePanel quoteDetail = new TablePanel(this.getApplication(), "quoteDetail");
			// Reads flyoutCapVertical after the device adjustments above, so this inset matches
			// the background cap actually used.
			quoteDetail.setInsets(0, 0, 0, flyoutCapVertical);
			
			quoteDetail.add(bidLabel, "hfill=fill,halign=left");
			quoteDetail.add(askLabel, "hfill=fill,halign=left");
			quoteDetail.add(volumeLabel, "hfill=fill,halign=left");
			quoteDetail.startNewRow();
			
			quoteDetail.add(bidValue, "hfill=fill,halign=left");
			quoteDetail.add(askValue, "hfill=fill,halign=left");
			quoteDetail.add(volumeValue, "hfill=fill,halign=left");
			quoteDetail.startNewRow();
			int colWidthPct;
			
			// The three quote columns get the same width value so the bid, ask and volume headings
			// sit over their values.
			if (ApplicationDevice.isBlackberry()) {
				colWidthPct = 25;
			} else {
				colWidthPct = 29;
			}
			
			quoteDetail.setColumnWidth(0, 2, colWidthPct);
			quoteDetail.setColumnWidth(1, 2, colWidthPct);
			quoteDetail.setColumnWidth(2, 2, colWidthPct);
			
			infoTblPanel.add(quoteDetail, "colspan=5,hfill=fill,vfill=fill,halign=left");
			
			infoTblPanel.startNewRow();
			timeLabel.setForeColor(Colors_.INGGrey);
			infoTblPanel.add(timeLabel, "colspan=5,halign=left,valign=center");
			
			infoTblPanel.setVGap(5);
			infoTblPanel.setInsets(0, 0, 0, flyoutCapVertical);
			flyoutPanel.add(infoTblPanel, "hfill=fill,halign=right,valign=center");
			
			// The row index returned here is kept so the final spacer row can be given a height of
			// 10 once its cell is added.
			int rowSpacer = flyoutPanel.startNewRow();
			if (ApplicationDevice.isBlackberry() || ApplicationDevice.isAndroid()) {
				BackgroundButtonControl button = new BackgroundButtonControl(this.getApplication(), "button");
				button.setImage(_GarteNor.Images.emptyAnimation.getImage());
				button.setFocusedImage(_GarteNor.Images.emptyAnimation.getImage());
				flyoutPanel.add(button);
			} else {
				LabelControl label = new LabelControl(this.getApplication(), "label");
				flyoutPanel.add(label);
			}		           
			
			flyoutPanel.setRowHeight(rowSpacer, 1, 10);
			this.add(flyoutPanel, "halign=center,valign=center");
			
			// Sent each time the layout is built, which happens once per creation of this popup.
			_GarteNor.sendAnalyticsEvent("Trade", "Trade Now:Quote Module");
			
		} catch (Throwable e) {
			throw new VScriptRuntimeException("QuoteFlyout__onCreate", e);
		}
	}
	
	public void applyVisualStyle(Widget control, Stylizable control1) {
	}
	
	public void closeBtn_onClick(Control c){
		try {
			// Hiding with 0 leaves the popup in existence, so a later update can refill it without
			// rebuilding the layout.
			hide(0);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("closeBtn_onClick", e);
		}
	}

	public void onCreate(Container container) {
		// Container callbacks can arrive for other containers too; only this popup's own creation
		// builds the layout.
		if (container == this) {
			QuoteFlyout__onCreate(container);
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
	 * Drops the "$" of changeVal and parses the rest, so "$0.00" shows the neutral arrow in black,
	 * "-$0.50" the down arrow in red and "$1.25" the up arrow in green. A null changeVal, or one
	 * that is no number without its "$", ends in a VScriptRuntimeException.
	 */
	public void setupColors(String changeVal, boolean isPercents){
		try {
			String value = StringUtils.replace(changeVal, "$", "");
			double dblValue = Platform.createDouble(value).doubleValue();
			if (dblValue == 0 || dblValue == 0) { //0 or 0.00
				arrowIndImage.setImage(_GarteNor.Images.arrowNeutral);
				changeLabel.setForeColor(ApplicationColors.Black);
			} else if (changeVal.indexOf("-") != -1) {
				arrowIndImage.setImage(_GarteNor.Images.arrowDown);
				changeLabel.setForeColor(ApplicationColors.Red);
			} else {
				arrowIndImage.setImage(_GarteNor.Images.arrowUp);
				changeLabel.setForeColor(ApplicationColors.Green);
			}
		} catch (Throwable e) {
			throw new VScriptRuntimeException("setupColors", e);
		}
	}
	
	/**
	 * Needs _QuoteFlyout_ to have run, and QuoteFlyout__onCreate too for fonts and placement. The
	 * change label joins change and percentChange with one space, so "-$0.50" and "(1.2%)" show as
	 * "-$0.50 (1.2%)". Only change is passed on to set the colour. A parse failure there arrives
	 * wrapped once more under "update".
	 */
	public void update(String symbolDescription, String price, String change, String percentChange, String bid, String ask, String volume, String quoteInfo){
		try {
			symbolDescLabel.setText(symbolDescription);
			
			priceLabel.setText(price);
			changeLabel.setText(change + " " + percentChange);
			setupColors(change, false);
			
			bidValue.setText(bid);
			askValue.setText(ask);
			volumeValue.setText(volume);
			
			timeLabel.setText(quoteInfo);
			
		} catch (Throwable e) {
			throw new VScriptRuntimeException("update", e);
		}
	}
}
