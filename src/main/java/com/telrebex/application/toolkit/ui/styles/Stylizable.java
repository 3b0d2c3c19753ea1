package com.telrebex.application.toolkit.ui.styles;

/**
 * Receives the style an object is to take: whoever is asked for a style answers by calling
 * applyVisualStyle.
 */
public interface Stylizable
{
	/**
	 * @param style the style to apply
	 */
	void applyVisualStyle(VisualStyle style);
}
