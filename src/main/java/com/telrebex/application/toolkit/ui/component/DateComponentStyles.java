package com.telrebex.application.toolkit.ui.component;

/**
 * Date and time display styles. Bit 0x10 means a date is shown, bit 0x20 a time; the low bits
 * choose the length (1 short, 2 medium, 3 long). Date controls pick their date or time picker from
 * bit 0x10.
 */
public final class DateComponentStyles
{
	/** Short date, e.g. 3/14/12. */
	public static final int DATE_SHORT = 0x11;
	/** Short date and short time. */
	public static final int DATETIME_SHORT = 0x31;

	private DateComponentStyles()
	{
	}
}
