package com.telrebex.application.toolkit.ui;

/**
 * Receives the events of a Popup besides its container life cycle.
 */
public interface PopupListener extends ContainerListener
{
	void onShow(Screen screen, Popup source, boolean shown);

	void onInputEvent(Popup source, InputEvent event);
}
