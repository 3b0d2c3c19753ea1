package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.ITextAreaControl;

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

	/**
	 * Scrolls to the first line.
	 */
	public void scrollToTheBeginning()
	{
		((ITextAreaControl)m_widget).scrollToTheBeginning();
	}

	/**
	 * Scrolls to the last line.
	 */
	public void scrollToTheEnd()
	{
		((ITextAreaControl)m_widget).scrollToTheEnd();
	}
}
