package com.telrebex.application.toolkit.ui;

/**
 * The box a floating container (message box, alert, popover) is shown in. A zero position means
 * centred, a zero size means sized to its content.
 */
public class ContainerSize
{
	private int m_x;
	private int m_y;
	private int m_width;
	private int m_height;

	/** A centred box sized to its content. */
	public ContainerSize()
	{
	}

	public ContainerSize(final int x, final int y, final int width, final int height)
	{
		m_x = x;
		m_y = y;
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

}
