/*
 * Lets the user choose the source account of a money transfer from one picker. After the
 * _FromPanel_ setup call creates the picker and registers this panel as a listener, onCreate
 * styles the picker and adds it. reset fills the picker from transferMoneyPanel.accounts behind a
 * leading "-Select-" entry. Each value change is passed to transferMoneyPanel as a zero-based
 * account index. destroy unregisters both listeners before the base teardown.
 */
package GarteNor.MoneyTransfer.FromPanel;

import GarteNor.MoneyTransfer.AccountInfo.AccountInfo_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FromPanel_ extends TablePanel implements ContainerListener, ValueControlActionListener
{
	//$CALLER-VARIABLES-START$
	public GarteNor_ _GarteNor;
	/**
	 * reset puts the "-Select-" placeholder at item 0, so picker index n refers to accounts item
	 * n-1.
	 */
	public PickerControl fromPicker;
	//$CALLER-VARIABLES-END$

	public FromPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * Listeners are removed through _D_FromPanel_ before the base class tears the panel down. Any
	 * failure is rethrown as a VScriptRuntimeException that carries this method's name.
	 */
	public void destroy() 
	{
		try
			{
			//$SCRIPTOR-DESTROY-METHOD-START$
			_D_FromPanel_();
			super.destroy();
			//$SCRIPTOR-DESTROY-METHOD-END$
			}
		 catch (Throwable e)
		{
			throw new VScriptRuntimeException("destroy",e);
		}
	}

	public FromPanel_ _D_FromPanel_() 
	{
	try
		{
		//$SCRIPTOR-DESTRUCTOR-LINES-START$
		removeListener(this);
		// This needs fromPicker to exist, so destroying a panel whose _FromPanel_ setup never ran
		// fails here and the error comes back wrapped.
		fromPicker.removeListener(this);
		//$SCRIPTOR-DESTRUCTOR-LINES-END$

		}
	 catch (Throwable e)
	{
	throw new VScriptRuntimeException("_D_FromPanel_",e);
	}
	return this;
}

	/**
	 * fromPicker and _GarteNor stay null until this runs, so onCreate, reset, destroy
	 * and the value handler all depend on it having been called first.
	 */
	public FromPanel_ _FromPanel_() 
	{
	try
		{
		//$SCRIPTOR-CONSTRUCTOR-LINES-START$
	_GarteNor = (GarteNor_) getApplication();
	fromPicker = new PickerControl( getApplication(), "fromPicker" );
	// Registering as its own container listener is what routes onCreate to FromPanel__onCreate.
	addListener((ContainerListener) this);
	fromPicker.addListener((ValueControlActionListener) this);
		//$SCRIPTOR-CONSTRUCTOR-LINES-END$
		//$SCRIPTOR-MANUAL-CONSTRUCTOR-START$

		//$SCRIPTOR-MANUAL-CONSTRUCTOR-END$
		_I_TablePanel();
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("_FromPanel_",e);
	}
	return this;
}

	public void onFocusLost(Control c) {}
	public void onFocusGained(Control c) {}
	public void onClick(Control c) {}
	public void onValueChange(Control c)
	{
		// Only events from fromPicker are handled; value changes from any other control are
		// ignored.
		if (c == fromPicker) fromPicker_onValueChange(c);
	}

	public void FromPanel__onCreate(Container c) 
	{
	try
		{
		//$GENERATED-METHOD-START$
		//$GENERATED-CODE-START$
		setColumnWidth(0,0,1);
		//$GENERATED-CODE-END$
		fromPicker.setBackground(_GarteNor.pickerBackground);
		fromPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
		fromPicker.setDisabledBackground(_GarteNor.pickerDisabledBackground);
		add(fromPicker,"hfill=fill,valign=center");
		//$GENERATED-METHOD-END$
		//$SCRIPTOR-USER-CODE-START$
		//$SCRIPTOR-USER-CODE-END$
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("FromPanel__onCreate",e);
	}
	}

	public void applyVisualStyle(Widget widget, Stylizable s)
	{
		
	}

	//$CUSTOM-METHODS-START$
	public void fromPicker_onValueChange(Control c) 
	{
	try
		{
		int idx = fromPicker.getSelectedIndex();
		// Index 0 is the placeholder, so choosing it disables the transfer panel's next button
		// instead of selecting an account. For example, index 3 selects accounts item 2.
		if (idx > 0)
			_GarteNor.transferMoneyPanel.setSelectedFromAccount(idx - 1);
		else
			_GarteNor.transferMoneyPanel.nextBtn.setEnabled(false);
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("fromPicker_onValueChange",e);
	}
	}

	public void onCreate(Container c) {
		// The guard runs the layout only for this panel's own creation event and skips other
		// containers.
		if (c == this) FromPanel__onCreate(c);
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
		MutableList accountItems = new MutableList();
		accountItems.addItem("-Select-");
		int i;		
		// One entry is added per account in list order, which keeps each picker index one ahead of
		// its account index. With no accounts the picker holds only the placeholder.
		for (i = 0; i < _GarteNor.transferMoneyPanel.accounts.length(); i++)
		{
			AccountInfo_ account = (AccountInfo_)_GarteNor.transferMoneyPanel.accounts.getItem(i);
			accountItems.addItem(account.displayName);
		}
		_GarteNor.setPickerElements(fromPicker, accountItems);
		// The picker starts on the placeholder, so no source account counts as chosen after a
		// reset.
		fromPicker.setSelectedIndex(0);
		}
	 catch (Throwable e)
	{
		throw new VScriptRuntimeException("reset",e);
	}
	}

}
