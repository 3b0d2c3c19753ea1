package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.CoreClientUIRegistry;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IClientUIFactory;

/**
 * The base of all styles: the look a widget takes unless it sets its own values. A value left
 * unset here is taken from the platform's native style of the same kind, if the platform has one.
 */
public class VisualStyle
{
	private UIApplication m_application;
	private final String m_name;

	private ApplicationFont m_font;
	private ApplicationColor m_foreColor;
	private ApplicationColor m_backColor;
	private Background m_background;
	private ApplicationColor m_disabledBackColor;
	private Background m_disabledBackground;
	private Border m_border;
	private TextShadow m_textShadow;

	/**
	 * @param application the owning application
	 * @param name the style's name
	 */
	public VisualStyle(final UIApplication application, final String name)
	{
		m_application = application;
		m_name = name;
	}

	public UIApplication getApplication()
	{
		return m_application;
	}

	public String getName()
	{
		return m_name;
	}

	/**
	 * Releases the style. Subclasses holding further styles destroy those too.
	 */
	protected void destroy()
	{
		m_font = null;
		m_foreColor = null;
		m_backColor = null;
		m_background = null;
		m_disabledBackColor = null;
		m_disabledBackground = null;
		m_border = null;
		m_textShadow = null;
	}

	/**
	 * @return the platform's native container style, or null when the platform has none
	 */
	protected VisualStyle loadNativeStyle()
	{
		IClientUIFactory factory = CoreClientUIRegistry.getClientUIFactory();
		return factory == null ? null : factory.getNativeContainerStyle();
	}

	/**
	 * The native style of this style's kind: the style of the same name inside the native
	 * container style.
	 *
	 * @return the native style, or null
	 */
	protected VisualStyle getNativeStyle()
	{
		VisualStyle nativeStyle = loadNativeStyle();
		return nativeStyle instanceof ContainerStyle ? ((ContainerStyle) nativeStyle).getStyle(m_name) : null;
	}

	/**
	 * @return the native style to fall back on; never this style itself, so a native style does
	 *         not fall back on itself
	 */
	protected final VisualStyle getFallbackStyle()
	{
		VisualStyle nativeStyle = getNativeStyle();
		return nativeStyle == this ? null : nativeStyle;
	}

	public ApplicationFont getFont()
	{
		if (m_font == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getFont();
		}
		return m_font;
	}

	public void setFont(final ApplicationFont font)
	{
		m_font = font;
	}

	public ApplicationColor getForeColor()
	{
		if (m_foreColor == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getForeColor();
		}
		return m_foreColor;
	}

	public void setForeColor(final ApplicationColor color)
	{
		m_foreColor = color;
	}

	/**
	 * @return the plain back colour set with setBackColor, or null
	 */
	public ApplicationColor getBackColor()
	{
		if (m_backColor == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getBackColor();
		}
		return m_backColor;
	}

	/**
	 * Sets a plain colour background; it replaces any background set before.
	 */
	public void setBackColor(final ApplicationColor color)
	{
		m_backColor = color;
		m_background = null;
	}

	/**
	 * @return the background set with setBackground, else one made from the back colour, else null
	 */
	public Background getBackground()
	{
		if (m_background == null && m_backColor != null)
		{
			m_background = Background.createColorRectangleBackground(m_backColor);
		}
		if (m_background == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getBackground();
		}
		return m_background;
	}

	public ApplicationColor getDisabledBackColor()
	{
		if (m_disabledBackColor == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getDisabledBackColor();
		}
		return m_disabledBackColor;
	}

	/**
	 * Sets a plain colour background for the disabled state.
	 */
	public void setDisabledBackColor(final ApplicationColor color)
	{
		m_disabledBackColor = color;
		m_disabledBackground = null;
	}

	public Background getDisabledBackground()
	{
		if (m_disabledBackground == null && m_disabledBackColor != null)
		{
			m_disabledBackground = Background.createColorRectangleBackground(m_disabledBackColor);
		}
		if (m_disabledBackground == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getDisabledBackground();
		}
		return m_disabledBackground;
	}

	public Border getBorder()
	{
		if (m_border == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getBorder();
		}
		return m_border;
	}

	public void setBorder(final Border border)
	{
		m_border = border;
	}

	public TextShadow getTextShadow()
	{
		if (m_textShadow == null)
		{
			VisualStyle fallback = getFallbackStyle();
			return fallback == null ? null : fallback.getTextShadow();
		}
		return m_textShadow;
	}
}
