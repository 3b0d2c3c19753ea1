package com.telrebex.application.toolkit.ui.menu;

/**
 * Told each time a menu is about to be shown, so the application can bring its actions up to date.
 */
public interface MenuListener
{
	/**
	 * @param menu the menu about to be shown
	 */
	void configure(Menu menu);
}
