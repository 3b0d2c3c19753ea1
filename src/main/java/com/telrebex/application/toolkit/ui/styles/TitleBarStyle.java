package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of a screen's or popup's title bar: besides font, colours, background and text shadow,
 * the alignment of its title and of its image (0 left, 1 center, 2 right).
 */
public class TitleBarStyle extends VisualStyle
{
	private int m_titleAlignment = 1;
	private int m_imageAlignment;

	public TitleBarStyle(final UIApplication application, final String name)
	{
		super(application, name);
	}

	public int getTitleAlignment()
	{
		return m_titleAlignment;
	}

	public int getImageAlignment()
	{
		return m_imageAlignment;
	}
}
