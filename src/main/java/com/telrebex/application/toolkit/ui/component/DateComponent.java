package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.HasText;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IFormat;

/**
 * A component holding a date and showing it formatted in one of the DateComponentStyles (short
 * date and time unless set otherwise). Date controls bound to it show and change its date.
 */
public class DateComponent extends Component implements HasText
{
	private IDate m_date;
	private String m_rawValue;
	private int m_style = DateComponentStyles.DATETIME_SHORT;
	private IFormat m_format;

	/**
	 * @param application the owning application
	 * @param name the component's name
	 */
	public DateComponent(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * @return the date, or null
	 */
	public IDate getDate()
	{
		return m_date;
	}

	/**
	 * Sets the date; listeners get a value event when it changes.
	 * @param date the date, may be null
	 */
	public void setDate(IDate date)
	{
		checkIfEmpty(date == null);
		boolean hadText = m_rawValue != null;
		m_rawValue = null;
		if (hadText || (date == null ? m_date != null : (m_date == null || m_date.getTime() != date.getTime()
			|| m_date.isUTC() != date.isUTC())))
		{
			m_date = date;
			fireModelChangeEvent(0);
		}
	}

	/**
	 * Changes the display style; listeners get a value event, as the text changes.
	 * @param style a DateComponentStyles value
	 */
	public void setStyle(int style)
	{
		if (m_style != style)
		{
			m_style = style;
			m_format = null;
			fireModelChangeEvent(0);
		}
	}

	/**
	 * A text value taken from the bound attribute has no date of its own: it is shown as it is and
	 * clears the date.
	 * @param value the text, may be null
	 */
	@Override
	public void setValue(String value)
	{
		super.setValue(value);
		m_rawValue = value;
		m_date = null;
		fireModelChangeEvent(0);
	}

	/**
	 * @return the date formatted in the display style, the text taken from the row when there is
	 *         no date, or null
	 */
	@Override
	public String getValue()
	{
		if (m_date == null)
		{
			return m_rawValue;
		}
		if (m_format == null)
		{
			m_format = UIPlatform.createDateTimeFormat(m_style);
		}
		return m_format.format(m_date);
	}

	/**
	 * @return the value, or an empty string when there is none
	 */
	public String getText()
	{
		String value = getValue();
		return value == null ? "" : value;
	}
}
