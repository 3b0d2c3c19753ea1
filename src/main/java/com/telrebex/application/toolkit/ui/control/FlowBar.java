package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A toolbar shown as a flowing gallery of buttons.
 */
public class FlowBar extends ToolBar
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public FlowBar(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createFlowBar(this);
	}
}
