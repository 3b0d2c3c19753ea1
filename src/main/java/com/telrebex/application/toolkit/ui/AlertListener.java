package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.panel.Panel;

/**
 * Receives the events of an Alert besides its container life cycle.
 */
public interface AlertListener extends ContainerListener
{
	void onShow(Panel panel, Alert source, boolean shown);

	void onInputEvent(Alert source, InputEvent event);
}
