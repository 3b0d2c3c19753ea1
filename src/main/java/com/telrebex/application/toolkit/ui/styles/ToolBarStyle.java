/*
 * Keeps two button text colours beside the inherited style values; the getters and setters just
 * read and write them, with no derivation.
 */
package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of tool bars and radio groups: the text colour of their buttons, plain and selected.
 */
public class ToolBarStyle extends VisualStyle
{
	/**
	 * Passed to the superclass as the style's name, which getNativeStyle uses to find the matching
	 * native style.
	 */
	public static final String NAME = "ToolBar";

	private ApplicationColor m_buttonForeColor;
	private ApplicationColor m_buttonSelectedForeColor;

	public ToolBarStyle(final UIApplication application)
	{
		super(application, NAME);
	}

	/**
	 * Returns null while unset; unlike the inherited getters, it does not fall back on the native
	 * style.
	 */
	public ApplicationColor getButtonForeColor()
	{
		return m_buttonForeColor;
	}

	public void setButtonForeColor(final ApplicationColor color)
	{
		m_buttonForeColor = color;
	}

	public ApplicationColor getButtonSelectedForeColor()
	{
		return m_buttonSelectedForeColor;
	}

	public void setButtonSelectedForeColor(final ApplicationColor color)
	{
		m_buttonSelectedForeColor = color;
	}
}
