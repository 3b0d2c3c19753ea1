package com.telrebex.common.core.platform;

import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Reads dates, times and timestamps from a source of characters. A subclass supplies the
 * characters (StringIntegerParser over a String, PageStorageDataSegmentIntegerParser over a stored
 * segment). The forms, with optional leading and trailing spaces:
 * <ul>
 * <li>date: yyyy-MM-dd, e.g. "2011-04-19" (year 1 to 9 digits, month and day 1 or 2 digits);</li>
 * <li>time: HH:mm, HH:mm:ss or HH:mm:ss.fraction, e.g. "16:05:09.250" (hour and minute and
 * second 1 or 2 digits, 00-23, 00-59 and 00-59; the fraction is read as milliseconds from its
 * first three digits, so ".25" is 250 ms); the day of a time is 1970-01-01;</li>
 * <li>timestamp: a date, one space or 'T', and a time, e.g. "2011-04-19 16:05:09.250".</li>
 * </ul>
 * With utc true the fields are read as UTC and a UTC date is returned; otherwise they are local
 * time. Anything else gives DataSourceException (196640, the text, the type name).
 */
public abstract class IntegerParser
{
	/** Error code of a value that cannot be converted to the requested type. */
	private static final int ERR_CONVERSION = 196640;

	private int m_position;

	protected IntegerParser()
	{
	}

	/** The character at index as 0..65535, or -1 when the text has no character there. */
	protected abstract int charAt(int index) throws DataSourceException;

	public static IDate parseDateString(IntegerParser parser, boolean utc) throws DataSourceException
	{
		parser.m_position = 0;
		parser.skipSpaces();
		int[] fields = new int[7];
		parser.readDate(fields, "date");
		parser.end("date");
		return createDate(fields, utc);
	}

	public static IDate parseTimeString(IntegerParser parser, boolean utc) throws DataSourceException
	{
		parser.m_position = 0;
		parser.skipSpaces();
		int[] fields = new int[] { 1970, 1, 1, 0, 0, 0, 0 };
		parser.readTime(fields, "time");
		parser.end("time");
		return createDate(fields, utc);
	}

	public static IDate parseTimestampString(IntegerParser parser, boolean utc) throws DataSourceException
	{
		parser.m_position = 0;
		parser.skipSpaces();
		int[] fields = new int[7];
		parser.readDate(fields, "timestamp");
		int c = parser.charAt(parser.m_position);
		if(c != ' ' && c != 'T')
		{
			throw parser.error("timestamp");
		}
		parser.m_position++;
		parser.readTime(fields, "timestamp");
		parser.end("timestamp");
		return createDate(fields, utc);
	}

	/** fields: year, month (1-12), day, hour, minute, second, millisecond. */
	private static IDate createDate(int[] fields, boolean utc)
	{
		ICalendar calendar = utc ? Platform.UTC_CALENDAR : Platform.CALENDAR;
		return calendar.getDate(fields[0], fields[1] - 1, fields[2], fields[3], fields[4], fields[5], fields[6]);
	}

	private void readDate(int[] fields, String type) throws DataSourceException
	{
		fields[0] = readNumber(1, 9, type);
		expect('-', type);
		fields[1] = readNumber(1, 2, type);
		expect('-', type);
		fields[2] = readNumber(1, 2, type);
		if(fields[0] < 1 || fields[1] < 1 || fields[1] > 12 || fields[2] < 1 || fields[2] > daysInMonth(fields[0], fields[1]))
		{
			throw error(type);
		}
	}

	private void readTime(int[] fields, String type) throws DataSourceException
	{
		fields[3] = readNumber(1, 2, type);
		expect(':', type);
		fields[4] = readNumber(1, 2, type);
		fields[5] = 0;
		fields[6] = 0;
		if(charAt(m_position) == ':')
		{
			m_position++;
			fields[5] = readNumber(1, 2, type);
			if(charAt(m_position) == '.')
			{
				m_position++;
				int start = m_position;
				int millis = 0;
				int c;
				while((c = charAt(m_position)) >= '0' && c <= '9')
				{
					if(m_position - start < 3)
					{
						millis = millis * 10 + (c - '0');
					}
					m_position++;
				}
				int digits = m_position - start;
				if(digits == 0)
				{
					throw error(type);
				}
				for(int i = digits; i < 3; i++)
				{
					millis *= 10;
				}
				fields[6] = millis;
			}
		}
		if(fields[3] > 23 || fields[4] > 59 || fields[5] > 59)
		{
			throw error(type);
		}
	}

	private static int daysInMonth(int year, int month)
	{
		switch(month)
		{
		case 2:
			return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? 29 : 28;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		default:
			return 31;
		}
	}

	/** Reads minDigits to maxDigits decimal digits. */
	private int readNumber(int minDigits, int maxDigits, String type) throws DataSourceException
	{
		int value = 0;
		int digits = 0;
		int c;
		while(digits < maxDigits && (c = charAt(m_position)) >= '0' && c <= '9')
		{
			value = value * 10 + (c - '0');
			digits++;
			m_position++;
		}
		if(digits < minDigits)
		{
			throw error(type);
		}
		return value;
	}

	private void expect(char separator, String type) throws DataSourceException
	{
		if(charAt(m_position) != separator)
		{
			throw error(type);
		}
		m_position++;
	}

	private void skipSpaces() throws DataSourceException
	{
		while(charAt(m_position) == ' ')
		{
			m_position++;
		}
	}

	/** Only spaces may follow the value. */
	private void end(String type) throws DataSourceException
	{
		skipSpaces();
		if(charAt(m_position) != -1)
		{
			throw error(type);
		}
	}

	private DataSourceException error(String type) throws DataSourceException
	{
		StringBuffer text = new StringBuffer();
		int c;
		for(int i = 0; i < 64 && (c = charAt(i)) != -1; i++)
		{
			text.append((char)c);
		}
		return new DataSourceException(ERR_CONVERSION, text.toString(), type);
	}
}
