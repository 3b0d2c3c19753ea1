package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A text field of several lines, also used read-only to show long text.
 */
public class TextAreaControl extends EditControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public TextAreaControl(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createTextAreaControl(this);
	}
}
