/*
 * Four protected edge fields with no setters; subclasses such as Border reuse them. equals,
 * hashCode and toString all take the edges in left, top, right, bottom order.
 */
package com.telrebex.application.toolkit.ui;

/**
 * Space kept free inside the four edges of an area.
 */
public class Insets
{
	protected int m_left;
	protected int m_top;
	protected int m_right;
	protected int m_bottom;

	public Insets()
	{
	}

	public Insets(final int left, final int top, final int right, final int bottom)
	{
		m_left = left;
		m_top = top;
		m_right = right;
		m_bottom = bottom;
	}

	public int getLeft()
	{
		return m_left;
	}

	public int getTop()
	{
		return m_top;
	}

	public int getRight()
	{
		return m_right;
	}

	public int getBottom()
	{
		return m_bottom;
	}

	@Override
	public boolean equals(final Object other)
	{
		// Subclasses pass this check, so a Border equals a plain Insets with the same four edges.
		if (!(other instanceof Insets))
		{
			return false;
		}
		Insets insets = (Insets) other;
		return m_left == insets.m_left && m_top == insets.m_top && m_right == insets.m_right && m_bottom == insets.m_bottom;
	}

	@Override
	public int hashCode()
	{
		// Example: edges 1, 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810.
		return ((m_left * 31 + m_top) * 31 + m_right) * 31 + m_bottom;
	}

	@Override
	public String toString()
	{
		return "Insets[l=" + m_left + ",t=" + m_top + ",r=" + m_right + ",b=" + m_bottom + "]";
	}
}
