/*
 * Reuses HorizontalPanel, passing true to its constructor so that the children stack vertically.
 */
package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * A HorizontalPanel that stacks its children vertically.
 */
public class VerticalPanel extends HorizontalPanel
{
	public VerticalPanel(final UIApplication application, final String name)
	{
		super(application, name, true);
	}

	/**
	 * Runs the inherited create sequence, then casts the result back to this type.
	 */
	protected VerticalPanel _I_VerticalPanel()
	{
		return (VerticalPanel) _I_HorizontalPanel();
	}

}
