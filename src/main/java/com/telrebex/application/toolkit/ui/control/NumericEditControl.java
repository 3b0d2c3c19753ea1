package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * A text field for numbers: it opens the decimal number keyboard.
 */
public class NumericEditControl extends EditControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public NumericEditControl(UIApplication application, String name)
	{
		super(application, name, CONTEXT_DECIMAL);
	}
}
