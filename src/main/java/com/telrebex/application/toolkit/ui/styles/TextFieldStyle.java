package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of text entry controls: adds the text colour and background they take while they
 * have the focus.
 */
public class TextFieldStyle extends VisualStyle
{
	public static final String NAME = "TextField";

	private ApplicationColor m_focusedForeColor;
	private ApplicationColor m_focusedBackColor;
	private Background m_focusedBackground;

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
		m_focusedBackground = null;
	}

	/**
	 * @return the focused background, or one made from the focused back colour, or null
	 */
	public Background getFocusedBackground()
	{
		if (m_focusedBackground == null && m_focusedBackColor != null)
		{
			m_focusedBackground = Background.createColorRectangleBackground(m_focusedBackColor);
		}
		return m_focusedBackground;
	}

	public void setFocusedBackground(final Background background)
	{
		m_focusedBackground = background;
	}
}
