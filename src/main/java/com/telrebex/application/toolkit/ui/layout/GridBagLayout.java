package com.telrebex.application.toolkit.ui.layout;

import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A grid layout: each component occupies a cell (or a span of cells) given by its
 * GridBagConstraints.
 * <p>
 * A column is as wide as its widest component (preferred width plus padding), a row as tall as its
 * tallest; a component spanning several columns or rows widens them if it needs more room than
 * they give. A fixed size (getColumnWidthOverride/getRowHeightOverride) replaces the measured one.
 * When the container is larger or smaller than the grid, the difference is shared among the
 * columns (rows) by their weights (m_columnWeights, m_rowWeights); with no weight the grid keeps
 * its size and sits at the top left. In its area a component fills the width and/or height as its
 * fill says, and otherwise keeps its preferred size (cut to the area) and sits where its anchor
 * says.
 */
public class GridBagLayout implements ILayoutManager
{
	/** Size flags for getLayoutInfo. */
	protected static final int MINSIZE = 1;
	protected static final int PREFERREDSIZE = 2;

	/** The constraints of each component, keyed by the component. */
	protected IHashtable m_comptable;

	/** The grid of the last layout, with the sizes used. */
	protected GridBagLayoutInfo m_layoutInfo;

	/** Weights of the columns and rows; a missing entry is 0. */
	protected double[] m_columnWeights;
	protected double[] m_rowWeights;

	public GridBagLayout()
	{
		m_comptable = Platform.createHashtable();
	}

	/**
	 * Registers a component.
	 * @param comp the component
	 * @param constraints its GridBagConstraints; null forgets the component
	 */
	public void addLayoutComponent(final ILayoutComponent comp, final Object constraints)
	{
		if (constraints == null)
		{
			m_comptable.remove(comp);
		}
		else if (constraints instanceof GridBagConstraints)
		{
			m_comptable.putItem(comp, constraints);
		}
		else
		{
			throw new IllegalArgumentException("cannot add to layout: constraints must be GridBagConstraints");
		}
	}

	public void removeLayoutComponent(final ILayoutComponent comp)
	{
		m_comptable.remove(comp);
	}

	/**
	 * @return the constraints the component was added with, or null
	 */
	protected GridBagConstraints lookupConstraints(final ILayoutComponent comp)
	{
		return (GridBagConstraints) m_comptable.getItem(comp);
	}

	/**
	 * @return a fixed width for the column, or -1 to size it from its components
	 */
	protected int getColumnWidthOverride(final int column)
	{
		return -1;
	}

	/**
	 * @return a fixed height for the row, or -1 to size it from its components
	 */
	protected int getRowHeightOverride(final int row)
	{
		return -1;
	}

	public Dimension preferredLayoutDimensions(final ILayoutContainer parent)
	{
		return getMinSize(parent, getLayoutInfo(parent, PREFERREDSIZE));
	}

	public void layoutContainer(final ILayoutContainer parent)
	{
		arrangeGrid(parent);
	}

	/**
	 * @return the size of the grid plus the container's insets
	 */
	protected Dimension getMinSize(final ILayoutContainer parent, final GridBagLayoutInfo info)
	{
		Dimension size = new Dimension();
		for (int i = 0; i < info.m_width; i++)
		{
			size.m_width += info.m_minWidth[i];
		}
		for (int i = 0; i < info.m_height; i++)
		{
			size.m_height += info.m_minHeight[i];
		}
		Insets insets = parent.getInsets();
		if (insets != null)
		{
			size.m_width += insets.getLeft() + insets.getRight();
			size.m_height += insets.getTop() + insets.getBottom();
		}
		return size;
	}

	/**
	 * Measures the grid: the number of columns and rows, and the size and weight of each.
	 *
	 * @param parent the container
	 * @param sizeflag PREFERREDSIZE to measure components at their preferred size, MINSIZE at their
	 *            minimum size
	 * @return the grid
	 */
	protected GridBagLayoutInfo getLayoutInfo(final ILayoutContainer parent, final int sizeflag)
	{
		ILayoutComponent[] components = parent.getComponents();

		// The grid covers every placed component and every column or row given a weight or size.
		int columns = m_columnWeights == null ? 0 : m_columnWeights.length;
		int rows = m_rowWeights == null ? 0 : m_rowWeights.length;
		for (int i = 0; i < components.length; i++)
		{
			GridBagConstraints c = placed(components[i]);
			if (c != null)
			{
				columns = Math.max(columns, c.m_gridx + Math.max(1, c.m_gridwidth));
				rows = Math.max(rows, c.m_gridy + Math.max(1, c.m_gridheight));
			}
		}

		GridBagLayoutInfo info = new GridBagLayoutInfo(columns, rows);
		for (int i = 0; i < columns; i++)
		{
			info.m_weightX[i] = (m_columnWeights != null && i < m_columnWeights.length) ? m_columnWeights[i] : 0.0;
		}
		for (int i = 0; i < rows; i++)
		{
			info.m_weightY[i] = (m_rowWeights != null && i < m_rowWeights.length) ? m_rowWeights[i] : 0.0;
		}

		boolean[] fixedWidth = new boolean[columns];
		boolean[] fixedHeight = new boolean[rows];
		for (int i = 0; i < columns; i++)
		{
			int size = getColumnWidthOverride(i);
			fixedWidth[i] = size >= 0;
			if (fixedWidth[i])
			{
				info.m_minWidth[i] = size;
			}
		}
		for (int i = 0; i < rows; i++)
		{
			int size = getRowHeightOverride(i);
			fixedHeight[i] = size >= 0;
			if (fixedHeight[i])
			{
				info.m_minHeight[i] = size;
			}
		}

		// Single cells first, then spans, so a span only adds what its columns (rows) lack.
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = 0; i < components.length; i++)
			{
				GridBagConstraints c = placed(components[i]);
				if (c == null)
				{
					continue;
				}
				int colSpan = Math.max(1, c.m_gridwidth);
				int rowSpan = Math.max(1, c.m_gridheight);
				Dimension d = (sizeflag == MINSIZE) ? components[i].getMinimumDimensions() : components[i].getPreferredDimensions();
				int width = (d == null ? 0 : d.m_width) + c.m_left + c.m_right;
				int height = (d == null ? 0 : d.m_height) + c.m_top + c.m_bottom;

				if ((colSpan == 1) == (pass == 0))
				{
					grow(info.m_minWidth, info.m_weightX, fixedWidth, c.m_gridx, colSpan, width);
				}
				if ((rowSpan == 1) == (pass == 0))
				{
					grow(info.m_minHeight, info.m_weightY, fixedHeight, c.m_gridy, rowSpan, height);
				}
			}
		}
		return info;
	}

	/**
	 * @return the constraints of a visible, registered component, or null
	 */
	private GridBagConstraints placed(final ILayoutComponent comp)
	{
		if (comp == null || !comp.isComponentVisible())
		{
			return null;
		}
		return lookupConstraints(comp);
	}

	/**
	 * Widens the span [start, start + span) so it gives at least the needed size. Fixed columns
	 * never grow; the extra goes to the weighted columns by weight, else to the last free one.
	 */
	private static void grow(final int[] sizes, final double[] weights, final boolean[] fixed, final int start, final int span,
			final int needed)
	{
		int end = Math.min(sizes.length, start + span);
		int current = 0;
		double totalWeight = 0;
		int lastFree = -1;
		for (int i = start; i < end; i++)
		{
			current += sizes[i];
			if (!fixed[i])
			{
				totalWeight += weights[i];
				lastFree = i;
			}
		}
		int extra = needed - current;
		if (extra <= 0 || lastFree < 0)
		{
			return;
		}
		if (totalWeight > 0)
		{
			int given = 0;
			int lastWeighted = -1;
			for (int i = start; i < end; i++)
			{
				if (!fixed[i] && weights[i] > 0)
				{
					int share = (int) (extra * weights[i] / totalWeight);
					sizes[i] += share;
					given += share;
					lastWeighted = i;
				}
			}
			// Rounding leftovers go to the last weighted column.
			sizes[lastWeighted] += extra - given;
		}
		else
		{
			sizes[lastFree] += extra;
		}
	}

	/**
	 * Shares a size difference among the weighted entries; sizes do not go below 0.
	 * @return the difference that was given out
	 */
	private static int distribute(final int[] sizes, final double[] weights, final int difference)
	{
		double totalWeight = 0;
		int lastWeighted = -1;
		for (int i = 0; i < sizes.length; i++)
		{
			if (weights[i] > 0)
			{
				totalWeight += weights[i];
				lastWeighted = i;
			}
		}
		if (difference == 0 || totalWeight <= 0)
		{
			return 0;
		}
		int given = 0;
		for (int i = 0; i < sizes.length; i++)
		{
			if (weights[i] > 0)
			{
				int share = (i == lastWeighted) ? difference - given : (int) (difference * weights[i] / totalWeight);
				if (sizes[i] + share < 0)
				{
					share = -sizes[i];
				}
				sizes[i] += share;
				given += share;
			}
		}
		return given;
	}

	/**
	 * Lays out the container: measures the grid, fits it to the container's size and places each
	 * visible component.
	 */
	protected void arrangeGrid(final ILayoutContainer parent)
	{
		GridBagLayoutInfo info = getLayoutInfo(parent, PREFERREDSIZE);

		Insets insets = parent.getInsets();
		int left = insets == null ? 0 : insets.getLeft();
		int top = insets == null ? 0 : insets.getTop();
		int right = insets == null ? 0 : insets.getRight();
		int bottom = insets == null ? 0 : insets.getBottom();

		Dimension size = parent.getDimensions();
		Dimension grid = getMinSize(parent, info);

		distribute(info.m_minWidth, info.m_weightX, size.m_width - grid.m_width);
		distribute(info.m_minHeight, info.m_weightY, size.m_height - grid.m_height);

		info.m_startx = left;
		info.m_starty = top;
		m_layoutInfo = info;

		int[] xs = offsets(info.m_minWidth, left);
		int[] ys = offsets(info.m_minHeight, top);

		ILayoutComponent[] components = parent.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			GridBagConstraints c = placed(components[i]);
			if (c == null)
			{
				continue;
			}
			int colEnd = Math.min(info.m_width, c.m_gridx + Math.max(1, c.m_gridwidth));
			int rowEnd = Math.min(info.m_height, c.m_gridy + Math.max(1, c.m_gridheight));

			int cellX = xs[c.m_gridx] + c.m_left;
			int cellY = ys[c.m_gridy] + c.m_top;
			int cellWidth = Math.max(0, xs[colEnd] - xs[c.m_gridx] - c.m_left - c.m_right);
			int cellHeight = Math.max(0, ys[rowEnd] - ys[c.m_gridy] - c.m_top - c.m_bottom);

			Dimension preferred = components[i].getPreferredDimensions();
			int width = cellWidth;
			int height = cellHeight;
			boolean fillWidth = c.m_fill == GridBagConstraints.BOTH || c.m_fill == GridBagConstraints.HORIZONTAL;
			boolean fillHeight = c.m_fill == GridBagConstraints.BOTH || c.m_fill == GridBagConstraints.VERTICAL;
			if (!fillWidth)
			{
				width = Math.min(preferred == null ? 0 : preferred.m_width, cellWidth);
			}
			if (!fillHeight)
			{
				height = Math.min(preferred == null ? 0 : preferred.m_height, cellHeight);
			}

			int x = cellX + align(c.getHorizontalAlignment(), cellWidth - width);
			int y = cellY + align(c.getVerticalAlignment(), cellHeight - height);
			components[i].setDimensions(x, y, width, height);
		}
	}

	/**
	 * @return the start of each column (row) and, last, the end of the grid
	 */
	private static int[] offsets(final int[] sizes, final int start)
	{
		int[] offsets = new int[sizes.length + 1];
		offsets[0] = start;
		for (int i = 0; i < sizes.length; i++)
		{
			offsets[i + 1] = offsets[i] + sizes[i];
		}
		return offsets;
	}

	/**
	 * @return the offset of a component in the free space of its area: none for left/top, half
	 *         for center, all for right/bottom
	 */
	private static int align(final int alignment, final int free)
	{
		if (alignment == 1)
		{
			return free / 2;
		}
		if (alignment == 2)
		{
			return free;
		}
		return 0;
	}
}
