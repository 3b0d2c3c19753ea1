package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A toolbar whose buttons work as radio buttons: the clicked button stays selected until another
 * one is clicked or selected.
 */
public class RadioGroup extends ToolBar
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public RadioGroup(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createRadioGroup(this);
	}
}
