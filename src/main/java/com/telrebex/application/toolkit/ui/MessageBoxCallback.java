package com.telrebex.application.toolkit.ui;

/**
 * The calls the platform message box makes on its MessageBox.
 */
public interface MessageBoxCallback
{
	void onDismissed(int status, int dismissMode, String selectedButton);

	void addListener(MessageBoxListener listener);

	void removeListener(MessageBoxListener listener);
}
