package com.telrebex.application.toolkit.ui.richtext;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;

/**
 * How the text of one rich-text tag is drawn: its font, its colour and, for links, its colour
 * while selected. A value left unset is taken from the enclosing tag.
 */
public class TagStyle
{
	private ApplicationFont m_font;
	private ApplicationColor m_foreColor;
	private ApplicationColor m_selectedForeColor;

	public TagStyle()
	{
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public void setFont(final ApplicationFont font)
	{
		m_font = font;
	}

	public ApplicationColor getForeColor()
	{
		return m_foreColor;
	}

	public void setForeColor(final ApplicationColor color)
	{
		m_foreColor = color;
	}

	public ApplicationColor getSelectedForeColor()
	{
		return m_selectedForeColor;
	}

	public void setSelectedForeColor(final ApplicationColor color)
	{
		m_selectedForeColor = color;
	}
}
