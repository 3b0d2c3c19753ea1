package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.images.AnimatedImageList;

/**
 * Describes the wait cursor a screen shows while it is busy: its look (background, animation,
 * text), where it sits, how big it is and whether it blocks input.
 * <p>
 * Size types: 0 keeps the measured size, 1 is a fixed pixel value, 2 a percentage of the display.
 * Alignments: 0 left/top, 1 center, 2 right/bottom.
 */
public class WaitCursor
{
	public static final int SIZE_TYPE_PREFERRED = 0;

	private Background m_background;
	private ApplicationColor m_foreColor;
	private ApplicationFont m_font;
	private TextShadow m_textShadow;
	private String m_text;
	private AnimatedImageList m_imageList;
	private boolean m_blocking;
	private int m_horizontalAlignment = 1;
	private int m_verticalAlignment = 1;
	private int m_widthType = SIZE_TYPE_PREFERRED;
	private int m_width;
	private int m_heightType = SIZE_TYPE_PREFERRED;
	private int m_height;

	public WaitCursor()
	{
	}

	public Background getBackground()
	{
		return m_background;
	}

	public void setBackground(final Background background)
	{
		m_background = background;
	}

	public ApplicationColor getForeColor()
	{
		return m_foreColor;
	}

	public void setForeColor(final ApplicationColor color)
	{
		m_foreColor = color;
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public TextShadow getTextShadow()
	{
		return m_textShadow;
	}

	public String getText()
	{
		return m_text;
	}

	public AnimatedImageList getImageList()
	{
		return m_imageList;
	}

	public boolean isBlocking()
	{
		return m_blocking;
	}

	public void setBlocking(final boolean blocking)
	{
		m_blocking = blocking;
	}

	public int getHorizontalAlignment()
	{
		return m_horizontalAlignment;
	}

	public void setHorizontalAlignment(final int alignment)
	{
		m_horizontalAlignment = alignment;
	}

	public int getVerticalAlignment()
	{
		return m_verticalAlignment;
	}

	public void setVerticalAlignment(final int alignment)
	{
		m_verticalAlignment = alignment;
	}

	public int getWidthType()
	{
		return m_widthType;
	}

	public int getWidth()
	{
		return m_width;
	}

	/**
	 * @param type a size type (see above)
	 * @param width pixels or percent, following the type
	 */
	public void setWidth(final int type, final int width)
	{
		m_widthType = type;
		m_width = width;
	}

	public int getHeightType()
	{
		return m_heightType;
	}

	public int getHeight()
	{
		return m_height;
	}

	/**
	 * @param type a size type (see above)
	 * @param height pixels or percent, following the type
	 */
	public void setHeight(final int type, final int height)
	{
		m_heightType = type;
		m_height = height;
	}
}
