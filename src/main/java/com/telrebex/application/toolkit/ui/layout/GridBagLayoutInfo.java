package com.telrebex.application.toolkit.ui.layout;

/**
 * The grid a GridBagLayout computed: the number of columns and rows, and per column and row its
 * size and weight. After a layout the sizes are the ones used, extra space included.
 */
public class GridBagLayoutInfo
{
	/** Number of columns. */
	public int m_width;
	/** Number of rows. */
	public int m_height;
	/** Left and top of the grid inside the container. */
	public int m_startx;
	public int m_starty;
	public int[] m_minWidth;
	public int[] m_minHeight;
	public double[] m_weightX;
	public double[] m_weightY;

	public GridBagLayoutInfo(final int width, final int height)
	{
		m_width = width;
		m_height = height;
		m_minWidth = new int[width];
		m_minHeight = new int[height];
		m_weightX = new double[width];
		m_weightY = new double[height];
	}
}
