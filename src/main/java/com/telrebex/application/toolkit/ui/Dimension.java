package com.telrebex.application.toolkit.ui;

/**
 * A width and height in pixels. The fields are public so layout code can read and write them
 * directly.
 */
public class Dimension
{
	public int m_width;
	public int m_height;

	public Dimension()
	{
	}

	public Dimension(final int width, final int height)
	{
		m_width = width;
		m_height = height;
	}

	public int getWidth()
	{
		return m_width;
	}

	public int getHeight()
	{
		return m_height;
	}

	@Override
	public boolean equals(final Object other)
	{
		return other instanceof Dimension && ((Dimension) other).m_width == m_width && ((Dimension) other).m_height == m_height;
	}

	@Override
	public int hashCode()
	{
		return m_width * 31 + m_height;
	}

	@Override
	public String toString()
	{
		return "Dimension[" + m_width + "x" + m_height + "]";
	}
}
