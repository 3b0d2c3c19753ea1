package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.application.toolkit.ui.platform.ICheckboxControl;

/**
 * A check box with a text. When the user ticks or clears it, a bound ValueDataModel takes the
 * value "true" or "false" and the ValueControlActionListeners are told.
 */
public class CheckboxControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public CheckboxControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createCheckControl(this);
	}

	private ICheckboxControl getCheckbox()
	{
		return (ICheckboxControl)m_widget;
	}

	public boolean isChecked()
	{
		return getCheckbox().isChecked();
	}

	/**
	 * Ticks or clears the box from code; no value event is fired.
	 * @param checked true to tick
	 */
	public void setChecked(boolean checked)
	{
		getCheckbox().setChecked(checked);
	}

	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_dataModel instanceof ValueDataModel)
		{
			((ValueDataModel)m_dataModel).setValue(isChecked() ? "true" : "false");
		}
	}

	/**
	 * Ticks the box when the model's value is "true" (in any case).
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ValueDataModel)
		{
			setChecked("true".equalsIgnoreCase(((ValueDataModel)m_dataModel).getValue()));
		}
	}
}
