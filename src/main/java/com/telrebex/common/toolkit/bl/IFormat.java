package com.telrebex.common.toolkit.bl;

/**
 * Formats values into text (dates, numbers, messages).
 */
public interface IFormat
{
	String format(Object value);

	/** Formats a message pattern with these arguments. */
	String format(Object[] values);
}
