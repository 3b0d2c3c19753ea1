package com.telrebex.application.toolkit.ui;

/**
 * The calls the platform popover makes on its Popover.
 */
public interface PopoverListenerCallback extends ContainerListenerCallback
{
	Screen getScreen();

	void setScreen(Screen screen);

	void onDismiss();

	void addListener(PopoverListener listener);

	void removeListener(PopoverListener listener);
}
