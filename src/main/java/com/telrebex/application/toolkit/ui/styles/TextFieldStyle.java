package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of text entry controls: adds the text and back colours they take while they have the
 * focus.
 */
public class TextFieldStyle extends VisualStyle
{
	public static final String NAME = "TextField";

	private ApplicationColor m_focusedForeColor;
	private ApplicationColor m_focusedBackColor;

	public TextFieldStyle(final UIApplication application)
	{
		this(application, NAME);
	}

	public TextFieldStyle(final UIApplication application, final String name)
	{
		super(application, name);
	}

	public ApplicationColor getFocusedForeColor()
	{
		return m_focusedForeColor;
	}

	public void setFocusedForeColor(final ApplicationColor color)
	{
		m_focusedForeColor = color;
	}

	public ApplicationColor getFocusedBackColor()
	{
		return m_focusedBackColor;
	}

	/**
	 * Sets a plain colour background for the focused state.
	 */
	public void setFocusedBackColor(final ApplicationColor color)
	{
		m_focusedBackColor = color;
	}
}
