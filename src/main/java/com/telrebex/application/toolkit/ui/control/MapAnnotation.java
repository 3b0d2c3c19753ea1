package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * The callout of a location on a map: title, subtitle and image; a disabled annotation ignores
 * taps, and only a selectable one can be activated.
 */
public class MapAnnotation
{
	private String m_title;
	private String m_subTitle;
	private IImage m_image;
	private boolean m_enabled = true;
	private boolean m_selectable = true;

	public String getTitle()
	{
		return m_title;
	}

	public String getSubTitle()
	{
		return m_subTitle;
	}

	public IImage getImage()
	{
		return m_image;
	}

	public boolean isEnabled()
	{
		return m_enabled;
	}

	public boolean isSelectable()
	{
		return m_selectable;
	}
}
