package com.telrebex.application.toolkit.ui;

/**
 * A text shadow: its colour and its offset from the text in pixels.
 */
public class TextShadow
{
	private ApplicationColor m_color;
	private int m_xOffset;
	private int m_yOffset;

	public TextShadow(final ApplicationColor color, final int xOffset, final int yOffset)
	{
		m_color = color;
		m_xOffset = xOffset;
		m_yOffset = yOffset;
	}

	public ApplicationColor getShadowColor()
	{
		return m_color;
	}

	public int getShadowXOffset()
	{
		return m_xOffset;
	}

	public int getShadowYOffset()
	{
		return m_yOffset;
	}

}
