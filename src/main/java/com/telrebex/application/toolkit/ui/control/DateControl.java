package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.DateComponent;
import com.telrebex.application.toolkit.ui.platform.IDateControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.toolkit.bl.IDate;

/**
 * An inline date or time editor. Its style (DateComponentStyles) chooses a date editor (bit 0x10)
 * or a time editor. A date the user enters is written into a bound DateComponent and reported to
 * the ValueControlActionListeners.
 */
public class DateControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public DateControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createDateControl(this);
	}

	private IDateControl getDateControl()
	{
		return (IDateControl)m_widget;
	}

	/**
	 * @return the date shown, or null
	 */
	public IDate getDate()
	{
		return getDateControl().getDate();
	}

	/**
	 * Shows a date; setting it from code fires no value event.
	 * @param date the date, or null
	 */
	public void setDate(IDate date)
	{
		getDateControl().setDate(date);
	}

	/**
	 * Writes the date into a bound DateComponent.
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

	/**
	 * A container style gives its date box style and then its own font.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		if (style instanceof ContainerStyle)
		{
			applyControlStyle(((ContainerStyle)style).DateBox);
			applyFont(((ContainerStyle)style).getFont());
		}
		else
		{
			applyControlStyle(style);
		}
	}
}
