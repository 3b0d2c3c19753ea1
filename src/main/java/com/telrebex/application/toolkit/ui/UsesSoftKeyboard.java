package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.control.SoftKeyboardButton;

/**
 * A platform control that brings up the soft keyboard and can show a done button on it.
 */
public interface UsesSoftKeyboard
{
	void setDoneButton(SoftKeyboardButton button);

	void enableDoneButton(boolean enable);

	/**
	 * @param hides true to hide the keyboard when editing ends
	 */
	void setHidesKeyboardOnFinishEditing(boolean hides);
}
