package com.telrebex.application.toolkit.ui.layout;

import com.telrebex.application.toolkit.ui.Dimension;

/**
 * Something a layout manager places: it reports its sizes and takes the bounds the layout gives
 * it. Only visible components take part in a layout.
 */
public interface ILayoutComponent
{
	int getX();

	int getY();

	int getWidth();

	int getHeight();

	/** @return the current size */
	Dimension getDimensions();

	/** Sets the size without placing the component. */
	void setComponentSize(int width, int height);

	/** Places the component at x, y (relative to its container) with the given size. */
	void setDimensions(int x, int y, int width, int height);

	Dimension getPreferredDimensions();

	void setPreferredDimensions(Dimension dimensions);

	boolean isPreferredDimensionSet();

	Dimension getMinimumDimensions();

	void setMinimumDimensions(Dimension dimensions);

	boolean isMinimumDimensionSet();

	Dimension getMaximumDimensions();

	void setMaximumDimension(Dimension dimensions);

	boolean isMaximumDimensionSet();

	/** @return horizontal alignment, 0 left to 1 right */
	float getAlignmentX();

	/** @return vertical alignment, 0 top to 1 bottom */
	float getAlignmentY();

	boolean isComponentVisible();

	void setComponentVisible(boolean visible);

	/** Marks the layout of this component as out of date. */
	void invalidateLayout();

	/** Brings the layout of this component up to date. */
	void validateLayout();
}
