package com.telrebex.common.toolkit.bl;

/**
 * Splits a string into tokens separated by any of a set of delimiter characters, as
 * java.util.StringTokenizer does. Empty tokens are skipped; the delimiters are not returned.
 */
public class StringTokenizer
{
	private static final String DEFAULT_DELIMITERS = " \t\n\r\f";

	private final String m_text;
	private final String m_delimiters;
	private int m_position;

	/** Splits at white space (space, tab, new line, carriage return, form feed). */
	public StringTokenizer(String text)
	{
		this(text, DEFAULT_DELIMITERS);
	}

	public StringTokenizer(String text, String delimiters)
	{
		m_text = text;
		m_delimiters = delimiters;
	}

	private boolean isDelimiter(char c)
	{
		return m_delimiters.indexOf(c) >= 0;
	}

	private int skipDelimiters(int position)
	{
		int length = m_text.length();
		while(position < length && isDelimiter(m_text.charAt(position)))
		{
			position++;
		}
		return position;
	}

	public boolean hasMoreTokens()
	{
		return skipDelimiters(m_position) < m_text.length();
	}

	/** The next token; java.util.NoSuchElementException when there is none. */
	public String nextToken()
	{
		int start = skipDelimiters(m_position);
		int length = m_text.length();
		if(start >= length)
		{
			throw new java.util.NoSuchElementException();
		}
		int end = start;
		while(end < length && !isDelimiter(m_text.charAt(end)))
		{
			end++;
		}
		m_position = end;
		return m_text.substring(start, end);
	}

	/** The number of tokens nextToken can still return. */
	public int countTokens()
	{
		int count = 0;
		int position = m_position;
		int length = m_text.length();
		while(true)
		{
			position = skipDelimiters(position);
			if(position >= length)
			{
				return count;
			}
			while(position < length && !isDelimiter(m_text.charAt(position)))
			{
				position++;
			}
			count++;
		}
	}
}
