package com.telrebex.android.core.ui;

import com.telrebex.application.toolkit.ui.Dimension;

/**
 * Delegate for handling layout routines of View 
 */
public interface ViewLayoutDelegate
{

	/**
	 * Sets the bounds for all components in a dialog view 
	 */
	public void layoutComponents(int width, int height);
	
	/**
	 * Returns the preferred size for components in a dialog view
	 * @return The preferred content dimensions
	 */
	public Dimension getPrefContentDimensions();
}
