package com.telrebex.android.core.util.formats;

import com.telrebex.common.toolkit.bl.IFormat;

import java.text.MessageFormat;

/**
 * Formats values into a text pattern in which {0}, {1}… stand for the values, as
 * java.text.MessageFormat does.
 */
public class TextFormat implements IFormat
{
	private final MessageFormat m_format;

	public TextFormat(String expression)
	{
		m_format = new MessageFormat(expression);
	}

	@Override
	public String format(Object value)
	{
		return format(new Object[] { value });
	}

	@Override
	public String format(Object[] values)
	{
		return m_format.format(values);
	}
}
