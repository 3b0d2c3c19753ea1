/*
 * Holds the text and drawing settings of one picker entry in plain fields that are stored without
 * checks. PickerControl builds one per model choice through the text constructor, passes each to
 * the platform picker peer, and reads the text back through getChoice to compare the entries shown
 * with the model's choices.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;

/**
 * One entry of a picker: its text and how the entry is drawn in the picker's list.
 */
public class PickerElement
{
	/**
	 * Null for an entry made with the no-argument constructor. PickerControl.getChoice returns it
	 * unchanged, and hasChoices counts a null text as matching only a null choice.
	 */
	private String m_text;
	/**
	 * The font, colours and background start as null until their setters run.
	 */
	private ApplicationFont m_font;
	private ApplicationColor m_foreColor;
	private ApplicationColor m_focusedForeColor;
	private ApplicationColor m_backColor;
	private ApplicationColor m_focusedBackColor;
	private ApplicationColor m_selectedBackColor;
	private Background m_background;
	/**
	 * Starts at 0, so an entry is left-aligned unless setTextAlignment changes it.
	 */
	private int m_textAlignment;
	private int m_leftSpacing;
	private int m_topSpacing;
	private int m_bottomSpacing;

	/**
	 * Creates an entry without text.
	 */
	public PickerElement()
	{
	}

	/**
	 * @param text the entry's text
	 */
	public PickerElement(String text)
	{
		m_text = text;
	}

	public String getText()
	{
		return m_text;
	}

	public void setText(String text)
	{
		m_text = text;
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public void setFont(ApplicationFont font)
	{
		m_font = font;
	}

	public ApplicationColor getForeColor()
	{
		return m_foreColor;
	}

	public void setForeColor(ApplicationColor color)
	{
		m_foreColor = color;
	}

	public void setFocusedForeColor(ApplicationColor color)
	{
		m_focusedForeColor = color;
	}

	public ApplicationColor getBackColor()
	{
		return m_backColor;
	}

	public void setBackColor(ApplicationColor color)
	{
		m_backColor = color;
	}

	public void setFocusedBackColor(ApplicationColor color)
	{
		m_focusedBackColor = color;
	}

	public void setSelectedBackColor(ApplicationColor color)
	{
		m_selectedBackColor = color;
	}

	public Background getBackground()
	{
		return m_background;
	}

	/**
	 * @return the text alignment (0 left, 1 center, 2 right)
	 */
	public int getHorizontalTextAlignment()
	{
		return m_textAlignment;
	}

	/**
	 * @param alignment the text alignment (0 left, 1 center, 2 right)
	 */
	public void setTextAlignment(int alignment)
	{
		m_textAlignment = alignment;
	}

	public void setLeftSpacing(int spacing)
	{
		m_leftSpacing = spacing;
	}

	public void setTopSpacing(int spacing)
	{
		m_topSpacing = spacing;
	}

	public void setBottomSpacing(int spacing)
	{
		m_bottomSpacing = spacing;
	}
}
