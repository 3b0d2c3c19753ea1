/*
 * Amount-entry panel with three rows: a "$" label and numeric field on a styled background, then a
 * spacer row, then a two-line summary of cash available today and the maximum available.
 * _AmountPanel_ must run after construction to create the controls and register the panel for its
 * own container events and for the field's value changes, and onCreate then builds the layout from
 * those controls. Callers switch the panel between reset, deposit and withdrawal states. The
 * states differ in whether the field can be edited and whether the cash summary is shown and
 * filled from an AccountInfo_. Each edit to the field is checked as it happens.
 */
package GarteNor.MoneyTransfer.AmountPanel;

import GarteNor.Colors.Colors_;
import GarteNor.MoneyTransfer.AccountInfo.AccountInfo_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.NumericEditControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AmountPanel_ extends TablePanel implements ContainerListener, ValueControlActionListener
{
	public GarteNor_ _GarteNor;
		
	public NumericEditControl  amountField;
	public LabelControl  todayLabel;
	public LabelControl  todayValueLabel;
	public LabelControl  maxLabel;
	public LabelControl  maxValueLabel;
	public TablePanel  amountPanel;
	public TablePanel  cashAvailablePanel;
	
	public AmountPanel_ _this;

	public AmountPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try 
		{
			_D_AmountPanel_();
			super.destroy();
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("destroy", exc_);
		}
	}

	/**
	 * Removes both listeners. If _AmountPanel_ never ran, amountField is null, so the call fails
	 * and is rethrown wrapped.
	 */
	public AmountPanel_ _D_AmountPanel_()
	{
		
		try
		{
			this.removeListener(this);
			amountField.removeListener(this);
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("_D_AmountPanel_", exc_);
		}
		
		return this;
	}

	/**
	 * Returns this for chaining. Every control field used later is created here, so onCreate and
	 * the state setters depend on this having run.
	 */
	public AmountPanel_ _AmountPanel_()
	{
		try
		{
			_GarteNor = (GarteNor_)this.getApplication();
			amountPanel = new TablePanel(this.getApplication(), "amountPanel");
			amountField = new NumericEditControl(this.getApplication(), "amountField");
			cashAvailablePanel = new TablePanel(this.getApplication(), "cashAvailablePanel");
			todayLabel = new LabelControl(this.getApplication(), "todayLabel");
			todayValueLabel = new LabelControl(this.getApplication(), "todayValueLabel");
			maxLabel = new LabelControl(this.getApplication(), "maxLabel");
			maxValueLabel = new LabelControl(this.getApplication(), "maxValueLabel");
			
			this.addListener(this);
			amountField.addListener(this);
			
			this._I_TablePanel();
			
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("_AmountPanel_", exc_);
		}
		
		return this;
	}

	/**
	 * Only the final character is examined. Example: "12.5x" ends in "x", which is neither a digit
	 * nor ".", so the text becomes "12.5", while "12.5" and "12." are left as they are. An empty
	 * field returns early, before substring could be called with a negative index.
	 */
	public void amountField_onValueChange(com.telrebex.application.toolkit.ui.control.Control c)
	{
		try
		{
			String str = amountField.getText();
			
			int length = str.length();
			
			if (length == 0)
			{
				return;
			}
			
			String str1 = str.substring(0, length-1);
			String str2 = str.substring(length-1, length);
			
			//если добавили не цифру или не точку, то выполняем откат редактирования
			if ((StringUtils.indexOfNonDigit(str2) != -1) && (!str2.equals(".")))
			{
				amountField.setText(str1);
			}
			
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("amountField_onValueChange", exc_);
		}
	}

	public void onFocusLost(Control c){}
	public void onFocusGained(Control c){}
	public void onClick(Control c)
	{
	}
	/**
	 * Only value changes from amountField are handled, and onClick does nothing because this panel
	 * holds no buttons.
	 */
	public void onValueChange(Control c)
	{
		if (c == amountField)
		{
			this.amountField_onValueChange(c);
		}
	}

	/**
	 * Lays out three rows: the "$" label and field, a spacer whose height is set on the row index
	 * returned by startNewRow, and the cash summary panel with today's amount and the maximum on
	 * separate lines.
	 */
	public void AmountPanel__onCreate(com.telrebex.application.toolkit.ui.Container c)
	{
		try
		{
			this.setColumnWidth(0,0,1);
			this.setBackColor(ApplicationColors.White);
			
			LabelControl label = new LabelControl(this.getApplication(), "label");
			label.setFont(_GarteNor.defaultStyle.largeLabelFont);
			label.setForeColor(Colors_.INGDarkGrey);
			label.setText("$");
			
			amountField.setFont(_GarteNor.defaultStyle.largeLabelFont);
			amountField.setBackColor(Colors_.INGEditField);
			amountField.setBorder(Border.createSimpleBorder(-1));	
			
			amountPanel.setBackground(_GarteNor.editFieldBackground);
			amountPanel.setHGap(5);
			amountPanel.add(label, "halign=left,valign=center");
			amountPanel.add(amountField, "hfill=fill,valign=center");
			amountPanel.setColumnWidth(0,0,0);
			amountPanel.setColumnWidth(1,2,30);
			// The amount row's height follows the height of the edit-field background image.
			amountPanel.setRowHeight(0,1,_GarteNor.Images.bgEditField.getImage().getHeight());
			
			this.add(amountPanel, "vfill=fill");
			
			this.setRowHeight(this.startNewRow(), 1,3);
			
			this.startNewRow();
			
			cashAvailablePanel.setVGap(3);
			
			todayLabel.setFont(_GarteNor.defaultStyle.labelFont);
			todayLabel.setForeColor(Colors_.INGDarkGrey);
			todayLabel.setText("Available today: ");
			todayValueLabel.setFont(_GarteNor.defaultStyle.labelFont);
	
			cashAvailablePanel.add(todayLabel, "halign=left,valign=center");
			cashAvailablePanel.add(todayValueLabel, "halign=left,valign=center");
			
			cashAvailablePanel.startNewRow();
			
			maxLabel.setFont(_GarteNor.defaultStyle.labelFont);
			maxLabel.setForeColor(Colors_.INGDarkGrey);
			maxLabel.setText("Max available: ");
			maxValueLabel.setFont(_GarteNor.defaultStyle.labelFont);		
			
			cashAvailablePanel.add(maxLabel, "halign=left,valign=center");
			cashAvailablePanel.add(maxValueLabel, "halign=left,valign=center");
			
			this.add(cashAvailablePanel, "hfill=fill,vfill=fill");
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("AmountPanel__onCreate", exc_);
		}
	}

	public void applyVisualStyle(Widget container, Stylizable vs)
	{
			
	}

	public void onCreate(com.telrebex.application.toolkit.ui.Container c)
	{
		// Only creation of the panel itself builds the layout.
		if (c == this)
		{
			this.AmountPanel__onCreate(c);
		}
	}

	public void onOpen(com.telrebex.application.toolkit.ui.Container c){}
	public void onClose(com.telrebex.application.toolkit.ui.Container c){}
	public void onDeactivate(Container c){}
	public void onActivate(Container c){}
	
	/**
	 * Clears the field, locks it and hides the cash summary, then calls refresh after the changes.
	 */
	public void reset()
	{
		try
		{
			amountField.setText("");
			setAmountFieldEnabled(false);
			cashAvailablePanel.setVisible(false);
			this.refresh();
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("reset", exc_);
		}
	}
	
	/**
	 * Every state setter goes through this method, so the platform check is made in one place.
	 */
	public void setAmountFieldEnabled(boolean isEnabled)
	{
		try
		{
			if (ApplicationDevice.isAndroid())
			{
				// On Android the field's editability is toggled instead of its enabled state
				amountField.setEditable(isEnabled);
			}else
				{
					amountField.setEnabled(isEnabled);
				}
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("setAmountFieldEnabled", exc_);
		}
	}
	
	/**
	 * Deposits show no cash limits, so the field is enabled and cleared and the summary stays
	 * hidden.
	 */
	public void setDepositState()
	{
		// Amount
		try
		{
		this.setAmountFieldEnabled(true);
		amountField.setText("");
		// Cash available
		cashAvailablePanel.setVisible(false);
		this.refresh();
	}
	catch(Throwable exc_)
	{
		throw new VScriptRuntimeException("setDepositState", exc_);
	}
	
	}
	
	/**
	 * fromSBAccount must have cashAvailableToday set, because a null value makes the equals call
	 * fail and the error is rethrown wrapped.
	 */
	public void setWithdrawalState(AccountInfo_ fromSBAccount)
	{
		try
		{
		this.setAmountFieldEnabled(true);
		amountField.setText("");
		cashAvailablePanel.setVisible(true);
		
		todayValueLabel.setText(_GarteNor.getCurrencyValue( fromSBAccount.cashAvailableToday));
		maxValueLabel.setText(_GarteNor.getCurrencyValue( fromSBAccount.cashAvailableMax));
		// The raw strings are compared before formatting, so "500" and "500.00" count as
		// different. Example: today "200" and max "500" keep the max line visible, while both at
		// "500" hide it. Row 1 of the summary gets different height settings in each case.
		boolean invisFlag = fromSBAccount.cashAvailableToday.equals(fromSBAccount.cashAvailableMax);
		maxLabel.setVisible(!invisFlag);
		maxValueLabel.setVisible(!invisFlag);
		if (invisFlag == false)
		{
			cashAvailablePanel.setRowHeight(1, 0, 0);
		}
		else
		{
			cashAvailablePanel.setRowHeight(1, 1, 0);
		}
		this.refresh();
	}
	catch(Throwable exc_)
	{
		throw new VScriptRuntimeException("setWithdrawalState", exc_);
	}
	
	}
}
