/*
 * Feeds IntegerParser the characters of a String, one index at a time.
 */
package com.telrebex.common.core.platform;

/**
 * IntegerParser over a String.
 */
public class StringIntegerParser extends IntegerParser
{
	private final String m_text;

	public StringIntegerParser(String text)
	{
		m_text = text;
	}

	protected int charAt(int index)
	{
		// Returning -1 past the end is how IntegerParser recognizes the end of the text.
		return index < m_text.length() ? m_text.charAt(index) : -1;
	}
}
