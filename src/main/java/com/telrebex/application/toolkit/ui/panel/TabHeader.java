package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.control.ButtonElement;

/**
 * The button of one tab of a TabbedPanel.
 */
public class TabHeader extends ButtonElement
{
	/** The tab's index in its TabbedPanel, set when the tab is added. */
	int m_index = -1;

	private TabbedPanel m_tabbedPanel;

	/**
	 * @param title the text shown on the tab
	 */
	public TabHeader(final String title)
	{
		setText(title);
	}

	void setTabbedPanel(final TabbedPanel tabbedPanel)
	{
		m_tabbedPanel = tabbedPanel;
	}
}
