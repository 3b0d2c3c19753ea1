package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.VisualElementDisplayOptions;

/**
 * The style of controls with a focused and a selected state (buttons, pickers): text colours and
 * backgrounds per state, the selected text shadow and the display options (text alignment,
 * spacing).
 */
public class SelectableControlStyle extends VisualStyle
{
	private ApplicationColor m_focusedForeColor;
	private ApplicationColor m_selectedForeColor;
	private ApplicationColor m_focusedBackColor;
	private Background m_focusedBackground;
	private ApplicationColor m_selectedBackColor;
	private Background m_selectedBackground;
	private TextShadow m_selectedTextShadow;
	private final VisualElementDisplayOptions m_options = new VisualElementDisplayOptions();

	public SelectableControlStyle(final UIApplication application, final String name)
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

	public ApplicationColor getSelectedForeColor()
	{
		return m_selectedForeColor;
	}

	public void setSelectedForeColor(final ApplicationColor color)
	{
		m_selectedForeColor = color;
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

	/**
	 * Sets a plain colour background for the selected state.
	 */
	public void setSelectedBackColor(final ApplicationColor color)
	{
		m_selectedBackColor = color;
		m_selectedBackground = null;
	}

	/**
	 * @return the selected background, or one made from the selected back colour, or null
	 */
	public Background getSelectedBackground()
	{
		if (m_selectedBackground == null && m_selectedBackColor != null)
		{
			m_selectedBackground = Background.createColorRectangleBackground(m_selectedBackColor);
		}
		return m_selectedBackground;
	}

	public TextShadow getSelectedTextShadow()
	{
		return m_selectedTextShadow;
	}

	/**
	 * @return the display options; values set here fill a control's unset options
	 */
	public VisualElementDisplayOptions getOptions()
	{
		return m_options;
	}

	public void setHorizontalTextAlignment(final int alignment)
	{
		m_options.setHorizontalTextAlignment(alignment);
	}

	/** Sets the left and right spacing. */
	public void setHorizontalSpacing(final int spacing)
	{
		m_options.setHorizontalSpacing(spacing);
	}
}
