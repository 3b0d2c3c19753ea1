package com.telrebex.application.toolkit.ui;

/**
 * A point in pixels, relative to the screen.
 */
public class Position
{
	private int m_x;
	private int m_y;

	public Position(final int x, final int y)
	{
		m_x = x;
		m_y = y;
	}

	public int getX()
	{
		return m_x;
	}

	public int getY()
	{
		return m_y;
	}
}
