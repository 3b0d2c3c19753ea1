package com.telrebex.application.toolkit.ui.styles;

/**
 * Carries a style on its way to a widget. Listeners asked about the style may swap it through
 * applyVisualStyle; the widget then takes whatever getStyle returns.
 */
public class VisualStyleHider implements Stylizable
{
	private VisualStyle m_style;

	/**
	 * @param style the style offered; may be null
	 */
	public VisualStyleHider(final VisualStyle style)
	{
		m_style = style;
	}

	/**
	 * @return the style currently carried
	 */
	public VisualStyle getStyle()
	{
		return m_style;
	}

	@Override
	public void applyVisualStyle(final VisualStyle style)
	{
		m_style = style;
	}
}
