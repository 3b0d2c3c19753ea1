package com.telrebex.application.toolkit.ui.control;

/**
 * Receives the Enter and Escape keys of a text input control, besides its value changes.
 */
public interface EnterKeyActionListener extends ValueControlActionListener
{
	/**
	 * Enter was pressed in the control.
	 * @param control the source control
	 */
	public void onEnterKeyPressed(Control control);

	/**
	 * Escape was pressed in the control.
	 * @param control the source control
	 */
	public void onEscapeKeyPressed(Control control);
}
