package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.common.toolkit.bl.IDate;

/**
 * A date component used to format dates: set a date, read its text in the chosen style.
 */
public class DateFormatComponent extends DateComponent
{
	/**
	 * @param application the owning application
	 * @param name the component's name
	 */
	public DateFormatComponent(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * Same as setDate.
	 * @param date the date to format, may be null
	 */
	public void setValue(IDate date)
	{
		setDate(date);
	}
}
