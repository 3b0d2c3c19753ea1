package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.model.ChoiceDataModel;
import com.telrebex.application.toolkit.ui.platform.IChoiceControl;

/**
 * A drop-down list of texts. Bound to a ChoiceDataModel it shows the model's choices and follows
 * its selection; a choice the user makes is written into the model and reported to the
 * ValueControlActionListeners.
 */
public class ChoiceControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public ChoiceControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createChoiceControl(this, 0);
	}

	private IChoiceControl getChoiceControl()
	{
		return (IChoiceControl)m_widget;
	}

	/**
	 * @param text the choice to append
	 * @return the new choice's index
	 */
	public int addChoice(String text)
	{
		return getChoiceControl().addChoice(text);
	}

	public void removeAllChoices()
	{
		getChoiceControl().removeAllChoices();
	}

	public int getSelectedIndex()
	{
		return getChoiceControl().getSelectedIndex();
	}

	/**
	 * Selects a choice from code; no value event is fired.
	 * @param index the choice, -1 for none
	 */
	public void setSelectedIndex(int index)
	{
		getChoiceControl().setSelectedIndex(index);
	}

	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_dataModel instanceof ChoiceDataModel)
		{
			((ChoiceDataModel)m_dataModel).setSelectedIndex(getSelectedIndex());
		}
	}

	/**
	 * Shows the model's choices and selects its selected index.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ChoiceDataModel)
		{
			ChoiceDataModel model = (ChoiceDataModel)m_dataModel;
			List choices = model.getChoices();
			if (choices != null)
			{
				removeAllChoices();
				for (int i = 0; i < choices.length(); i++)
				{
					addChoice(choices.getItem(i));
				}
			}
			setSelectedIndex(model.getSelectedIndex());
		}
	}
}
