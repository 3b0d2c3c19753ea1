package com.telrebex.application.toolkit.ui.layout;

/**
 * Where a component sits in a GridBagLayout: its cell (m_gridx, m_gridy), how many columns and
 * rows it spans, how it fills and aligns in that area, and the padding kept free around it.
 */
public class GridBagConstraints
{
	/** Fill values: keep the preferred size, or stretch across both, the width or the height. */
	public static final int NONE = 0;
	public static final int BOTH = 1;
	public static final int HORIZONTAL = 2;
	public static final int VERTICAL = 3;

	/** Anchor values: where a component smaller than its area sits in it. */
	public static final int CENTER = 10;
	public static final int NORTH = 11;
	public static final int NORTHEAST = 12;
	public static final int EAST = 13;
	public static final int SOUTHEAST = 14;
	public static final int SOUTH = 15;
	public static final int SOUTHWEST = 16;
	public static final int WEST = 17;
	public static final int NORTHWEST = 18;

	public int m_gridx;
	public int m_gridy;
	public int m_gridwidth = 1;
	public int m_gridheight = 1;
	public int m_anchor = NORTHWEST;
	public int m_fill = NONE;

	/** Padding around the component: top, left, bottom, right. */
	public int m_top;
	public int m_left;
	public int m_bottom;
	public int m_right;

	public GridBagConstraints(final int gridx, final int gridy, final int top, final int left, final int bottom, final int right)
	{
		m_gridx = gridx;
		m_gridy = gridy;
		m_top = top;
		m_left = left;
		m_bottom = bottom;
		m_right = right;
	}

	/**
	 * @param hgap padding kept free left and right of the component
	 */
	public void setHGap(final int hgap)
	{
		m_left = hgap;
		m_right = hgap;
	}

	/**
	 * @param vgap padding kept free above and below the component
	 */
	public void setVGap(final int vgap)
	{
		m_top = vgap;
		m_bottom = vgap;
	}

	/**
	 * @return 0 left, 1 center, 2 right, from the anchor
	 */
	public int getHorizontalAlignment()
	{
		switch (m_anchor)
		{
		case NORTHWEST:
		case WEST:
		case SOUTHWEST:
			return 0;
		case NORTHEAST:
		case EAST:
		case SOUTHEAST:
			return 2;
		default:
			return 1;
		}
	}

	/**
	 * @return 0 top, 1 center, 2 bottom, from the anchor
	 */
	public int getVerticalAlignment()
	{
		switch (m_anchor)
		{
		case NORTHWEST:
		case NORTH:
		case NORTHEAST:
			return 0;
		case SOUTHWEST:
		case SOUTH:
		case SOUTHEAST:
			return 2;
		default:
			return 1;
		}
	}

	/**
	 * Sets the anchor from a horizontal and a vertical alignment (0 left/top, 1 center, 2
	 * right/bottom).
	 */
	public void setAlignment(final int horizontal, final int vertical)
	{
		final int[][] anchors = { { NORTHWEST, NORTH, NORTHEAST }, { WEST, CENTER, EAST }, { SOUTHWEST, SOUTH, SOUTHEAST } };
		m_anchor = anchors[clamp(vertical)][clamp(horizontal)];
	}

	private static int clamp(final int alignment)
	{
		return alignment < 0 ? 0 : alignment > 2 ? 2 : alignment;
	}
}
