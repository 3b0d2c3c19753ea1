package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.panel.TableViewPanel;

/**
 * Carries the header or footer panel a listener creates for a table view group. The table clears
 * it before each request and reads the panel right after; no panel means no header or footer.
 */
public class TableViewPanelCreateInfo
{
	private TableViewPanel m_panel;

	public void reset()
	{
		m_panel = null;
	}

	public TableViewPanel getPanel()
	{
		return m_panel;
	}
}
