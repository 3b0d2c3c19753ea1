package com.telrebex.application.toolkit.ui;

/**
 * Receives the dismissal of a Popover besides its container life cycle.
 */
public interface PopoverListener extends ContainerListener
{
	void onDismiss(Screen screen, Popover source);
}
