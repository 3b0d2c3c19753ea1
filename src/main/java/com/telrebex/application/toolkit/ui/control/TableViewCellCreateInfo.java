package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.panel.TableViewCell;

/**
 * Carries the cell panel a listener creates for a table view row. The table clears it before each
 * request and reads the panel right after.
 */
public class TableViewCellCreateInfo
{
	private TableViewCell m_panel;

	public void reset()
	{
		m_panel = null;
	}

	public TableViewCell getPanel()
	{
		return m_panel;
	}
}
