package com.telrebex.common.toolkit.bl;

/**
 * An instant, read either in UTC or in the local time zone. The fields are those of that zone;
 * month runs from 1 to 12.
 */
public interface IDate
{
	/** Milliseconds since 1970-01-01 00:00:00 UTC. */
	long getTime();

	boolean isUTC();

	boolean isLocal();

	/** The same instant read in UTC. */
	IDate toUTC();

	/** The same instant read in the local time zone. */
	IDate toLocal();

	int year();

	/** 1 for January through 12 for December. */
	int month();

	int day();

	int hour();

	int minute();

	int second();

	int millisecond();
}
