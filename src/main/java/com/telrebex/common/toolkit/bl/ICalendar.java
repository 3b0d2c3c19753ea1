package com.telrebex.common.toolkit.bl;

/**
 * Calendar arithmetic on IDate values in one time zone (UTC or local). Field numbers are those of
 * java.util.Calendar; MONTH counts from 0.
 */
public interface ICalendar
{
	/** Builds a date from its fields; month counts from 0. */
	IDate getDate(int year, int month, int day, int hour, int minute, int second, int millisecond);

	int getField(IDate date, int field);

	/** Returns date with field set to value. */
	IDate setField(IDate date, int field, int value);

	/** Returns date with amount added to field, carrying into the larger fields. */
	IDate moveField(IDate date, int field, int amount);
}
