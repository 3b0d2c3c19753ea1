/*
 * Builds and runs a stock order entry form inside a scrollable table panel, with rows for the
 * account, buy or sell, the symbol, the share count, the order type, the funding source and a
 * review button. After construction, _EnterOrderPanel_ must run to create the child controls and
 * register this object as their listener. onCreate then lays them out as rows of orderPanel, and
 * destroy removes the listeners again. updateOrderWorkflowData loads accounts, holdings,
 * restrictions, commissions and funding choices from the application's initiate-workflow results,
 * into fields and into lists shared through the application. Pressing review runs verifyForm,
 * copies the form into the validate* fields and submits them; createOrder later sends the same
 * values, and the two check methods read the first error row returned. Each method that can fail
 * rethrows any Throwable as a VScriptRuntimeException named after that method.
 */
package GarteNor.Trade.EnterOrderPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.GarteNor_;
import GarteNor.Trade.OrderTypePanel.OrderTypePanel_;
import GarteNor.Trade.SharesPanel.SharesPanel_;
import GarteNor.Trade.SymbolPanel.SymbolPanel_;
import GarteNor.Trade.VerifyPopup.VerifyPopup_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.RichTextActionListener;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.richtext.TagStyle;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Listens to its own container events, button clicks, picker value changes and rich-label link
 * selections; the on* methods pick a handler by comparing the sender with the stored control
 * references.
 */
public class EnterOrderPanel_ extends ScrollableTablePanel implements ContainerListener, RichTextActionListener, ValueControlActionListener
{
	/**
	 * Application instance, cast once in _EnterOrderPanel_ and null before that, so every method
	 * that uses it needs that initializer to have run.
	 */
	public GarteNor_ 				_GarteNor;	

	/**
	 * True while Buy is checked. It starts true and only toggleRadioButtons changes it. It selects
	 * the symbol control, the validation rules and the commission rates that apply.
	 */
	public boolean 							isBuy;
	/**
	 * Index of the Funding row in orderPanel, as returned by addRow. toggleRadioButtons also
	 * resizes the row just before it, which is the divider added above Funding.
	 */
	public int 								fundingSourceRow;
	/**
	 * Each result check resets this to false. It becomes true only when the first error row has
	 * level Warning, after that row's text has gone into verifyPopup.
	 */
	public boolean 							showWarning;
	/**
	 * Workflow state string from the initiate-workflow response, passed unchanged as the last
	 * argument of validateOrder.
	 */
	public String 							workflowState;
	/**
	 * Trade credit from the workflow response. Any value above zero makes getCommissionAmount
	 * report "0.00" for market orders, and it is also passed to the order type panel.
	 */
	public int 								tradeCredit;

	/**
	 * Checked and unchecked radio images, in normal (_u) and focused (_f) forms, built in
	 * onCreate. toggleRadioButtons assigns them, so calling it before onCreate gives the buttons
	 * null backgrounds.
	 */
	public Background 						bgRadioChecked_u;
	public Background 						bgRadioChecked_f;
	public Background 						bgRadioUnChecked_u;
	public Background 						bgRadioUnChecked_f;
	
	
	public OrderTypePanel_ orderTypePanel;
	
	/**
	 * White inner table that holds the labeled rows. fundingSourcePanel holds the funding picker
	 * in row 0 and the notice link in row 1.
	 */
	public TablePanel 	orderPanel;
	public TablePanel 	fundingSourcePanel;

	/**
	 * Shown in place of accountPicker when exactly one account is loaded.
	 */
	public LabelControl 				accountLabel;
	public PickerControl 				accountPicker;
	
	public BackgroundButtonControl 		buyRadioBtn;
	public BackgroundButtonControl 		sellRadioBtn;

	public SymbolPanel_ 				symbolPanel;
	public SharesPanel_ 				numSharesPanel;

	/**
	 * updateOrderWorkflowData rebuilds these choices with cash always at index 0. The Express and
	 * Margin checks match substrings of the choice labels, so editing those labels changes which
	 * source is detected.
	 */
	public PickerControl 				fundingSourcePicker;
	public RichLabelControl             fundingNoticeLink;
	
	public BackgroundButtonControl 		nextBtn;
	
	
	/**
	 * Real-time commissions parsed from the workflow commission row: market buy, market sell,
	 * limit buy and limit sell, in that order. All start at zero and keep their last values when
	 * no commission row comes back.
	 */
	public double 						commissionAmountRTMB;
	public double 						commissionAmountRTMS;
	public double 						commissionAmountRTLB;
	public double 						commissionAmountRTLS;
	
	/**
	 * Copied into validatePrice when review is pressed; this class never assigns it itself.
	 */
	public String 						quotePrice;
	public VerifyPopup_ 				verifyPopup;
	
	/**
	 * Account restrictions from the workflow response. verifyForm blocks a buy or a sell when the
	 * matching flag is set, and isDenyExpressFunding keeps the Express Funding choice out of the
	 * picker.
	 */
	public boolean 						isDenyBuy;
	public boolean 						isDenySell;
	public boolean 						isDenyExpressFunding;
	
	/**
	 * isBankAccountOnFile gates Express Funding buys in verifyForm. isExpressFundingEnabled starts
	 * true and, together with the deny flag, decides whether that choice is offered.
	 */
	public boolean						isBankAccountOnFile;
	public boolean 						isExpressFundingEnabled;
	
	/**
	 * Snapshot of the form taken by nextBtn_onClick once verifyForm passes. validateOrder and
	 * createOrder send these values instead of rereading the controls, so edits made after review
	 * reach neither until review is pressed again.
	 */
	public String validateQuantity;
	public String validatelimitPrice;
	public String validateCommissionAmount;
	/**
	 * Order method chosen in nextBtn_onClick: Market, Day, GoodTillCancel, StopLossDay or
	 * StopLossGoodTillCancel. getCommissionAmountByCode calls equals on it, so a review press must
	 * come first or that call throws.
	 */
	public String method;
	public String validateMethod;
	public String validateSymbol;
	public String validateSource;
	public String validateTransactionType;
	public String validatePrice;
	
	/**
	 * Only stores the application and the name; _EnterOrderPanel_ must be called afterwards to
	 * create the controls.
	 */
	public EnterOrderPanel_(UIApplication app, String n)
	{
		super(app, n);
	}

	public void destroy()
	{
	try {
		_D_EnterOrderPanel_();
		super.destroy();
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("destroy", e);
	} 
	}

	/**
	 * Removes this object from every control it was added to in _EnterOrderPanel_. destroy calls
	 * it before the base teardown; if initialization never ran, the control fields are null and
	 * the first removeListener throws.
	 */
	public EnterOrderPanel_ _D_EnterOrderPanel_()
	{
	try {
		buyRadioBtn.removeListener(this);
		sellRadioBtn.removeListener(this);
		accountPicker.removeListener(this);
		nextBtn.removeListener(this);
		removeListener(this);

		fundingSourcePicker.removeListener(this);
		fundingNoticeLink.removeListener(this);
		
		return this;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("_D_EnterOrderPanel_", e);
	} 
	}

	/**
	 * Second-phase initializer that returns this, so it can be chained after the constructor the
	 * same way the child panels are here. It creates all controls, sets defaults (buy mode, no
	 * restrictions, zero commissions, Express Funding enabled), registers listeners, and runs the
	 * base scrollable panel initializer last.
	 */
	public EnterOrderPanel_ _EnterOrderPanel_()
	{
	try {
		this._GarteNor = (GarteNor_)getApplication();
		this.commissionAmountRTMB = 0.0D;
		this.commissionAmountRTMS = 0.0D;
		this.commissionAmountRTLB = 0.0D;
		this.commissionAmountRTLS = 0.0D;

		// Controls are only created here; onCreate styles them and places them in the layout.
		this.orderPanel = new TablePanel(getApplication(), "orderPanel");
		this.accountPicker = new PickerControl(getApplication(), "accountPicker");
		this.accountLabel = new LabelControl(getApplication(), "accountLabel");
		this.buyRadioBtn = new BackgroundButtonControl(getApplication(), "buyRadioBtn");
		this.sellRadioBtn = new BackgroundButtonControl(getApplication(), "sellRadioBtn");
		this.symbolPanel = new SymbolPanel_(getApplication(), "symbolPanel")._SymbolPanel_();
		this.numSharesPanel = new SharesPanel_(getApplication(), "numSharesPanel")._SharesPanel_();
		this.orderTypePanel = new OrderTypePanel_(getApplication(), "orderTypePanel")._OrderTypePanel_();

		this.fundingSourcePanel = new TablePanel(getApplication(), "fundingSourcePanel");
		this.fundingSourcePicker = new PickerControl(getApplication(), "fundingSourcePicker");
		this.fundingNoticeLink = new RichLabelControl(getApplication(), "fundingNoticeLink");

		this.nextBtn = new BackgroundButtonControl(getApplication(), "nextBtn");

		this.isBuy = true;
		this.fundingSourceRow = 0;
		// The verify popup is created once here; both result checks put warning text into it.
		this.verifyPopup = new VerifyPopup_(getApplication(), "verifyPopup")._VerifyPopup_();
		this.showWarning = false;
		this.isDenyBuy = false;
		this.isDenySell = false;
		this.isBankAccountOnFile = false;
		this.tradeCredit = 0;
		this.isDenyExpressFunding = false;
		this.isExpressFundingEnabled = true;

		buyRadioBtn.addListener(this);
		sellRadioBtn.addListener(this);
		accountPicker.addListener(this);
		nextBtn.addListener(this);
		addListener(this);

		fundingSourcePicker.addListener(this);
		fundingNoticeLink.addListener(this);

		_I_ScrollableTablePanel();
		return this;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("_EnterOrderPanel_", e);
	} 
	}

	/**
	 * Looks only at the first error row of the create-order call. Level and behavior come from
	 * rows linked to that error through its key attribute, defaulting to Error and BlockAndShow
	 * when no linked row exists. Error shows the message and returns false. Warning fills the
	 * popup and sets showWarning but still returns true. Any other level, or no error row at all,
	 * returns true without a message.
	 */
	public boolean checkCreateOrderResults()
	{
	try {
				boolean isValid = true;
				showWarning = false;
				DataRowSet rowset = _GarteNor.vrpcCreateOrder.ErrorResult.getRowSet();
				DataRow row = rowset.first();
				boolean hasMessage = (row != null);

				if (hasMessage)
				{
					String keyAttr = _GarteNor.vrpcCreateOrder.ErrorResult.v_vms_key_attr_.getStringValue(row);
					String message = _GarteNor.vrpcCreateOrder.ErrorResult.Message.getStringValue(row);
					String level = "Error";
					String behavior = "BlockAndShow";

					DataRow r = _GarteNor.vrpcCreateOrder.ErrorLevel.getLinked(keyAttr).getRowSet().first();
					if (r != null)
						level = _GarteNor.vrpcCreateOrder.ErrorLevel.Value.getStringValue(r);
					r = _GarteNor.vrpcCreateOrder.Behavior.getLinked(keyAttr).getRowSet().first();
					if (r != null)
					{
						behavior = _GarteNor.vrpcCreateOrder.Behavior.Value.getStringValue(r);
					}
					// BlockOnceAndShow also increments the verify order panel's view count,
					// whatever the level turns out to be.
					if (behavior.equals("BlockOnceAndShow"))
					{
						_GarteNor.verifyOrderPanel.incrementViewCount();
					}

					if (level.equals("Error"))
					{
						_GarteNor.showErrorMessage(message);
						isValid = false;
					}
					else if (level.equals("Warning"))
					{
						verifyPopup.setMessage(message, 1);
						showWarning = true;
					}
				}

				return isValid;

	} catch (Throwable e) {
		throw new VScriptRuntimeException("checkCreateOrderResults", e);
	} 
	}

	/**
	 * Same first-row check as checkCreateOrderResults, applied to the validate-order call, with no
	 * action tied to the behavior value.
	 */
	public boolean checkValidateOrderResults()
	{
	try {
				boolean isValid = true;
				showWarning = false;

				DataRowSet rowset = _GarteNor.vrpcValidateOrder.ErrorResult.getRowSet();
				DataRow row = rowset.first();
				boolean hasMessage = (row != null);

				if (hasMessage)
				{
					String keyAttr = _GarteNor.vrpcValidateOrder.ErrorResult.v_vms_key_attr_.getStringValue(row);
					String message = _GarteNor.vrpcValidateOrder.ErrorResult.Message.getStringValue(row);
					String level = "Error";

					DataRow r = _GarteNor.vrpcValidateOrder.ErrorLevel.getLinked(keyAttr).getRowSet().first();
					if (r != null)
						level = _GarteNor.vrpcValidateOrder.ErrorLevel.Value.getStringValue(r);
					r = _GarteNor.vrpcValidateOrder.Behavior.getLinked(keyAttr).getRowSet().first();
					if (r != null)
					{
						_GarteNor.vrpcValidateOrder.Behavior.Value.getStringValue(r);
					}

					if (level.equals("Error"))
					{
						_GarteNor.showErrorMessage(message);
						isValid = false;
					}
					else if (level.equals("Warning"))
					{
						verifyPopup.setMessage(message, 1);
						showWarning = true;
					}
				}

				return isValid;

	} catch (Throwable e) {
		throw new VScriptRuntimeException("checkValidateOrderResults", e);
	} 
	}

	public boolean isBuyOrder()
	{
	try {
		return this.isBuy;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("isBuyOrder", e);
	} 
	}

	/**
	 * Tests the label text rather than the index, because the position of the Express choice
	 * depends on which sources were offered.
	 */
	public boolean isExpressFundingSelected()
	{
	try {
		int fundingIndex = fundingSourcePicker.getSelectedIndex();
		return (fundingSourcePicker.getChoice(fundingIndex).indexOf("Express Funding") != -1);
	} catch (Throwable e) {
		throw new VScriptRuntimeException("isExpressFundingSelected", e);
	} 
	}

	/**
	 * Same substring test for the margin choice. Its index is 2 when Express Funding is offered
	 * and 1 when it is not.
	 */
	public boolean isMarginBuyingPowerSelected()
	{
	try {
		int fundingIndex = fundingSourcePicker.getSelectedIndex();
		return (fundingSourcePicker.getChoice(fundingIndex).indexOf("Margin Buying Power") != -1);
	} catch (Throwable e) {
		throw new VScriptRuntimeException("isMarginBuyingPowerSelected", e);
	} 
	}

	/**
	 * Checks the form from top to bottom and stops at the first problem, showing one message and
	 * returning false; it returns true only when every check passes. Sells need a holding picked
	 * past the placeholder and may use one decimal point in the share count; buys must be whole
	 * shares.
	 */
	public boolean verifyForm()
	{
	try {
		// && binds tighter than ||, so this reads as (buy and buys denied) or (sell and sells
		// denied).
		if (isBuyOrder() && this.isDenyBuy || !isBuyOrder() && this.isDenySell)
		{
			_GarteNor.showErrorMessage(_GarteNor.accountRestrictedMessage);
			return false;

		}
		else if ((!this.isBuyOrder()) && (this.symbolPanel.symbolPicker.getSelectedIndex() < 1))
		{
			// Index 0 of the sell picker is the "--Select--" placeholder that
			// updateOrderWorkflowData adds, so an index below 1 means no holding was chosen.
			_GarteNor.showErrorMessage("The symbol is required");
			return false;

		}
		else if (this.getSymbol().trim().length() == 0)
		{
			_GarteNor.showErrorMessage("The symbol is required");
			return false;

		}
		else if (this.numSharesPanel.numberField.getText().trim().length() == 0)
		{
			_GarteNor.showErrorMessage("The number of shares is required.");
			return false;

		}
		else if ((this.isBuyOrder()) && (this.numSharesPanel.numberField.getText().trim().indexOf(".") != -1))
		{
			// Buy share counts must be whole numbers: "10" passes and "10.5" stops here.
			_GarteNor.showErrorMessage("The number of shares must contain whole numbers only.");
			return false;

		}
		else if (this.numSharesPanel.numberField.getText().trim().indexOf(".", this.numSharesPanel.numberField.getText().trim().indexOf(".") + 1) != -1)
		{
			// Only sells get this far with a dot. It searches for a second dot after the first: in
			// "1.5.2" the first dot is at 1 and another is found at 3, so the entry is rejected.
			// With no dot, the inner search gives -1, the outer search starts at 0 and finds
			// nothing.
			_GarteNor.showErrorMessage("The number of shares field must contain whole or fractional numbers only.");
				return false;

		}
		else if (!(Platform.isDouble(this.numSharesPanel.numberField.getText().trim())))
		{
			_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeNumberSharesInvalidAmount.getString());
			return false;

		}
		else if (Platform.parseDouble(this.numSharesPanel.numberField.getText().trim()) < 0.0D || Platform.parseDouble(this.numSharesPanel.numberField.getText().trim()) == 0)
		{
			// Zero and negative counts are rejected only after the numeric check, so parseDouble
			// sees only text that isDouble accepted.
			_GarteNor.showErrorMessage("The number of shares must be greater than zero.");
			return false;

		}

		// Order type index 1 is limit and index 2 is stop; index 0 needs no price.
		if (orderTypePanel.orderTypePicker.getSelectedIndex() == 1) // LIMIT
		{
			String amtValue = orderTypePanel.limitStopField.getText().trim();

			// A dollar sign is allowed only as the first character: "$12.50" passes and is
			// stripped to "12.50", while "12$.50" is rejected here.
			if (amtValue.indexOf("$", 1) > 0)
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeLimitAmountDollar.getString());
				return false;
			}
			else if (amtValue.indexOf("$") == 0)
			{
				amtValue = amtValue.substring(1, amtValue.length());
			}

			if (amtValue.length() == 0)
			{
				_GarteNor.showErrorMessage("The limit price is required.");
				return false;
			}
			// commas may only appear in the correct positions in the amount
			else if (!_GarteNor.areCommasCorrect(amtValue))
			{
				// Commas are checked before they are removed, so "$12,345.67" passes and becomes
				// "12345.67".
				_GarteNor.showErrorMessage("The limit price can contain commas only in the correct format (ex: $12,345.67). ");
				return false;
			}
			else // after removing correct commas
			{
				amtValue = StringUtils.replace(amtValue, ",", "");

				// Taken after the commas are removed, so the digit counts below measure only the
				// fractional part.
				int decimalPos = amtValue.indexOf(".");

				if (!Platform.isDouble(amtValue))
				{
					_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeLimitInvalidAmount.getString());
					return false;
				}
				else // all commas removed and it is a double
				{
					double doublePrice = Platform.parseDouble(amtValue);

					if (amtValue.indexOf(".", amtValue.indexOf(".") + 1) != -1)
					{
						_GarteNor.showErrorMessage("The limit price must show cents as two numbers after the decimal point.");
						return false;
					}

					// Prices under one dollar allow up to four decimals: "0.12345" has five and
					// fails, while "0.1234" passes. "0.0000" has four digits but is under 0.0001,
					// so it fails as zero.
					if (doublePrice < 1) // sub-one dollar must show up to 4 decimal places
					{
						if (decimalPos != -1 && amtValue.substring(decimalPos + 1, amtValue.length()).length() > 4)
						{
							_GarteNor.showErrorMessage("When the Limit Price is less than $1.00 you can only enter up to four numbers after the decimal point.");
							return false;
						}
						else if (doublePrice < .0001)
						{
							_GarteNor.showErrorMessage("You must enter a price greater than $0.00.");
							return false;
						}
					}
					else // standard currency format must show 2 decimal places
					{
						// From one dollar up, a price with a dot needs exactly two decimals:
						// "12.5" fails, while "12.50" and "12" pass.
						if (decimalPos != -1  && amtValue.substring(decimalPos + 1, amtValue.length()).length() != 2)
						{
							_GarteNor.showErrorMessage("The limit price must show cents as two numbers after the decimal point.");
							return false;
						}
						else if (doublePrice < .01)
						{
							_GarteNor.showErrorMessage("Limit order price cannot be less than $0.01.");
							return false;
						}
					}
				}
			}
		}
		else if (orderTypePanel.orderTypePicker.getSelectedIndex() == 2) // STOP LOSS
		{
			// The stop branch counts decimals before the numeric test and demands exactly two
			// digits after any dot whatever the price, so "0.5" fails and "0.50" passes.
			String amtValue = orderTypePanel.limitStopField.getText().trim();

			if (amtValue.indexOf("$", 1) > 0)
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeStopAmountDollar.getString());
				return false;
			}
			else if (amtValue.indexOf("$") == 0)
			{
				amtValue = amtValue.substring(1, amtValue.length());
			}

			if (amtValue.length() == 0)
			{			
				_GarteNor.showErrorMessage("The stop price is required.");
				return false;
			}
			else if (amtValue.indexOf(".", amtValue.indexOf(".") + 1) != -1)
			{
				_GarteNor.showErrorMessage("The stop price must show cents as two numbers after the decimal point.");
				return false;					
			}

			int decimalPos = amtValue.indexOf(".");

			if (decimalPos != -1)
				if (amtValue.substring(decimalPos + 1, amtValue.length()).length() != 2)
				{
					_GarteNor.showErrorMessage("The stop price must show cents as two numbers after the decimal point.");
					return false;							
				}

			if (!Platform.isDouble(amtValue))
			{
				_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeStopInvalidAmount.getString());
				return false;
			}
			else
			{
				double doublePrice = Platform.parseDouble(amtValue);

				if (doublePrice < .01)
				{
					_GarteNor.showErrorMessage("Stop order price cannot be less than $0.01.");
					return false;
				}
			}
		}

		// Limit and stop orders must pick an expiration past index 0. nextBtn_onClick relies on
		// this when it maps expiration index 1 to a day order and any higher index to
		// good-till-cancel.
		if (orderTypePanel.orderTypePicker.getSelectedIndex() > 0 && orderTypePanel.orderExpPicker.getSelectedIndex() < 1)
		{	
			_GarteNor.showErrorMessage("The order expiration field is required");
			return false;
		}
		else if (isBuyOrder() && isExpressFundingSelected() && !isBankAccountOnFile)
		{
			// Express Funding buys need a bank account on file, as reported by the workflow
			// response.
			_GarteNor.showErrorMessage(_GarteNor.Strings.errorMessageTradeNoBankAccount.getString());
			return false;
		}

	return true;

	} catch (Throwable e) {
		throw new VScriptRuntimeException("verifyForm", e);
	} 
	}

	/**
	 * Starts a new orderPanel row holding a four-column panel: an empty separator, the caption
	 * label, the given content filling its cell, and another empty separator. It returns the row
	 * index from startNewRow so callers can resize that row later. When requested, the divider
	 * takes the following row.
	 */
	public int addRow(String name, Drawable dr, boolean drawDivider, int vGap)
	{
	try {

		int row = orderPanel.startNewRow();

		TablePanel rowPanel = new TablePanel(getApplication(), "rowPanel");
			rowPanel.setVGap(vGap);
			rowPanel.setColumnWidth(0, 1, 10);
			rowPanel.setColumnWidth(1, 2, 30);
			rowPanel.setColumnWidth(2, 0, 1);
			rowPanel.setColumnWidth(3, 1, 10);

		LabelControl label = new LabelControl(getApplication(), "label");
			label.setText(name);
			label.setFont(_GarteNor.defaultStyle.largeLabelValueFont);

		rowPanel.add(new SeparatorControl(getApplication(), ""));
		rowPanel.add(label, "halign=left");
		rowPanel.add(dr, "halign=left,hfill=fill");
		rowPanel.add(new SeparatorControl(getApplication(), ""));

		orderPanel.add(rowPanel, "hfill=fill,vfill=fill");

		if (drawDivider) addDivider();

		return row;

	} catch (Throwable e) {
		throw new VScriptRuntimeException("addRow", e);
	} 
	}

	/**
	 * Maps the buy flag to the transaction type string sent with the order.
	 */
	public String getAction()
	{
	try {

		return ((this.isBuy) ? "Buy" : "Sell");

	} catch (Throwable e) {
		throw new VScriptRuntimeException("getAction", e);
	} 
	}

	/**
	 * Commission text for validation, produced with Platform.toString. Order type index 0 (market)
	 * uses the market rate, or "0.00" when tradeCredit is above zero; limit and stop both use the
	 * limit rate. Example: a sell at index 2 returns the RTLS amount whether or not there is trade
	 * credit.
	 */
	public String getCommissionAmount()
	{
	try {
		
		return (isBuyOrder() ? 
				(orderTypePanel.orderTypePicker.getSelectedIndex() == 0 ? (tradeCredit>0?"0.00":Platform.toString(commissionAmountRTMB)) : Platform.toString(commissionAmountRTLB)) : 
				(orderTypePanel.orderTypePicker.getSelectedIndex() == 0 ? (tradeCredit>0?"0.00":Platform.toString(commissionAmountRTMS)): Platform.toString(commissionAmountRTLS)));

	} catch (Throwable e) {
		throw new VScriptRuntimeException("getCommissionAmount", e);
	} 
	}
	
	/**
	 * Commission sent with createOrder, formatted with the application's getFormattedDouble. It
	 * chooses by the stored method string rather than the picker, so it matches the order as
	 * reviewed. "Market" takes the market rate and every other method takes the limit rate; trade
	 * credit plays no part here.
	 */
	public String getCommissionAmountByCode()
	{
	try {

		String amount = ""; 
		
		if (method.equals("Market"))
		{
			if (isBuyOrder())
			{
				amount = _GarteNor.getFormattedDouble(commissionAmountRTMB);
			}
			else
			{
				amount = _GarteNor.getFormattedDouble(commissionAmountRTMS);
			}
		}
		else
		{
			if (isBuyOrder())
			{
				amount = _GarteNor.getFormattedDouble(commissionAmountRTLB);
			}
			else
			{
				amount = _GarteNor.getFormattedDouble(commissionAmountRTLS);
			}
		}
		return amount;
		
	} catch (Throwable e) {
		throw new VScriptRuntimeException("getCommissionAmountByCode", e);
	} 
	}

	/**
	 * Buys take the typed text from symbolField, and sells take the selected holding from
	 * symbolPicker; both are upper-cased, so "abc" becomes "ABC". A sell with the placeholder
	 * selected would return "--SELECT--", which is why verifyForm tests the picker index first.
	 */
	public String getSymbol()
	{
	try {

		return (isBuyOrder() ? symbolPanel.symbolField.getText().toUpperCase() : symbolPanel.symbolPicker.getChoice(symbolPanel.symbolPicker.getSelectedIndex()).toUpperCase());

	} catch (Throwable e) {
		throw new VScriptRuntimeException("getSymbol", e);
	} 
	}

	/**
	 * Applies the application's default style; applyVisualStyle routes here only when the widget
	 * is this panel.
	 */
	public void EnterOrderPanel__applyVisualStyle(Widget widget, Stylizable styleReceptor)
	{
	try {
		styleReceptor.applyVisualStyle(_GarteNor.defaultStyle);
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("EnterOrderPanel__applyVisualStyle", e);
	} 
	}

	/**
	 * Switches the application's context account only when the selection differs from the current
	 * one, so reselecting the current account, as updateOrderWorkflowData does, changes nothing. A
	 * negative index, meaning nothing is selected, is ignored.
	 */
	public void accountPicker_onValueChange(Control c)
	{
	try{

		if (accountPicker.getSelectedIndex() >= 0)
		{
			if (_GarteNor.selectedContextAccountID != accountPicker.getSelectedIndex())
			{
				_GarteNor.changeContextAccount(accountPicker.getSelectedIndex());
			}
		}
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("accountPicker_onValueChange", e);
	} 
	}

	/**
	 * Adds a full-width light grey line, 1 pixel high, in its own orderPanel row, wrapped in an
	 * outer panel with a horizontal gap of 10.
	 */
	public void addDivider()
	{
	try {

		orderPanel.startNewRow();

		TablePanel linePanel = new TablePanel(getApplication(), "linePanel");
			linePanel.setHGap(10);

		TablePanel panel = new TablePanel(getApplication(), "panel");
			panel.setColumnWidth(0, 0, 1);
			linePanel.setColumnWidth(0, 0, 1);

		SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
			separator.setHeight(1);
			panel.add(separator, "hfill=fill,vfill=fill");
			panel.setBackColor(Colors_.INGLightGrey);

		linePanel.add(panel, "hfill=fill,vfill=fill");
		orderPanel.add(linePanel, "vfill=fill,hfill=fill,valign=center");

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("addDivider", e);
	} 
	}

	/**
	 * Acts only when switching from sell: it clears the entered values, then checks Buy. Clicking
	 * the button that is already checked does nothing.
	 */
	public void buyRadioBtn_onClick(Control c)
	{
	try {

		if (!isBuy)
		{
			resetPanelsAndPickers();
			toggleRadioButtons(true);
		}

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("buyRadioBtn_onClick", e);
	} 
	}

	/**
	 * Submits the reviewed snapshot for order creation. The funding source code is worked out
	 * again from the picker with the same order of precedence as validateSource: Express Funding,
	 * then margin, then cash. ignoreFreeRiding and state come from the caller. The flag passed
	 * after the transaction type is true whenever margin buying power is not selected.
	 */
	public void createOrder(boolean ignoreFreeRiding, String state)
	{
	try {

		String fundingSource = "CashAvailable";
		if (isExpressFundingSelected())
		{
			fundingSource = "ExpressFunding";
		}
		else if (isMarginBuyingPowerSelected())
		{
			fundingSource = "BuyingPower";
		}
		
		String commissionAmount = getCommissionAmountByCode();
		
		_GarteNor.mainScreen.createOrder(
				fundingSource,
				ignoreFreeRiding,
				this.isExpressFundingSelected(),
				validateSymbol, 
				validatelimitPrice, 
				validateMethod, 
				validatePrice, 
				validateQuantity, 
				commissionAmount, 
				validateTransactionType,
				!this.isMarginBuyingPowerSelected(),
				state);

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("createOrder", e);
	} 
	}

	/**
	 * Any link in the funding notice opens the same hidden FAQ entry; the tag, href and target are
	 * not looked at.
	 */
	public void fundingNoticeLink_onSelection(RichLabelControl c, String tag, String href, String target)
	{
	try {

		_GarteNor.mainScreen.getHiddenFaq("FMOBHIDE01");
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("fundingNoticeLink_onSelection", e);
	} 
	}

	/**
	 * Runs only when verifyForm passes. Copies the controls into the validate* fields, stripping a
	 * leading dollar sign from the price but keeping any commas. Sets method: limit with
	 * expiration index 1 becomes Day and any other expiration GoodTillCancel; stop maps the same
	 * way to StopLossDay or StopLossGoodTillCancel; anything else is Market. It then sends the
	 * snapshot through validateOrder.
	 */
	public void nextBtn_onClick(Control c)
	{
	try {

		if (verifyForm())
		{
			validateSymbol = getSymbol();
			validatelimitPrice = orderTypePanel.limitStopField.getText().trim();
			if (validatelimitPrice.indexOf("$") == 0)
			{
				validatelimitPrice = validatelimitPrice.substring(1, validatelimitPrice.length());
			}

			method = "Market";
			
			if (orderTypePanel.orderTypePicker.getSelectedIndex() == 1) // limit
			{
				if (orderTypePanel.orderExpPicker.getSelectedIndex() == 1)
					method = "Day";
				else 
					method = "GoodTillCancel";
			}
			else if (orderTypePanel.orderTypePicker.getSelectedIndex() == 2) // stop
			{
				if (orderTypePanel.orderExpPicker.getSelectedIndex() == 1)
					method = "StopLossDay";
				else 
					method = "StopLossGoodTillCancel";
			}

			validateMethod = method;
			validatePrice = quotePrice;
			validateQuantity = numSharesPanel.numberField.getText().trim();
			// Same Express, then margin, then cash precedence that createOrder uses.
			validateSource = (isExpressFundingSelected() ? "ExpressFunding" : (isMarginBuyingPowerSelected() ? "BuyingPower" : "CashAvailable"));
			validateTransactionType = getAction();
			validateCommissionAmount = getCommissionAmount();

  		    validateOrder();
		}

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("nextBtn_onClick", e);
	} 
	}

	/**
	 * Listener entry points compare the sender by reference with the stored controls and forward
	 * to the matching handler; focus events are ignored.
	 */
	public void onSelection(RichLabelControl richLabel, final String tag, final String href, final String target)
	{
		if (richLabel == fundingNoticeLink) fundingNoticeLink_onSelection(richLabel, tag, href, target);
	}

	public void onFocusLost(Control c)
	{
	}

	public void onFocusGained(Control c)
	{
	}

	/**
	 * Separate if statements rather than else-if, but a control can equal at most one of these
	 * references, so at most one handler runs.
	 */
	public void onClick(Control c)
	{
		if (c == nextBtn) nextBtn_onClick(c);
		if (c == sellRadioBtn) sellRadioBtn_onClick(c);
		if (c == buyRadioBtn) buyRadioBtn_onClick(c);
	}

	public void onValueChange(Control c)
	{
		if (c == accountPicker) accountPicker_onValueChange(c);
		if (c == fundingSourcePicker) fundingSourcePicker_onValueChange(c);
	}

	/**
	 * Builds the layout once the container is created. orderPanel rows run Account, Action, Symbol
	 * and Shares, each followed by a divider, then the order type panel, a divider, and Funding.
	 * toggleRadioButtons depends on that divider sitting directly above the Funding row. The
	 * review button panel and then the disclaimer panel follow orderPanel.
	 */
	public void EnterOrderPanel__onCreate(Container container)
	{
	try {

		this.setColumnWidth(0, 0, 1);

		this.accountPicker.setBackground(_GarteNor.pickerBackground);
		this.accountPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);

		this.fundingSourcePicker.setBackground(_GarteNor.pickerBackground);
		this.fundingSourcePicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);

		this.orderPanel.setBackColor(ApplicationColors.White);
		this.orderPanel.setColumnWidth(0, 0, 1);

		TablePanel accountPanel = new TablePanel(getApplication(), "accountPanel");
		accountPanel.setColumnWidth(0, 0, 1);

		accountPanel.add(accountPicker, "hfill=fill");

		accountPanel.startNewRow();

		// The account label starts empty and hidden; updateOrderWorkflowData shows it in place of
		// the picker when there is a single account.
		accountLabel.setText("");
		accountLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
		accountLabel.setVisible(false);
		accountPanel.add(accountLabel, "hfill=fill,halign=left");
		
		addRow("Account", accountPanel, true, 12);

		// Cap width for the tiled radio images: 24 on high-resolution Android, 17 on iPhone, 16
		// elsewhere. The button text then starts 5 pixels past the cap.
		int lcap;
		
		if (ApplicationDevice.isAndroid() && _GarteNor.isHighResDevice())
		{
			lcap = 24;
		}
		else if (ApplicationDevice.isIPhone())
		{
			lcap = 17;
		}
		else
			lcap = 16;
		
		this.bgRadioChecked_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.radioBtnChecked_u.getImage(), lcap, 1);
		this.bgRadioChecked_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.radioBtnChecked_f.getImage(), lcap, 1);
		this.bgRadioUnChecked_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.radioBtnUnChecked_u.getImage(), lcap, 1);
		this.bgRadioUnChecked_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.radioBtnUnChecked_f.getImage(), lcap, 1);

		this.buyRadioBtn.setLeftSpacing(lcap + 5);
		this.sellRadioBtn.setLeftSpacing(lcap + 5);

		TablePanel radioPanel = new TablePanel(getApplication(), "radioPanel");
		
		radioPanel.add(this.buyRadioBtn, "halign=left");
		this.buyRadioBtn.setText(" Buy");
		this.buyRadioBtn.setForeColor(ApplicationColors.Black);
		this.buyRadioBtn.setFocusedForeColor(ApplicationColors.Black);
		this.buyRadioBtn.setFont(_GarteNor.defaultStyle.largeLabelFont);

		SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
		separator.setWidth(20);
	
		radioPanel.add(separator);
		radioPanel.add(this.sellRadioBtn, "halign=left");
		this.sellRadioBtn.setText(" Sell");
		this.sellRadioBtn.setForeColor(ApplicationColors.Black);
		this.sellRadioBtn.setFocusedForeColor(ApplicationColors.Black);
		this.sellRadioBtn.setFont(_GarteNor.defaultStyle.largeLabelFont);
		
		addRow("Action", radioPanel, true, 12);
	
		addRow("Symbol", this.symbolPanel, true, 12);

		addRow("Shares", this.numSharesPanel, true, 12);
		this.orderPanel.startNewRow();
		this.orderTypePanel.setInsets(2,0,2,0);
		this.orderPanel.add(this.orderTypePanel, "hfill=fill,vfill=fill");

		addDivider();

		this.fundingSourcePanel.setVGap(3);
		this.fundingSourcePanel.setColumnWidth(0, 0, 1);
		
		this.fundingSourcePanel.add(this.fundingSourcePicker, "hfill=fill");				

		// The notice uses the "x" style for plain text and the "link" style, blue and turning
		// orange when selected, for the registered link tag.
		TagStyle styleRoot = new TagStyle();
		TagStyle styleLink = new TagStyle();

		styleRoot.setFont(_GarteNor.defaultStyle.largeLabelFont);
		styleLink.setFont(_GarteNor.defaultStyle.labelFont);
		styleRoot.setForeColor(ApplicationColors.Black);
		styleLink.setForeColor(Colors_.INGLinkBlue);
		styleLink.setSelectedForeColor(Colors_.INGOrange);

		this.fundingNoticeLink.addStyle("x",styleRoot);						
		this.fundingNoticeLink.addStyle("link",styleLink);	
		this.fundingNoticeLink.registerTag("link");
		this.fundingNoticeLink.setWidthType(2, 50);
		this.fundingNoticeLink.setVGap(0);
		this.fundingNoticeLink.setFont(_GarteNor.defaultStyle.largeLabelFont);
		
		this.fundingSourcePanel.startNewRow();
		this.fundingSourcePanel.add(this.fundingNoticeLink, "hfill=fill,vfill=fill");
		// Hidden until the Express Funding choice is selected and notice text exists.
		this.fundingNoticeLink.setVisible(false);

		// The Funding row has no divider after it and a smaller vertical gap; its index is kept
		// for toggleRadioButtons.
		this.fundingSourceRow = addRow("Funding", this.fundingSourcePanel, false, 9);

		add(this.orderPanel, "hfill=fill,vfill=fill");

		startNewRow();
		ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
			// Button margin is 20 on BlackBerry devices and 30 elsewhere.
			buttonPanel.setMargin(ApplicationDevice.isBlackberry() ? 20 : 30);
			buttonPanel.setLineMargin(10);
			buttonPanel.addButton(this.nextBtn, "REVIEW ORDER");

		add(buttonPanel, "hfill=fill,vfill=fill");

		startNewRow();
		DisclaimerLinkPanel_ disclaimerPanel = new DisclaimerLinkPanel_(getApplication(), "disclaimerPanel")._DisclaimerLinkPanel_();
		add(disclaimerPanel, "hfill=fill,vfill=fill");

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("EnterOrderPanel__onCreate", e);
	} 
	}

	public void applyVisualStyle(Widget widget, Stylizable styleReceptor)
	{
		if (widget == this) EnterOrderPanel__applyVisualStyle(widget, styleReceptor);
	}

	/**
	 * Shows the notice row only when the Express choice is selected and updateOrderWorkflowData
	 * supplied notice text. In that case row 1 of fundingSourcePanel gets the non-clickable row
	 * height minus 5; otherwise it gets height 0. layout then runs so the size change is applied.
	 */
	public void fundingSourcePicker_onValueChange(Control c)
	{
	try {

		int fundingIndex = fundingSourcePicker.getSelectedIndex();
		if (fundingSourcePicker.getChoice(fundingIndex).indexOf("Express Funding") != -1 && fundingNoticeLink.getText().length() > 0)
		{
			this.fundingNoticeLink.setVisible(true);
			this.fundingSourcePanel.setRowHeight(1,1,_GarteNor.defaultStyle.rowHeightNonClickable-5);
		}
		else
		{
			this.fundingNoticeLink.setVisible(false);
			this.fundingSourcePanel.setRowHeight(1,1,0);
		}
		layout();

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("fundingSourcePicker_onValueChange", e);
	} 
	}

	public void onCreate(Container container)
	{
		if (container == this) EnterOrderPanel__onCreate(container);
	}

	public void onOpen(Container container)
	{
	}

	public void onClose(Container container)
	{
	}

	public void onDeactivate(Container container)
	{
	}

	public void onActivate(Container container)
	{
	}

	/**
	 * Forces buy mode before clearing the panels, then refreshes the display.
	 */
	public void reset()
	{
	try {

		toggleRadioButtons(true);

		resetPanelsAndPickers();

		refresh();
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("reset", e);
	} 
	}

	/**
	 * Clears the symbol, shares and order type panels, selects funding index 0 (cash), and hides
	 * the notice row with the same zero-height call that fundingSourcePicker_onValueChange uses.
	 * The buy or sell state is left unchanged.
	 */
	public void resetPanelsAndPickers()
	{
	try {
		symbolPanel.reset();
		numSharesPanel.reset();
		orderTypePanel.reset();
		fundingSourcePicker.setSelectedIndex(0);
		this.fundingNoticeLink.setVisible(false);
		this.fundingSourcePanel.setRowHeight(1,1,0);
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("resetPanelsAndPickers", e);
	} 
	}

	/**
	 * Mirror of buyRadioBtn_onClick: only a switch away from buy clears the panels and checks
	 * Sell.
	 */
	public void sellRadioBtn_onClick(Control c)
	{
	try {

		if (isBuy)
		{
			resetPanelsAndPickers();
			toggleRadioButtons(false);
		}

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("sellRadioBtn_onClick", e);
	} 
	}

	/**
	 * Puts the symbol in the buy field and in the symbol panel's currentSymbol, then asks the main
	 * screen for a quote on it. The sell picker is not changed.
	 */
	public void setSymbol(String symbol)
	{
	try {

		symbolPanel.symbolField.setText(symbol);
		symbolPanel.currentSymbol = symbol;
		_GarteNor.mainScreen.getEnterOrderQuote(symbol);

		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("setSymbol", e);
	} 
	}

	/**
	 * Sets the mode and redraws it: swaps the checked and unchecked backgrounds, shows or hides
	 * the funding rows, and tells the symbol, shares and order type panels which mode is active.
	 * The funding section is shown only for buys.
	 */
	public void toggleRadioButtons(boolean b)
	{
	try {

		isBuy = b;

		if (isBuy)
		{
			buyRadioBtn.setBackground(this.bgRadioChecked_u);
			buyRadioBtn.setFocusedBackground(this.bgRadioChecked_f);
			sellRadioBtn.setBackground(this.bgRadioUnChecked_u);
			sellRadioBtn.setFocusedBackground(this.bgRadioUnChecked_f);
			// These two rows are the divider above Funding and the Funding row itself. On buy they
			// get mode 0; on sell they get the mode-1, zero-height form that
			// fundingSourcePicker_onValueChange uses to hide a row.
			orderPanel.setRowHeight(fundingSourceRow-1,0,0);
			orderPanel.setRowHeight(fundingSourceRow,0,0);
		}
		else
		{
			sellRadioBtn.setBackground(this.bgRadioChecked_u);
			sellRadioBtn.setFocusedBackground(this.bgRadioChecked_f);
			buyRadioBtn.setBackground(this.bgRadioUnChecked_u);
			buyRadioBtn.setFocusedBackground(this.bgRadioUnChecked_f);
			orderPanel.setRowHeight(fundingSourceRow-1,1,0);
			orderPanel.setRowHeight(fundingSourceRow,1,0);
		}

		symbolPanel.setAction(isBuy);
		numSharesPanel.setAction(isBuy);

		fundingSourcePanel.setVisible(isBuy);

		orderTypePanel.setOrderTypes(isBuy);


		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("toggleRadioButtons", e);
	} 
	}

	/**
	 * Rebuilds the form from the initiate-workflow results. It resets the form to buy and refills
	 * the application's shared per-account lists and the account picker. It loads holdings into
	 * the symbol panel, reads restrictions, state and trade credit, parses commissions, and
	 * rebuilds the funding choices. When a symbol is given, it also fills the buy field. The
	 * response and commission sections are skipped when their row sets are empty, which leaves
	 * earlier field values in place.
	 */
	public void updateOrderWorkflowData(String tradeSymbol)
	{
	try {

		reset();

		// These eight lists are shared through the application and cleared together; the loop
		// below refills them one account row at a time.
		_GarteNor.contextAccountIDs.removeAllItems();
		_GarteNor.contextAccountOffices.removeAllItems();
		_GarteNor.contextAccountTypes.removeAllItems();
		_GarteNor.contextAccountLegalTypes.removeAllItems();
		_GarteNor.marginTradingApprovalStatus.removeAllItems();
		_GarteNor.contextAccountDisplayNames.removeAllItems();
		_GarteNor.contextAccountNicknames.removeAllItems();
		_GarteNor.contextAccountBalances.removeAllItems();
		
		DataRowSet rowset = _GarteNor.vrpcInitiateOrderWorkflow.Account.getRowSet();
		DataRow row = rowset.first();

		while (row != null)
		{
			String legalType = _GarteNor.vrpcInitiateOrderWorkflow.Account.LegalTypeAbbreviation.getStringValue(row);
			String marginStatus = _GarteNor.vrpcInitiateOrderWorkflow.Account.MargingApprovalStatus.getStringValue(row);
			
	  		_GarteNor.marginTradingApprovalStatus.addItem(marginStatus);
 			_GarteNor.contextAccountLegalTypes.addItem(legalType);
			
			String displayName = _GarteNor.vrpcInitiateOrderWorkflow.Account.AccountDisplay.getStringValue(row);
			// Null display names and nicknames become "", so the picker and the label never
			// receive null.
			displayName = (displayName == null ? "" : displayName);
			_GarteNor.contextAccountDisplayNames.addItem(displayName);  
			
			String nickName = _GarteNor.vrpcInitiateOrderWorkflow.Account.Nickname.getStringValue(row);
			nickName = (nickName == null ? "" : nickName);
			_GarteNor.contextAccountNicknames.addItem(nickName);  

			String balance = _GarteNor.vrpcInitiateOrderWorkflow.Account.CurrentBalance.getStringValue(row);
			_GarteNor.contextAccountBalances.addItem(balance);
			
			String keyAttr = _GarteNor.vrpcInitiateOrderWorkflow.Account.v_vms_key_attr_.getStringValue(row);
			final DataQuery qry = _GarteNor.vrpcInitiateOrderWorkflow.Account16_.getLinkedAccount16(keyAttr);
			DataRowSet rowSet16 = qry.getRowSet();
			DataRow row16 = rowSet16.first();
			
			// Account number, office and type come from a linked row found through the account's
			// key attribute; these three lists gain an entry only when that row exists.
			if (row16 != null)
			{
				String acctNumber = _GarteNor.vrpcInitiateOrderWorkflow.Account16_.AccountNumber.getStringValue(row16);
				_GarteNor.contextAccountIDs.addItem(acctNumber);
				
				String office = _GarteNor.vrpcInitiateOrderWorkflow.Account16_.Office.getStringValue(row16);
				_GarteNor.contextAccountOffices.addItem(office);

				String type = _GarteNor.vrpcInitiateOrderWorkflow.Account16_.AccountType.getStringValue(row16);
				_GarteNor.contextAccountTypes.addItem(type);
			}
			
			row = rowset.next();
		}

	  	_GarteNor.setPickerElements(accountPicker, _GarteNor.contextAccountDisplayNames);
		// Restores the application's current account index, which accountPicker_onValueChange
		// compares against before switching.
		accountPicker.setSelectedIndex(_GarteNor.selectedContextAccountID);

 	// More than one account shows the picker, and exactly one shows its name in the label. With no
 	// accounts, visibility stays as it was.
 	if (_GarteNor.contextAccountDisplayNames.length() > 1)
 	{
 		accountPicker.setVisible(true);
 		accountLabel.setVisible(false);
 	}
 	else if (_GarteNor.contextAccountDisplayNames.length() == 1)
 	{
 		accountLabel.setText(_GarteNor.contextAccountDisplayNames.getItem(0));
 		accountPicker.setVisible(false);
 		accountLabel.setVisible(true);
 	}
 	
		MutableList symbols = new MutableList();
		MutableList positions = new MutableList();

		// The placeholder at index 0, paired with a blank position, keeps the symbol and quantity
		// lists aligned; verifyForm rejects a sell while it is selected.
		symbols.addItem("--Select--");
		positions.addItem(" ");

		rowset = _GarteNor.vrpcInitiateOrderWorkflow.ValuatedPosition.getRowSet();
		row = rowset.first();

		while (row != null)
		{
			String symbol = _GarteNor.vrpcInitiateOrderWorkflow.ValuatedPosition.Symbol.getStringValue(row);
			symbols.addItem(symbol);
			
			String qty = _GarteNor.vrpcInitiateOrderWorkflow.ValuatedPosition.Quantity.getStringValue(row);
			positions.addItem(qty);

			row = rowset.next();
		}


		this.symbolPanel.update(symbols, positions);


		row = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.getRowSet().first();
		
		String availableDollars = "";
		
		if (row != null)
		{
			availableDollars = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.AccountNetAvailableFunds.getStringValue(row);
		}
		
		// A negative net available amount is shown as "0.00"; the createDouble result is checked
		// for null before use.
		IDouble availableDouble = Platform.createDouble((availableDollars),false);
		
		if (availableDouble != null && availableDouble.doubleValue() < 0)
		{
			availableDollars = "0.00";
		}
		
		
		String buyingPower = "";
		String fundingFeeFaqStr = "";
		if (row != null)
		{
		this.isDenyBuy = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.DenyStockBuys.getBooleanValue(row).booleanValue();
		this.isDenySell = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.DenyStockSells.getBooleanValue(row).booleanValue();
		this.isDenyExpressFunding = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.DenyExpressFunding.getBooleanValue(row).booleanValue();

		buyingPower = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.BuyingPower.getStringValue(row);
		this.workflowState = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.WorkflowState.getStringValue(row);
		this.tradeCredit = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.TradeCredit.getIntegerValue(row).intValue(); 
		this.isBankAccountOnFile = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.IsBankInformationOnFile.getBooleanValue(row).booleanValue(); 
		this.isExpressFundingEnabled = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.IsExpressFundingEnabled.getBooleanValue(row).booleanValue(); 
		
		_GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.IsMarketOpen.getBooleanValue(row).booleanValue();
		
		fundingFeeFaqStr = _GarteNor.vrpcInitiateOrderWorkflow.InitiateOrderWorkflowResponsePackage.ExpressFundingFaqLink.getStringValue(row);
		}

  		// The application tags the FAQ text for the rich label. An empty or missing value leaves
  		// the notice blank, which keeps it hidden in fundingSourcePicker_onValueChange.
  		if (fundingFeeFaqStr != null && fundingFeeFaqStr.length()>0)
		{
			this.fundingNoticeLink.setText(_GarteNor.tagify(fundingFeeFaqStr));					
		}
		else
		{
			this.fundingNoticeLink.setText("");
		}

		row = _GarteNor.vrpcInitiateOrderWorkflow.RealTimeTradeCommissions.getRowSet().first();

		if (row != null)
		{
			
			String amount = _GarteNor.vrpcInitiateOrderWorkflow.RealTimeTradeCommissions.RealTimeMarketBuyCommission.getStringValue(row);
			
			// Each commission string goes straight through Platform.parseDouble.
			this.commissionAmountRTMB = Platform.parseDouble(amount);
			this.commissionAmountRTMS = Platform.parseDouble(_GarteNor.vrpcInitiateOrderWorkflow.RealTimeTradeCommissions.RealTimeMarketSellCommission.getStringValue(row));
			this.commissionAmountRTLB = Platform.parseDouble(_GarteNor.vrpcInitiateOrderWorkflow.RealTimeTradeCommissions.RealTimeLimitBuyCommission.getStringValue(row));
			this.commissionAmountRTLS = Platform.parseDouble(_GarteNor.vrpcInitiateOrderWorkflow.RealTimeTradeCommissions.RealTimeLimitSellCommission.getStringValue(row));
		}

		// Cash is always added first, so index 0 is the default cash source. Express Funding comes
		// next only for non-IRA/ESA accounts where it is neither denied nor disabled. Margin
		// buying power is added last if margin trading is approved. Example: a margin-approved IRA
		// account gets two choices, cash at 0 and margin at 1.
		MutableList sources = new MutableList();
	  	sources.addItem("Cash Available: " + _GarteNor.getCurrencyValue(availableDollars));
	  	

	  	if (!_GarteNor.isIraOrEsaAccount() && !this.isDenyExpressFunding && this.isExpressFundingEnabled)
	  	{	
		  	sources.addItem("Express Funding ($5,000 Daily Limit)");
	  	}
	  	
	  	if (_GarteNor.isMarginTradingApproved()) 
	  	{
	  		sources.addItem("Margin Buying Power " + _GarteNor.getCurrencyValue(buyingPower));
	  	}

  		_GarteNor.setPickerElements(this.fundingSourcePicker, sources);

		fundingSourcePicker.setSelectedIndex(0);
		this.fundingNoticeLink.setVisible(false);
		
		// A non-null symbol fills only the buy field; unlike setSymbol, no quote is requested
		// here.
		if (tradeSymbol != null)
		{
			this.symbolPanel.symbolField.setText(tradeSymbol);
		}
		
		// Passes buy mode and whether any trade credit is available.
		this.orderTypePanel.setOrderTypes(true, tradeCredit >0);
		
  		refresh();
			
  		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("updateOrderWorkflowData", e);
	} 
	}

	/**
	 * Handles the result of a quote request. Type 0 fills the symbol panel's quote line and flyout
	 * from the detail quote. Type 1 turns the symbol away as a mutual fund, and any other type as
	 * unrecognized; both show a message and clear the symbol field.
	 */
	public void updateQuoteData(int quoteType)
	{
	try {

		if (quoteType == 0)
		{

	  		String svcLevel = "";
	  		
			DataRow row = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getRowSet().first(); 
			if (row != null)
			{
				svcLevel = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.ServiceLevelDisplay.getStringValue(row);
			}
		
			String price = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getPrice();
			String change = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getChange();
			String timestamp = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getAsOfDate();

			// The status text is the service level and the as-of time joined by ": ". With no
			// quote row the level is empty, so the text is ": " followed by the time.
			this.symbolPanel.updateQuote(price, change, svcLevel + ": " +timestamp);

			String symbolDesc = _GarteNor.vrpcGetDetailQuote.SymbolInformation.getSymbol();
			symbolDesc += " " + _GarteNor.vrpcGetDetailQuote.SymbolInformation.getCompany();

			String percentChange = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getPercentChange();

			String bid = "";
			String ask = "";
			String volume = "";

			DataRowSet dataRowSet = _GarteNor.vrpcGetDetailQuote.DetailItem.getRowSet();

			if (dataRowSet != null)
			{
				// Reads up to getSize rows, keeping the values of rows labeled Bid, Ask or Volume;
				// any of these labels not found leaves its value empty.
				for (int i=0; i<dataRowSet.getSize(); i++)
				{
					DataRow  quoteRow = dataRowSet.next();
			
					if (quoteRow != null)
					{
						String quoteLabelText = _GarteNor.vrpcGetDetailQuote.DetailItem.Label.getStringValue(quoteRow);
						String quoteLabelValue = _GarteNor.vrpcGetDetailQuote.DetailItem.Value.getStringValue(quoteRow);
				
						if (quoteLabelText.equals("Bid"))
							bid = quoteLabelValue;
						else if (quoteLabelText.equals("Ask"))
							ask = quoteLabelValue;
						else if (quoteLabelText.equals("Volume"))
							volume = quoteLabelValue;					
					}
				}
			}

			this.symbolPanel.setQuoteFlyoutValues(
					symbolDesc,
					price,
					change,
					percentChange,
					bid, 
					ask,
					volume,
					svcLevel + ": " +timestamp
			);
		}
		else if (quoteType == 1) // mutual fund
		{
			// The symbol is read before the field is cleared, so the message can name it.
			String symbol = getSymbol();
			_GarteNor.showErrorMessage(symbol + " is a mutual fund. To invest in this fund, please go to sharebuilder.com.");
			this.symbolPanel.clearSymbolField();
		}
		else
		{
			String symbol = getSymbol();
			_GarteNor.showErrorMessage(symbol + " is not recognized as a ShareBuilder listed stock.");
			this.symbolPanel.clearSymbolField();
		}
		
		return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("updateQuoteData", e);
	} 
	}
	
	/**
	 * Sends the snapshot fields and workflowState to the main screen. nextBtn_onClick fills them
	 * first, so a direct call sends whatever the previous review left, or nulls if there was none.
	 */
	public void validateOrder()
	{
	try 
	{
		       
		_GarteNor.mainScreen.validateOrder(
				validateMethod, 
				validateSymbol, 
				validatelimitPrice, 
				validateQuantity, 
				validateCommissionAmount, 
				validateSource, 
				validateTransactionType,
				workflowState);

		        return ;
	} catch (Throwable e) {
		throw new VScriptRuntimeException("validateOrder", e);
	} 
	}
}
