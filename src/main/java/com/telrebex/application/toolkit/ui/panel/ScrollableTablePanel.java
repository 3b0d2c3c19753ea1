package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * A TablePanel whose content scrolls vertically when it is taller than the panel.
 */
public class ScrollableTablePanel extends TablePanel
{
	public ScrollableTablePanel(final UIApplication application, final String name)
	{
		super(application, name, true);
	}

	protected ScrollableTablePanel _I_ScrollableTablePanel()
	{
		return (ScrollableTablePanel) _I_TablePanel();
	}

}
