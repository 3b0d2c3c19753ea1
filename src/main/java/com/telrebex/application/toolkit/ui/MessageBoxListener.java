package com.telrebex.application.toolkit.ui;

/**
 * Told when a MessageBox is dismissed.
 */
public interface MessageBoxListener
{
	/**
	 * @param source the message box
	 * @param contextId the context id the box was shown with
	 * @param status how the box ended
	 * @param dismissMode the button or key that dismissed it
	 * @param selectedButton the text of the chosen button, if any
	 */
	void onDismissed(MessageBox source, int contextId, int status, int dismissMode, String selectedButton);
}
