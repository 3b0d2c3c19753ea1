package com.telrebex.application.toolkit.ui;

/**
 * Something that shows a text, e.g. a component whose value is formatted for display.
 */
public interface HasText
{
	/**
	 * @return the text as shown
	 */
	String getText();
}
