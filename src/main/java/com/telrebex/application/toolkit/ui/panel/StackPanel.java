package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A multi panel showing one of its panels at a time, the others stacked behind it. select
 * brings a panel to the front.
 */
public class StackPanel extends MultiPanel
{
	public StackPanel(final UIApplication application, final String name)
	{
		super(application, name);
	}

	@Override
	void createIControl()
	{
		// Called from the MultiPanel constructor, before this class's fields are set.
		m_widget = UIPlatform.getPanelFactory().createStackPanel(this);
	}

	protected StackPanel _I_StackPanel()
	{
		onCreate();
		return this;
	}

	/**
	 * Adds a panel to the stack.
	 * @param panel the panel
	 */
	public void add(final Panel panel)
	{
		addChild(panel);
		getMultiPanel().add(panel.getUI());
	}
}
