package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.ContainerListenerCallback;
import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.platform.IMultiPanel;

/**
 * The calls the platform multi panel makes on its MultiPanel.
 */
public interface MultiPanelActionCallback extends ContainerListenerCallback, Drawable
{
	/**
	 * @param index the index of the panel now shown
	 */
	void fireSelectionChangedEvent(int index);

	IMultiPanel getMultiPanel();
}
