/*
 * Tests parsing of date, time and timestamp text into IDate values through IntegerParser, which
 * reads from a StringIntegerParser wrapping the text, while the boolean argument chooses UTC or
 * local time. UTC results are checked as epoch milliseconds built from DAY, and local results are
 * checked field by field. Every malformed string must fail with a DataSourceException carrying
 * error code 196640.
 */
package com.telrebex.common.core.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Date, time and timestamp strings as VRPC and VDSC values carry them.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegerParserTest
{
	/**
	 * A long, so products such as 15083 * DAY (about 1.3e12) are computed in long arithmetic and
	 * do not overflow int.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	/**
	 * Parses a timestamp string through the same StringIntegerParser route as the date and time
	 * calls.
	 */
	private static IDate timestamp(String text, boolean utc) throws DataSourceException
	{
		return IntegerParser.parseTimestampString(new StringIntegerParser(text), utc);
	}

	@Test
	public void utcValuesGiveTheirInstant() throws Exception
	{
		// 2011-04-19 is day 15083 after 1970-01-01
		assertEquals(15083 * DAY, IntegerParser.parseDateString(new StringIntegerParser("2011-04-19"), true).getTime());
		// Surrounding spaces and a single-digit month are accepted.
		assertEquals(15083 * DAY, IntegerParser.parseDateString(new StringIntegerParser(" 2011-4-19 "), true).getTime());
		// A time alone gives milliseconds from midnight: 16:05:09 is 57909 s, so 16:05:09.250
		// gives 57909250.
		assertEquals((16 * 3600 + 5 * 60 + 9) * 1000L + 250, IntegerParser.parseTimeString(new StringIntegerParser("16:05:09.250"), true).getTime());
		// Seconds may be left out: 07:30 is 27000 s, which is 27000000 ms.
		assertEquals((7 * 3600 + 30 * 60) * 1000L, IntegerParser.parseTimeString(new StringIntegerParser("07:30"), true).getTime());

		long expected = 15083 * DAY + (16 * 3600 + 5 * 60 + 9) * 1000L;
		assertEquals(expected, timestamp("2011-04-19 16:05:09", true).getTime());
		// The fraction is read as part of a second, so ".25" adds 250 ms, and ".123456" keeps only
		// the milliseconds and adds 123.
		assertEquals(expected + 250, timestamp("2011-04-19T16:05:09.25", true).getTime());
		assertEquals(expected + 123, timestamp("2011-04-19 16:05:09.123456", true).getTime());
		// leap day
		assertEquals(11016 * DAY, timestamp("2000-02-29 00:00:00", true).getTime());

		IDate date = timestamp("2011-04-19 16:05:09.250", true);
		// Fields read back in UTC, with a 1-based month (4 for April).
		assertTrue(date.isUTC());
		assertEquals(4, date.month());
		assertEquals(16, date.hour());
	}

	@Test
	public void localValuesKeepTheirFieldsInLocalTime() throws Exception
	{
		// With false, the fields read back exactly as written, including 007 as 7 ms.
		IDate local = Platform.parseTimestampString("2011-12-31 23:59:58.007", false);
		assertTrue(local.isLocal());
		assertEquals(2011, local.year());
		assertEquals(12, local.month());
		assertEquals(31, local.day());
		assertEquals(23, local.hour());
		assertEquals(59, local.minute());
		assertEquals(58, local.second());
		assertEquals(7, local.millisecond());
	}

	@Test
	public void malformedValuesAreConversionErrors()
	{
		// Each date breaks one rule: empty text, a missing day, month 13 or 0, 31 April, 29
		// February in the non-leap years 2011 and 1900 (a century not divisible by 400), a wrong
		// separator, and text after or before the date.
		String[] dates = { "", "2011-04", "2011-13-01", "2011-00-10", "2011-04-31", "2011-02-29", "1900-02-29", "2011/04/19", "2011-04-19x", "x2011-04-19" };
		for(String text : dates)
		{
			try
			{
				IntegerParser.parseDateString(new StringIntegerParser(text), true);
				fail("date accepted: " + text);
			}
			catch(DataSourceException e)
			{
				assertEquals(196640, e.getError());
			}
		}
		// Hours stop at 23, and minutes and seconds stop at 59; an hour alone, a trailing colon or
		// dot, or digits without a colon are refused.
		String[] times = { "24:00", "12:60", "12:30:60", "12", "12:30:", "12:30:15.", "1230" };
		for(String text : times)
		{
			try
			{
				IntegerParser.parseTimeString(new StringIntegerParser(text), true);
				fail("time accepted: " + text);
			}
			catch(DataSourceException e)
			{
				assertEquals(196640, e.getError());
			}
		}
		// A timestamp needs both a date and a time, joined by a single space (or T), with nothing
		// after the time.
		String[] timestamps = { "2011-04-19", "2011-04-1916:05", "2011-04-19  16:05", "2011-04-19 16:05 x" };
		for(String text : timestamps)
		{
			try
			{
				timestamp(text, false);
				fail("timestamp accepted: " + text);
			}
			catch(DataSourceException e)
			{
				assertEquals(196640, e.getError());
			}
		}
	}
}
