package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Dimension;

/**
 * How the rows (or the header or footer) of one table view group are made. A listener either asks
 * for a cell panel per row (setNeedsCell), whose size it then gives per row, or configures a fixed
 * preferred size. It also says whether the rows can be selected, edited and moved.
 */
public class CellConfigurationInfo
{
	private final boolean m_isCell;
	private boolean m_needsCell;
	private Dimension m_preferredSize;
	private int m_type;
	private boolean m_couldBeSelected;
	private boolean m_couldBeEdited;
	private boolean m_couldBeMoved;

	/**
	 * Configuration of the rows of a group.
	 */
	public CellConfigurationInfo()
	{
		this(true);
	}

	/**
	 * @param isCell true for the rows of a group, false for its header or footer
	 */
	public CellConfigurationInfo(boolean isCell)
	{
		m_isCell = isCell;
		m_couldBeSelected = isCell;
	}

	/**
	 * @return true if a cell panel is created for each row and sized per row
	 */
	public boolean needsCell()
	{
		return m_needsCell;
	}

	/**
	 * Configures rows of a fixed preferred size; they need no cell panel of their own.
	 * @param preferredSize the size of every row, or null for no size (nothing shown)
	 */
	public void configure(Dimension preferredSize)
	{
		m_preferredSize = preferredSize;
		m_needsCell = false;
	}

	/**
	 * @return the configured size, or null
	 */
	public Dimension getPrefferedCellSize()
	{
		return m_preferredSize;
	}

	public int getType()
	{
		return m_type;
	}

	public boolean isCouldBeSelected()
	{
		return m_couldBeSelected;
	}

	public boolean isCouldBeEdited()
	{
		return m_couldBeEdited;
	}

	public boolean isCouldBeMoved()
	{
		return m_couldBeMoved;
	}
}
