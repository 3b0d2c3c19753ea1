package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.model.ChoiceDataModel;
import com.telrebex.application.toolkit.ui.platform.IPickerControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.SelectableControlStyle;

/**
 * A button showing the selected one of a list of entries; tapping it opens the list. A choice the
 * user makes is written into a bound ChoiceDataModel and reported to the
 * ValueControlActionListeners. Bound to a ChoiceDataModel, the picker also shows the model's
 * choices and follows the model's selection.
 */
public class PickerControl extends BackgroundButtonControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public PickerControl(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createPickerControl(this);
	}

	private IPickerControl getPickerControl()
	{
		return (IPickerControl)m_widget;
	}

	/**
	 * Appends an entry.
	 * @param element the entry
	 * @return the number of entries now held
	 */
	public int addElement(PickerElement element)
	{
		return getPickerControl().addElement(element);
	}

	/**
	 * Tells the peer that a run of addElement calls is complete.
	 */
	public void doneAddingElements()
	{
		getPickerControl().doneAddingElements();
	}

	/**
	 * Removes every entry; nothing is selected afterwards.
	 */
	public void clearAll()
	{
		getPickerControl().clearAll();
	}

	/**
	 * @param index entry index
	 * @return the entry, or null for an index outside the list
	 */
	public PickerElement getElement(int index)
	{
		return getPickerControl().getElement(index);
	}

	/**
	 * @param index entry index
	 * @return the entry's text, or null for an index outside the list
	 */
	public String getChoice(int index)
	{
		PickerElement element = getElement(index);
		return element == null ? null : element.getText();
	}

	/**
	 * @return the number of entries
	 */
	public int getSize()
	{
		return getPickerControl().getSize();
	}

	/**
	 * @return index of the selected entry, -1 for none
	 */
	public int getSelectedIndex()
	{
		return getPickerControl().getSelectedIndex();
	}

	/**
	 * Selects an entry from code; no value event is fired. An index past the last entry is ignored
	 * and -1 shows the placeholder.
	 * @param index the entry to select
	 */
	public void setSelectedIndex(int index)
	{
		getPickerControl().setSelectedIndex(index);
	}

	/**
	 * @param element the entry shown while nothing is selected
	 */
	public void setPlaceHolder(PickerElement element)
	{
		getPickerControl().setPlaceHolder(element);
	}

	/**
	 * Writes the selected index into a bound ChoiceDataModel.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_dataModel instanceof ChoiceDataModel)
		{
			((ChoiceDataModel)m_dataModel).setSelectedIndex(getSelectedIndex());
		}
	}

	/**
	 * Shows a bound ChoiceDataModel: its choices become the entries (rebuilt only when they differ
	 * from the entries shown) and its selected index is selected.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ChoiceDataModel)
		{
			ChoiceDataModel model = (ChoiceDataModel)m_dataModel;
			List choices = model.getChoices();
			if (choices != null && !hasChoices(choices))
			{
				clearAll();
				for (int i = 0; i < choices.length(); i++)
				{
					addElement(new PickerElement(choices.getItem(i)));
				}
				doneAddingElements();
			}
			setSelectedIndex(model.getSelectedIndex());
		}
	}

	/**
	 * @return true if the entries shown have exactly the given texts, in order
	 */
	private boolean hasChoices(List choices)
	{
		if (choices.length() != getSize())
		{
			return false;
		}
		for (int i = 0; i < choices.length(); i++)
		{
			String text = getChoice(i);
			String choice = choices.getItem(i);
			if (text == null ? choice != null : !text.equals(choice))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	SelectableControlStyle getControlStyle(ContainerStyle containerStyle)
	{
		return containerStyle.Picker;
	}
}
