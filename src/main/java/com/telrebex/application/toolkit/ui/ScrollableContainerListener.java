package com.telrebex.application.toolkit.ui;

/**
 * A ContainerListener that is also told when a child scrolls into or out of view.
 */
public interface ScrollableContainerListener extends ContainerListener
{
	void onReveal(Container source, Drawable child);

	void onConceal(Container source, Drawable child);
}
