package com.telrebex.application.toolkit.ui.styles;

/**
 * Told when a ContainerStyle is created, so the application can fill in its values.
 */
public interface ContainerStyleListener
{
	/**
	 * @param style the style just created
	 */
	void onStyleCreation(ContainerStyle style);
}
