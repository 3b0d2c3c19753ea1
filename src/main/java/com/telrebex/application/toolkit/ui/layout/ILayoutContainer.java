package com.telrebex.application.toolkit.ui.layout;

import com.telrebex.application.toolkit.ui.Insets;

/**
 * A component holding other components, placed by its layout manager.
 */
public interface ILayoutContainer extends ILayoutComponent
{
	ILayoutComponent getComponent(int n);

	int getComponentCount();

	/** @return the components in the order they were added */
	ILayoutComponent[] getComponents();

	/** @return the space kept free inside the container's edges, or null for none */
	Insets getInsets();

	ILayoutManager getLayout();

	boolean isHorizontal();

	boolean isLeftToRight();
}
