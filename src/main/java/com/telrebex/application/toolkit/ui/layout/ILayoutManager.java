package com.telrebex.application.toolkit.ui.layout;

import com.telrebex.application.toolkit.ui.Dimension;

/**
 * Places the components of a container.
 */
public interface ILayoutManager
{
	/**
	 * Registers a component with its placement constraints.
	 */
	void addLayoutComponent(ILayoutComponent component, Object constraints);

	/**
	 * Forgets a component.
	 */
	void removeLayoutComponent(ILayoutComponent component);

	/**
	 * Places every visible component of the container within its current size.
	 */
	void layoutContainer(ILayoutContainer container);

	/**
	 * @return the size the container needs to show every component at its preferred size
	 */
	Dimension preferredLayoutDimensions(ILayoutContainer container);
}
