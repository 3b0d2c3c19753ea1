/*
 * Shows the destination side of a money transfer in one of two modes. With several candidates it
 * uses a picker of transferMoneyPanel.toAccounts; otherwise it uses a rich text label. IRA deposit
 * targets also get a block of contribution figures underneath. The _ToPanel_ setup call creates
 * the controls and registers the listeners. onCreate lays out the picker, the label and the
 * four-pair iraPanel in rows. reset, setDepositState and setWithdrawalState switch between picker
 * mode and label mode and then refresh. Picker changes go back to transferMoneyPanel as zero-based
 * indices, and link selections in the label go to mainScreen.getHiddenFaq.
 */
package GarteNor.MoneyTransfer.ToPanel;

import GarteNor.Colors.Colors_;
import GarteNor.MoneyTransfer.AccountInfo.AccountInfo_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.RichTextActionListener;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class ToPanel_ extends TablePanel implements ContainerListener, RichTextActionListener, ValueControlActionListener
{
	//$CALLER-VARIABLES-START$
	public GarteNor_ _GarteNor;
	public PickerControl toPicker;
	public RichLabelControl toLabel;
	public TablePanel iraPanel;
	/**
	 * These are the four caption LabelControls built in onCreate, in row order. Items 2i and 2i+1
	 * form year block i and match values by position.
	 */
	public MutableObjectList labels;
	public MutableObjectList values;
	/**
	 * This stays at -1 except while a state setter selects a picker index itself. During that
	 * call, a value change for that same index does not reach setSelectedToAccount.
	 */
	public int selectedIndexOverride;
	//$CALLER-VARIABLES-END$

	public ToPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy() 
	{
		try
			{
			//$SCRIPTOR-DESTROY-METHOD-START$
			_D_ToPanel_();
			super.destroy();
			//$SCRIPTOR-DESTROY-METHOD-END$
			}
		 catch (Throwable e)
		{
			throw new VScriptRuntimeException("destroy",e);
		}
	}

	public ToPanel_ _D_ToPanel_() 
	{
	try
		{
		//$SCRIPTOR-DESTRUCTOR-LINES-START$
		toLabel.removeListener((RichTextActionListener) this);
		toPicker.removeListener((ValueControlActionListener) this);
		removeListener(this);
		//$SCRIPTOR-DESTRUCTOR-LINES-END$

		}
	 catch (Throwable e)
	{
	throw new VScriptRuntimeException("_D_ToPanel_",e);
	}
	return this;
}

	public ToPanel_ _ToPanel_() 
	{
	try
		{
		//$SCRIPTOR-CONSTRUCTOR-LINES-START$
	_GarteNor = (GarteNor_) getApplication();
	toPicker = new PickerControl( getApplication(), "toPicker" );
	toLabel = _GarteNor.createAutoFormatRichLabel( 50 );
	iraPanel = new TablePanel( getApplication(), "iraPanel" );
	labels = new MutableObjectList();
	values = new MutableObjectList();
	selectedIndexOverride = -1;
	toLabel.addListener((RichTextActionListener) this);
	toPicker.addListener((ValueControlActionListener) this);
	addListener((ContainerListener) this);
		//$SCRIPTOR-CONSTRUCTOR-LINES-END$
		//$SCRIPTOR-MANUAL-CONSTRUCTOR-START$

		//$SCRIPTOR-MANUAL-CONSTRUCTOR-END$
		_I_TablePanel();
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("_ToPanel_",e);
	}
	return this;
}

	public void onValueChange(Control c)
	{
		if (c == toPicker) toPicker_onValueChange(c);
	}
	public void onFocusLost(Control c) {}
	public void onFocusGained(Control c) {}
	public void onClick(Control c) {}
	public void onSelection(RichLabelControl c, String tag, String href, String currentTarget)
	{
		// Only link selections from toLabel are handled; the tag, href and target are passed
		// through unchanged.
		if (c == toLabel) toLabel_onSelection(c,tag,href,currentTarget);
	}

	public void ToPanel__onCreate(Container c) 
	{
	try
		{
		//$GENERATED-METHOD-START$
		//$GENERATED-CODE-START$
		setColumnWidth(0,0,1);
		//$GENERATED-CODE-END$
		toPicker.setBackground(_GarteNor.pickerBackground);
		toPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
		toPicker.setDisabledBackground(_GarteNor.pickerDisabledBackground);
		toPicker.setDisabledForeColor(Colors_.INGDarkGrey);
		toLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
		// Row 0 holds the picker and row 1 the hidden label. reset and the state setters switch
		// which of these two rows is in use through paired setRowHeight calls.
		add(toPicker,"hfill=fill,valign=center");
		startNewRow();
		add(toLabel,"hfill=fill,vfill=fill");
		toLabel.setVisible(false);
		startNewRow();
		//$GENERATED-METHOD-END$
		//$SCRIPTOR-USER-CODE-START$
		iraPanel.setVGap(2);
		iraPanel.setRowHeight(0, 1, 5);
		iraPanel.startNewRow();
		// This builds four label/value rows, with an extra height-set row after the second pair.
		// The resulting order is year block 0 contributions, year block 0 remaining, spacer, year
		// block 1 contributions, year block 1 remaining.
		for (int i = 0; i < 4; i++)
		{
			iraPanel.startNewRow();
			int row;
			
			LabelControl lbl = new LabelControl(getApplication(), "lbl");
			lbl.setFont(_GarteNor.defaultStyle.labelFont);
			lbl.setForeColor(Colors_.INGDarkGrey);
			// Labels and values are appended in step, so index k in both lists is the same row.
			labels.addItem(lbl);
			iraPanel.add(lbl, "halign=left");
			
			LabelControl val = new LabelControl(getApplication(), "val");
			val.setFont(_GarteNor.defaultStyle.labelValueFont);
			val.setForeColor(Colors_.INGDarkGrey);
			values.addItem(val);
			iraPanel.add(val, "halign=left");
			if (i == 1)
			{
				row = iraPanel.startNewRow();
				iraPanel.setRowHeight(row, 1, 5);
			}
		}
		add(iraPanel,"hfill=fill,vfill=fill");
		// The panel stays hidden until setDepositState finds contribution data for an IRA account.
		iraPanel.setVisible(false);
		//$SCRIPTOR-USER-CODE-END$
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("ToPanel__onCreate",e);
	}
	}

	public void applyVisualStyle(Widget widget, Stylizable s)
	{
		
	}

	//$CUSTOM-METHODS-START$
	public void onCreate(Container c) {
		if (c == this) ToPanel__onCreate(c);
		//$SCRIPTOR-EVENTS-START$
		//$SCRIPTOR-EVENTS-END$
	}
	public void onOpen(Container c) {
		//$SCRIPTOR-EVENTS-START$
		//$SCRIPTOR-EVENTS-END$
	}
	public void onClose(Container c) {
		//$SCRIPTOR-EVENTS-START$
		//$SCRIPTOR-EVENTS-END$
	}
	public void onDeactivate(Container c) {
		//$SCRIPTOR-EVENTS-START$
		//$SCRIPTOR-EVENTS-END$
	}
	public void onActivate(Container c) {
		//$SCRIPTOR-EVENTS-START$
		//$SCRIPTOR-EVENTS-END$
	}
	//$CUSTOM-METHODS-END$
	public void reset() 
	{
	try
		{
		// reset to blank values
		iraPanel.setVisible(false);
		toLabel.setVisible(false);
		toPicker.setVisible(true);
		// These are the picker-mode row settings, the same pair the state setters use when they
		// show the picker.
		setRowHeight(0, 0, 0);
		setRowHeight(1, 1, 0);
		
		// clear values in picker
		MutableList items = new MutableList();
		items.addItem("-Select-");
		_GarteNor.setPickerElements(toPicker, items);
		toPicker.setSelectedIndex(0);
		// The picker is left disabled with only the placeholder until a state setter fills it from
		// toAccounts.
		toPicker.setEnabled(false);
		refresh();
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("reset",e);
	}
	}

	public void setDepositState(AccountInfo_ toSBAccount, boolean isMultiple, int idx) 
	{
	try
		{
		// isMultiple selects picker mode. Otherwise label mode reads toSBAccount.displayName, so a
		// null account there throws and comes back wrapped as a VScriptRuntimeException.
		if (isMultiple)
		{
			// show picker
			MutableList accountItems = new MutableList();
			accountItems.addItem("-Select-");
			int i;		
			for (i = 0; i < _GarteNor.transferMoneyPanel.toAccounts.length(); i++)
			{
				AccountInfo_ account = (AccountInfo_)_GarteNor.transferMoneyPanel.toAccounts.getItem(i);
				accountItems.addItem(account.displayName);
			}
			_GarteNor.setPickerElements(toPicker, accountItems);
			if (toSBAccount != null)
			{
				// idx is a picker index, already one ahead of the toAccounts index. The override
				// is cleared right after this call, so only a value change raised for idx during
				// the call is held back.
				selectedIndexOverride = idx;
				toPicker.setSelectedIndex(idx);
				selectedIndexOverride = -1;
			}
			else
				toPicker.setSelectedIndex(0);
			toLabel.setVisible(false);
			toPicker.setVisible(true);
			toPicker.setEnabled(true);
			setRowHeight(0,0,0);
			setRowHeight(1,1,0);
		}
		else
		{
			// show label
			toLabel.setVisible(true);
			toPicker.setVisible(false);
			toLabel.setText(_GarteNor.tagify(toSBAccount.displayName));
			// These are the label-mode row settings, the reverse of the picker-mode pair.
			setRowHeight(0,1,0);
			setRowHeight(1,0,0);
		}
		
		// This portion of the method handles the iraPanel for deposit transactions only
		if (toSBAccount != null && toSBAccount.isIraAccount())
		{
			// Two lookups are chained here. The account id yields a current-and-previous row, and
			// that row's key attribute then selects the contribution rows shown below.
			DataRow r = _GarteNor.vrpcGetMoneyTransferAccounts.CurrentAndPreviousIraContributions.getCurrentAndPreviousContributions(toSBAccount.id).getRowSet().first();
			if (r != null)
			{
				String keyAttr = _GarteNor.vrpcGetMoneyTransferAccounts.CurrentAndPreviousIraContributions.v_vms_key_attr_.getStringValue(r);
				DataRowSet rowset = _GarteNor.vrpcGetMoneyTransferAccounts.IraContribution.getContributionsForAccount(keyAttr).getRowSet();
				DataRow row = rowset.first();
				// A first contribution row is required before anything is shown. The loop then
				// takes at most two rows from the rowset.
				if (row != null)
				{
					// populating iraPanel
					for (int i = 0; i < 2; i++)
					{
						// Pass i fills items 2i (contributions for the year) and 2i+1 (remaining),
						// so the first two rows of the rowset fill the two year blocks; a block
						// without a row is left blank.
						if (row == null)
						{
							((LabelControl)labels.getItem(i*2)).setText("");
							((LabelControl)values.getItem(i*2)).setText("");
							((LabelControl)labels.getItem(i*2+1)).setText("");
							((LabelControl)values.getItem(i*2+1)).setText("");
							continue;
						}
						LabelControl lbl = (LabelControl)labels.getItem(i*2);
						String year = _GarteNor.vrpcGetMoneyTransferAccounts.IraContribution.ContributionYear.getStringValue(row);
						lbl.setText(year + " Contributions: ");
						LabelControl val = (LabelControl)values.getItem(i*2);
						String amount = _GarteNor.vrpcGetMoneyTransferAccounts.IraContribution.ContributionAmount.getStringValue(row);
						val.setText(_GarteNor.getCurrencyValue(amount));
						
						lbl = (LabelControl)labels.getItem(i*2+1);
						lbl.setText("Remaining: ");
						
						val = (LabelControl)values.getItem(i*2+1);
						String remaining = _GarteNor.vrpcGetMoneyTransferAccounts.IraContribution.ContributionAmountRemaining.getStringValue(row);
						val.setText(_GarteNor.getCurrencyValue(remaining));
						
						// Advancing here moves pass 1 onto the second row. If next yields null,
						// pass 1 blanks year block 1 instead.
						row = rowset.next();
					}
					// The panel is shown only after at least year block 0 has been filled.
					iraPanel.setVisible(true);
				}
				else
					iraPanel.setVisible(false); // no contributions data for an IRA account
			}
			else
				iraPanel.setVisible(false); // no contributions data for an IRA account
		}
		else
			iraPanel.setVisible(false); // not an IRA account
		
		refresh();
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("setDepositState",e);
	}
	}

	public void setWithdrawalState(AccountInfo_ toBankAccount, boolean isMultiple, int idx) 
	{
	try
		{
		// Withdrawal targets never show IRA figures, so the panel is hidden first in either mode.
		iraPanel.setVisible(false);
		if (isMultiple)
		{
			// show picker
			MutableList accountItems = new MutableList();
			accountItems.addItem("-Select-");
			int i;		
			for (i = 0; i < _GarteNor.transferMoneyPanel.toAccounts.length(); i++)
			{
				AccountInfo_ account = (AccountInfo_)_GarteNor.transferMoneyPanel.toAccounts.getItem(i);
				accountItems.addItem(account.displayName);
			}
			_GarteNor.setPickerElements(toPicker, accountItems);
			if (toBankAccount != null)
			{
				// The override works the same way as in setDepositState: idx is already a picker
				// index, one ahead of toAccounts.
				selectedIndexOverride = idx;
				toPicker.setSelectedIndex(idx);
				selectedIndexOverride = -1;
			}
			else
				toPicker.setSelectedIndex(0);
			toLabel.setVisible(false);
			toPicker.setVisible(true);
			toPicker.setEnabled(true);
			setRowHeight(0,0,0);
			setRowHeight(1,1,0);
		}
		else
		{
			// show label
			if (toBankAccount != null)
			{
				toLabel.setVisible(true);
				toPicker.setVisible(false);
				toLabel.setText(_GarteNor.tagify(toBankAccount.displayName));
				setRowHeight(0,1,0);
				setRowHeight(1,0,0);
			}
			else
			{
				// no bank account
				toLabel.setVisible(true);
				toPicker.setVisible(false);
				// With no bank account, the label holds a link; selecting it makes
				// toLabel_onSelection pass that href to mainScreen.getHiddenFaq.
				toLabel.setText("<a href=\"FMOBTM03\">No bank account on file</a>");
				setRowHeight(0,1,0);
				// Row 1 gets an explicit height of defaultStyle.rowHeightNonClickable plus 5 here,
				// unlike the zero used when an account name is shown.
				setRowHeight(1,1,_GarteNor.defaultStyle.rowHeightNonClickable + 5);
			}
		}
		refresh();		
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("setWithdrawalState",e);
	}
	}

	public void toLabel_onSelection(RichLabelControl c, String tag, String href, String currentTarget) 
	{
	try
		{
		// href comes straight from the selected link, such as the one set in the missing bank
		// account case.
		_GarteNor.mainScreen.getHiddenFaq(href);
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("toLabel_onSelection",e);
	}
	}

	public void toPicker_onValueChange(Control c) 
	{
	try
		{
		int idx = toPicker.getSelectedIndex();
		// Both index 0 and an index being set by a state setter disable the next button. Any other
		// index n selects toAccounts item n-1; for example, 2 selects item 1.
		if (idx > 0 && idx != selectedIndexOverride)
			_GarteNor.transferMoneyPanel.setSelectedToAccount(idx - 1);
		else
			_GarteNor.transferMoneyPanel.nextBtn.setEnabled(false);		
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("toPicker_onValueChange",e);
	}
	}

}
