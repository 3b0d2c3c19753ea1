package com.telrebex.application.toolkit.ui.control;

/**
 * Receives value changes of a control whose value the user edits (edit fields, pickers, dates).
 */
public interface ValueControlActionListener extends ControlActionListener
{
	/**
	 * The user changed the control's value; the control's data model already holds the new value.
	 * @param control the source control
	 */
	public void onValueChange(Control control);
}
