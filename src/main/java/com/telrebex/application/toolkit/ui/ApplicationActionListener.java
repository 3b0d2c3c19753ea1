package com.telrebex.application.toolkit.ui;

/**
 * Receives the run of an ApplicationAction (menu item, title bar button, close action).
 */
public interface ApplicationActionListener
{
	/**
	 * @param action the action that was run
	 */
	void onRun(ApplicationAction action);
}
