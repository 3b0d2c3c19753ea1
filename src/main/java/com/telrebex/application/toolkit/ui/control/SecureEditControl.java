package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A text field whose characters are masked, for secrets such as passwords. It behaves like an
 * EditControl; its peer is a password peer.
 */
public class SecureEditControl extends EditControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public SecureEditControl(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createPasswordControl(this, CONTEXT_TEXT);
	}
}
