package com.telrebex.application.toolkit.ui.control;

/**
 * Implemented by text input controls; their platform peer calls it when the user presses Enter
 * or Escape.
 */
public interface EnterKeyActionCallback
{
	/**
	 * Tells every EnterKeyActionListener of the control that Enter was pressed.
	 */
	public void fireEnterKeyPressed();

	/**
	 * Tells every EnterKeyActionListener of the control that Escape was pressed.
	 */
	public void fireEscapeKeyPressed();
}
