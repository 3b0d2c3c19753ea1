package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.ContainerListener;

/**
 * A ContainerListener of a MultiPanel that is also told when the shown panel changes.
 */
public interface MultiPanelSelectionListener extends ContainerListener
{
	/**
	 * @param source the multi panel
	 * @param index the index of the panel now shown
	 */
	void onSelectionChanged(MultiPanel source, int index);
}
