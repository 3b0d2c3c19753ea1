/*
 * Builds the order-type section of an order entry form. The top row holds an order-type picker. A
 * second, togglable panel holds a dollar price field and an expiration picker. _OrderTypePanel_
 * creates the controls and registers this panel as listener, and onCreate for this container then
 * lays them out. Picker changes show or hide the second panel and rename its price label. Edits to
 * the price field drop a trailing character that is neither a digit nor ".". setOrderTypes refills
 * the type list and stores the free-trade flag, which the one-argument overload and reset reuse.
 */
package GarteNor.Trade.OrderTypePanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.NumericEditControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class OrderTypePanel_ extends TablePanel implements ContainerListener,
		ValueControlActionListener {
	public TablePanel dynamicPanel;

	public LabelControl orderExpLabel;

	public PickerControl orderExpPicker;

	public LabelControl limitStopLabel;

	public NumericEditControl limitStopField;

	public PickerControl orderTypePicker;

	public TablePanel typePanel;

	public GarteNor_ _GarteNor;

	public OrderTypePanel_ _this;

	/**
	 * Stored by each call to the two-argument setOrderTypes. The one-argument overload and reset
	 * read it back, so the "(FREE)" suffix on Market stays until a later call changes the flag.
	 */
	public boolean isFreeTrade;

	/** Define the VScript object "OrderTypePanel" */
	public OrderTypePanel_(UIApplication application, String uid) {
		super(application, uid);
	}

	/**
	 * Listeners are removed through _D_OrderTypePanel_ before the superclass teardown. A failure
	 * in either step is rethrown as a VScriptRuntimeException tagged "destroy".
	 */
	public void destroy() {
		try {
			_D_OrderTypePanel_();
			super.destroy();
		} catch (Throwable te) {
			throw new VScriptRuntimeException("destroy", te);
		}

	}

	/**
	 * Must run before the panel is created. Registering this panel as its own container listener
	 * is what routes onCreate to the layout code, and that code needs the controls and _GarteNor
	 * set here.
	 */
	public OrderTypePanel_ _OrderTypePanel_() {
		try {
			_GarteNor = (GarteNor_) getApplication();
			limitStopLabel = new LabelControl(getApplication(),
					"limitStopLabel");
			orderExpLabel = new LabelControl(getApplication(), "orderExpLabel");
			orderTypePicker = new PickerControl(getApplication(),
					"orderTypePicker");
			limitStopField = new NumericEditControl(getApplication(),
					"limitStopField");
			orderExpPicker = new PickerControl(getApplication(),
					"orderExpPicker");
			typePanel = new TablePanel(getApplication(), "typePanel");
			dynamicPanel = new TablePanel(getApplication(), "dynamicPanel");

			// establish the listeners
			this.addListener(this);
			orderTypePicker.addListener(this);
			limitStopField.addListener(this);

			this._I_TablePanel();
			return this;
		} catch (Throwable te) {
			throw new VScriptRuntimeException("_OrderTypePanel_", te);
		}

	}

	public OrderTypePanel_ _D_OrderTypePanel_() {
		try {
			// remove the listeners
			this.removeListener(this);
			orderTypePicker.removeListener(this);
			limitStopField.removeListener(this);

			return this;
		} catch (Throwable te) {
			throw new VScriptRuntimeException("_D_OrderTypePanel_", te);
		}

	}

	public void onFocusLost(Control control) {
	}

	public void onFocusGained(Control control) {
	}

	public void onClick(Control control) {
	}

	/**
	 * Only the price field and the order-type picker were given this listener, so other controls
	 * fall through with no action.
	 */
	public void onValueChange(Control control) {
		if (control == limitStopField)
			limitStopField_onValueChange(control);
		if (control == orderTypePicker)
			orderTypePicker_onValueChange(control);
	}

	public void OrderTypePanel__onCreate(Container container) {
		try {
			// give space between control borders
                        
			setColumnWidth(0, 0, 1);
			setVGap(5);

			orderTypePicker.setBackground(_GarteNor.pickerBackground);
			orderTypePicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);

			orderExpPicker.setBackground(_GarteNor.pickerBackground);
			orderExpPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);

			// add elements to the orderExpPicker
			MutableList orderValidPeriodList = new MutableList();
			// Index 0 is a placeholder. Both this method and reset select it, so a new or reset
			// form has no expiration chosen.
			orderValidPeriodList.addItem("-- Select --");
			orderValidPeriodList.addItem("Expire at End of Day");
			orderValidPeriodList.addItem("Good Until Canceled");
			_GarteNor.setPickerElements(orderExpPicker,
					orderValidPeriodList);

			orderExpPicker.setSelectedIndex(0); // default to "-- Select --"

			typePanel.setVGap(5);
			typePanel.setColumnWidth(0, 1, 10);
			typePanel.setColumnWidth(1, 2, 30); // picker

			if (ApplicationDevice.isBlackberry())
				typePanel.setColumnWidth(2, 2, 40); // specific width for
													// blackberry device
			else
				typePanel.setColumnWidth(2, 0, 1);

			typePanel.setColumnWidth(3, 1, 10);

			dynamicPanel.setVGap(2);
			dynamicPanel.setInsets(0, 0, 3, 0);
			dynamicPanel.setColumnWidth(0, 1, 10);
			dynamicPanel.setColumnWidth(1, 2, 30); // edit & picker
			dynamicPanel.setColumnWidth(2, 0, 1);
			dynamicPanel.setColumnWidth(3, 1, 10);

			// Order type picker
			LabelControl orderTypeLabel = new LabelControl(getApplication(),
					"label");
			orderTypeLabel.setText("Order Type");
			orderTypeLabel
					.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			typePanel.add(new SeparatorControl(getApplication(), ""));
			typePanel.add(orderTypeLabel, "halign=left");
			typePanel.add(orderTypePicker, "halign=left,hfill=fill");
			typePanel.add(new SeparatorControl(getApplication(), ""));

			// Limit or Stop filed + label
			limitStopLabel
					.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			limitStopLabel.setText("Limit Price");

			// $ sign
			LabelControl dollarLabel = new LabelControl(getApplication(), "");
			dollarLabel
					.setFont(_GarteNor.defaultStyle.largeLabelFont);
			dollarLabel.setForeColor(Colors_.INGDarkGrey);
			dollarLabel.setText("$");

			limitStopField
					.setFont(_GarteNor.defaultStyle.largeLabelFont);
			limitStopField.setBackColor(Colors_.INGEditField);
			limitStopField.setBorder(Border.createSimpleBorder(-1));

			TablePanel amountInputPanel = new TablePanel(getApplication(),
					"amountPanel");
			amountInputPanel
					.setBackground(_GarteNor.editFieldBackground);
			amountInputPanel.setHGap(5);

			amountInputPanel.add(dollarLabel, "halign=left,valign=center");
			amountInputPanel.add(limitStopField, "hfill=fill,valign=center");

			amountInputPanel.setColumnWidth(0, 0, 0);
			amountInputPanel.setColumnWidth(1, 2, 22);

			// use the edit field image size for the row height
			amountInputPanel.setRowHeight(0, 1,
					_GarteNor.Images.bgEditField.getImage()
							.getHeight());

			TablePanel editPanel = new TablePanel(getApplication(), "editPanel");
			editPanel.setColumnWidth(0, 2, 30);

			editPanel.add(amountInputPanel, "halign=left,hfill=fill");

			// This second font call overrides the largeLabelValueFont set above, so the price
			// label ends up with largeLabelFont.
			limitStopLabel
					.setFont(_GarteNor.defaultStyle.largeLabelFont);
			
			// dynamicPanel gets three rows of up to four cells, matching its four configured
			// columns: the price row, a one-pixel grey line, and the expiration row.
			dynamicPanel.add(new SeparatorControl(getApplication(), ""));
			dynamicPanel.add(limitStopLabel, "halign=left");
			dynamicPanel.add(editPanel, "halign=left,hfill=fill");
			dynamicPanel.add(new SeparatorControl(getApplication(), ""));
			dynamicPanel.startNewRow();

			TablePanel separatorPanel = new TablePanel(getApplication(),
					"linePanel");
			SeparatorControl separator = new SeparatorControl(getApplication(),
					"separator");
			separator.setHeight(1);

			separatorPanel.add(separator, "hfill=fill,vfill=fill");
			separatorPanel.setBackColor(Colors_.INGLightGrey);

			dynamicPanel.add(separatorPanel,
					"vfill=fill,hfill=fill,valign=center");
			dynamicPanel.startNewRow();

			// Order Expiration Picker
			orderExpLabel
					.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			orderExpLabel.setText("Expiration");

			dynamicPanel.add(new SeparatorControl(getApplication(), ""));
			dynamicPanel.add(orderExpLabel, "halign=left");
			dynamicPanel.add(orderExpPicker, "halign=left,hfill=fill");
			dynamicPanel.add(new SeparatorControl(getApplication(), ""));

			// The type panel is the first row and is always present. The dynamic panel below it is
			// the part that setDynamicFieldsVisibile shows and hides.
			this.add(typePanel, "hfill=fill,vfill=fill");
			this.startNewRow();
			this.add(dynamicPanel, "hfill=fill,vfill=fill");

		} catch (Throwable te) {
			throw new VScriptRuntimeException("OrderTypePanel__onCreate", te);
		}

	}

	public void applyVisualStyle(Widget widget, Stylizable widgetStyle) {
	}

	/**
	 * Only the last character is checked, which fits a keystroke-by-keystroke edit. Example:
	 * "12.5a" ends in "a", so the text becomes "12.5", while "12." is kept. Empty text is left
	 * alone.
	 */
	public void limitStopField_onValueChange(Control vControl) {
		try {
			String editFieldText = limitStopField.getText();
			int len = editFieldText.length();

			if (len != 0) {
				// check for allowed symbols
				String allText = editFieldText.substring(0, len - 1);

				String dp = editFieldText.substring(len - 1, len);

				// dp is a single character, so any result other than -1 means that character is
				// not a digit.
				int nonDigIndex = StringUtils.indexOfNonDigit(dp);

				// only digits and the decimal point are allowed
				if (nonDigIndex != -1) {
					if (!dp.equals(".")) {
						// remove last
						limitStopField.setText(allText);
					}
				}
			}
		} catch (Throwable te) {
			throw new VScriptRuntimeException("limitStopField_onValueChange", te);
		}

	}

	public void onCreate(Container container) {
		if (container == this)
			OrderTypePanel__onCreate(container);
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
	 * The index follows the list built in setOrderTypes. 0 is Market and hides the price and
	 * expiration fields. 1 is Limit. Any higher index, which exists only in the sell list as Stop
	 * Loss, shows the fields under the label "Stop Price".
	 */
	public void orderTypePicker_onValueChange(Control vControl) {
		try {
			int index = orderTypePicker.getSelectedIndex();

			if (index == 0) {
				// market order
				setDynamicFieldsVisibile(false);
			} else if (index == 1) {
				setDynamicFieldsVisibile(true);
				limitStopLabel.setText("Limit Price");
			} else {
				setDynamicFieldsVisibile(true);
				limitStopLabel.setText("Stop Price");
			}

			// update the layout
			this.refresh();
		} catch (Throwable te) {
			throw new VScriptRuntimeException("orderTypePicker_onValueChange",
					te);
		}
	}

	/**
	 * Rebuilds the list as for a buy, so Stop Loss disappears even after a sell. It keeps the
	 * stored free-trade flag, and it clears the price and returns expiration to the placeholder.
	 */
	public void reset() {
		try {

			setOrderTypes(true, isFreeTrade);
			limitStopField.setText("");
			orderExpPicker.setSelectedIndex(0); // make sure "-- Select --" is
												// selected
			
		} catch (Throwable te) {
			throw new VScriptRuntimeException("reset", te);
		}

	}

	/**
	 * Does nothing when the visibility already matches, so repeated calls cause no refresh. The
	 * price field is toggled only on BlackBerry, the expiration picker always.
	 * _GarteNor.enterOrderPanel must be non-null here.
	 */
	public void setDynamicFieldsVisibile(boolean visibility) {
		try {
			if (dynamicPanel.isVisible() != visibility) {
				if (ApplicationDevice.isBlackberry())
					limitStopField.setEnabled(visibility);
				orderExpPicker.setEnabled(visibility);

				dynamicPanel.setVisible(visibility);
                                refresh();
				_GarteNor.enterOrderPanel.refresh();
			}
		} catch (Throwable te) {
			throw new VScriptRuntimeException("setDynamicFieldsVisibile", te);
		}
	}

	/**
	 * Changes only the buy/sell choice and keeps the free-trade flag from the last two-argument
	 * call.
	 */
	public void setOrderTypes(boolean isBuy) {
		try {
			setOrderTypes(isBuy, this.isFreeTrade);
		} catch (Throwable te) {
			throw new VScriptRuntimeException("setOrderTypes", te);
		}
	}

	// if it's buy transaction, options: Market or Limit
	// if it's sell transaction, options: Market, Limit or Stop Loss
	public void setOrderTypes(boolean isBuy, boolean isFreetrade) {
		try {
			// Stored before the list is built, so the one-argument overload and reset later see
			// the same flag.
			this.isFreeTrade = isFreetrade;

			MutableList orderTypeList = new MutableList();

			String market = "Market";
			// Example: a free sell gives "Market (FREE)", "Limit", "Stop Loss", and a paid buy
			// gives "Market", "Limit".
			if (isFreetrade)
				market += " (FREE)";

			orderTypeList.addItem(market);
			orderTypeList.addItem("Limit");

			if (!isBuy)
				orderTypeList.addItem("Stop Loss");

			// The fields are hidden before the picker is refilled and set to index 0. This leaves
			// Market selected with the dynamic panel hidden, the same state
			// orderTypePicker_onValueChange produces for index 0.
			this.setDynamicFieldsVisibile(false);
			_GarteNor.setPickerElements(orderTypePicker,
					orderTypeList);
			orderTypePicker.setSelectedIndex(0);
		} catch (Throwable te) {
			throw new VScriptRuntimeException("setOrderTypes", te);
		}
	}
}
