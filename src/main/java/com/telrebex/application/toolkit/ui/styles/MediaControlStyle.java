package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of media controls; it carries the common style values only.
 */
public class MediaControlStyle extends VisualStyle
{
	public static final String NAME = "MediaControl";

	public MediaControlStyle(final UIApplication application)
	{
		super(application, NAME);
	}
}
