package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of browser controls; it carries the common style values only.
 */
public class BrowserStyle extends VisualStyle
{
	public static final String NAME = "Browser";

	public BrowserStyle(final UIApplication application)
	{
		super(application, NAME);
	}
}
