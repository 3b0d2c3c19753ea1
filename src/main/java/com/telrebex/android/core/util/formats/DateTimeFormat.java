package com.telrebex.android.core.util.formats;

import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IFormat;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats dates in the default locale by a DateComponentStyles kind: bit 0x10 shows the date, bit
 * 0x20 the time, and the low bits give the length (1 short, 2 medium, 3 long). A UTC IDate is
 * shown in UTC, any other in the device's time zone.
 */
public class DateTimeFormat implements IFormat
{
	private final int m_kind;

	public DateTimeFormat(int kind)
	{
		m_kind = kind;
	}

	/**
	 * Formats an IDate or a java.util.Date; null gives an empty string.
	 */
	@Override
	public String format(Object value)
	{
		if (value == null)
		{
			return "";
		}
		DateFormat format = createDateFormat();
		Date date;
		if (value instanceof IDate)
		{
			IDate iDate = (IDate) value;
			date = new Date(iDate.getTime());
			if (iDate.isUTC())
			{
				format.setTimeZone(TimeZone.getTimeZone("UTC"));
			}
		}
		else
		{
			date = (Date) value;
		}
		return format.format(date);
	}

	/**
	 * Formats the first value; no values give an empty string.
	 */
	@Override
	public String format(Object[] values)
	{
		return values != null && values.length > 0 ? format(values[0]) : "";
	}

	private DateFormat createDateFormat()
	{
		int length = getJavaStyle(m_kind & 0x0f);
		boolean date = (m_kind & 0x10) != 0;
		boolean time = (m_kind & 0x20) != 0;
		if (date && time)
		{
			return DateFormat.getDateTimeInstance(length, length);
		}
		if (time)
		{
			return DateFormat.getTimeInstance(length);
		}
		return DateFormat.getDateInstance(length);
	}

	private static int getJavaStyle(int length)
	{
		switch (length)
		{
			case 2: return DateFormat.MEDIUM;
			case 3: return DateFormat.LONG;
			default: return DateFormat.SHORT;
		}
	}
}
