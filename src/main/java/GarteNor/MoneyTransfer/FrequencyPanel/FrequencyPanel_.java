/*
 * Shows the transfer frequency in one of two ways: as a fixed label, or as a picker with two
 * entries, "Instant transfer" and "One-time". Only one of the two is visible at a time.
 * `_FrequencyPanel_` creates both controls and must run before `onCreate`, which fills and lays
 * them out and starts with the label shown. `update` switches between the two views and shows or
 * hides the date panel of `transferMoneyPanel`, and `reset` returns to the label. Picker
 * selections are sent to `transferMoneyPanel` as an index.
 */
package GarteNor.MoneyTransfer.FrequencyPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FrequencyPanel_ extends TablePanel implements ContainerListener, ValueControlActionListener
{
	public GarteNor_ _GarteNor;
	public LabelControl freqLabel;
	public PickerControl freqPicker;

	public FrequencyPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try
		{
			_D_FrequencyPanel_();
			super.destroy();
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	public FrequencyPanel_ _D_FrequencyPanel_()
	{
		try
		{
			// Removes the listeners in reverse order of their registration in the initializer;
			// freqPicker must already exist.
			this.freqPicker.removeListener(this);
			removeListener(this);
			return this;
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("_D_FrequencyPanel_", t);
		}
	}

	public FrequencyPanel_ _FrequencyPanel_()
	{
		try
		{
			this._GarteNor = (GarteNor_)getApplication();
			this.freqPicker = new PickerControl(this.getApplication(), "freqPicker");
			this.freqLabel = new LabelControl(this.getApplication(), "freqLabel");
			this.freqPicker.addListener(this);
			addListener(this);
			_I_TablePanel();
			return this;
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("_FrequencyPanel_", t);
		}
	}

	@Override
	public void onFocusLost(final Control control)
	{
	}

	@Override
	public void onFocusGained(final Control control)
	{
	}

	@Override
	public void onClick(final Control control)
	{
	}

	@Override
	public void onValueChange(final Control control)
	{
		if (control == this.freqPicker)
		{
			this.freqPicker_onValueChange(control);
		}
	}

	public void FrequencyPanel__onCreate(final Container c)
	{
		try
		{
			this.setColumnWidth(0, 0, 1);
			this.freqPicker.setBackground(this._GarteNor.pickerBackground);
			this.freqPicker.setFocusedBackground(this._GarteNor.pickerFocusedBackground);
			this.freqPicker.setDisabledBackground(this._GarteNor.pickerDisabledBackground);
			final com.telrebex.application.toolkit.ui.collections.MutableList items = new com.telrebex.application.toolkit.ui.collections.MutableList();
			items.addItem("Instant transfer");
			items.addItem("One-time");
			// Item order sets the indexes sent by freqPicker_onValueChange: 0 is "Instant
			// transfer", 1 is "One-time".
			this._GarteNor.setPickerElements(this.freqPicker, items);
			// The picker starts at index 0 while the label reads "One-time"; the two are not tied
			// to each other.
			this.freqPicker.setSelectedIndex(0);
			this.add(this.freqPicker, "hfill=fill,valign=center");
			this.startNewRow();
			this.freqLabel.setDisabledForeColor(ApplicationColors.Black);
			this.freqLabel.setFont(this._GarteNor.defaultStyle.largeLabelFont);
			this.freqLabel.setText("One-time");
			this.freqLabel.setWordWrapWidth(2, 60);
			this.add(this.freqLabel, "halign=left,valign=center");
			// The picker keeps its row but starts hidden, so only the label shows until update is
			// called with status false.
			this.freqPicker.setVisible(false);
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("FrequencyPanel__onCreate", t);
		}
	}

	@Override
	public void applyVisualStyle(final Widget source, final Stylizable receptor)
	{
	}

	public void freqPicker_onValueChange(final Control c)
	{
		try
		{
			int idx;
			idx = this.freqPicker.getSelectedIndex();
			// Sends the raw index on every change; this needs _GarteNor.transferMoneyPanel to be
			// set.
			this._GarteNor.transferMoneyPanel.setSelectedFrequency(idx);
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("freqPicker_onValueChange", t);
		}
	}

	@Override
	public void onCreate(final Container c)
	{
		if (c == this)
		{
			this.FrequencyPanel__onCreate(c);
		}
	}

	@Override
	public void onOpen(final Container c)
	{
	}

	@Override
	public void onClose(final Container c)
	{
	}

	@Override
	public void onDeactivate(final Container c)
	{
	}

	@Override
	public void onActivate(final Container c)
	{
	}

	/**
	 * Switches back to the label view and sets the picker colors to black; the label text and the
	 * picker selection stay as they were.
	 */
	public void reset()
	{
		try
		{
			this.freqPicker.setVisible(false);
			this.freqPicker.setForeColor(ApplicationColors.Black);
			this.freqPicker.setFocusedForeColor(ApplicationColors.Black);
			this.freqLabel.setVisible(true);
			this.refresh();
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("reset", t);
		}
	}

	/**
	 * Three outcomes. status true with frequency true hides the date panel and labels "Instant
	 * transfer". status true with frequency false shows the date panel and labels "One-time".
	 * status false shows both the date panel and the picker and hides the label.
	 */
	public void update(boolean status, boolean frequency)
	{
		try
		{
			if (status == true)
			{
				if (frequency == true)
				{
					this._GarteNor.transferMoneyPanel.datePanel.setVisible(false);
					this.freqLabel.setText("Instant transfer");
				}
				else
				{
					this._GarteNor.transferMoneyPanel.datePanel.setVisible(true);
					this.freqLabel.setText("One-time");
				}
				this.freqPicker.setVisible(false);
				this.freqLabel.setVisible(true);
			}
			else
			{
				this._GarteNor.transferMoneyPanel.datePanel.setVisible(true);
				this.freqPicker.setVisible(true);
				this.freqLabel.setVisible(false);
			}
			// Redraws so the visibility changes take effect.
			this.refresh();
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("update", t);
		}
	}
}
