package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.DateComponent;
import com.telrebex.application.toolkit.ui.platform.IDatePickerControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.SelectableControlStyle;
import com.telrebex.common.toolkit.bl.IDate;

/**
 * A button showing a formatted date; tapping it opens a date (style bit 0x10) or time picker. A
 * date the user picks is written into a bound DateComponent and reported to the
 * ValueControlActionListeners.
 */
public class DatePickerControl extends BackgroundButtonControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public DatePickerControl(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createDatePickerControl(this);
	}

	private IDatePickerControl getDatePickerControl()
	{
		return (IDatePickerControl)m_widget;
	}

	/**
	 * @return the date shown, or null
	 */
	public IDate getDate()
	{
		return getDatePickerControl().getDate();
	}

	/**
	 * Shows a date; setting it from code fires no value event.
	 * @param date the date, or null for an empty button
	 */
	public void setDate(IDate date)
	{
		getDatePickerControl().setDate(date);
	}

	/**
	 * @param style a DateComponentStyles value; it sets both the format shown and the picker
	 */
	public void setStyle(int style)
	{
		getDatePickerControl().setStyle(style);
	}

	/**
	 * Writes the picked date into a bound DateComponent.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_dataModel instanceof DateComponent)
		{
			((DateComponent)m_dataModel).setDate(getDate());
		}
	}

	/**
	 * Shows the date of a bound DateComponent.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof DateComponent)
		{
			setDate(((DateComponent)m_dataModel).getDate());
		}
	}

	@Override
	SelectableControlStyle getControlStyle(ContainerStyle containerStyle)
	{
		return containerStyle.DatePicker;
	}
}
