package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.widgets.Stamp;

/**
 * A stamp drawn as a button: besides the stamp's plain and focused look it has a look for the
 * disabled and the selected state.
 */
public class ButtonElement extends Stamp
{
	private Background m_disabledBackground;
	private Background m_selectedBackground;
	private ApplicationColor m_disabledForeColor;
	private ApplicationColor m_selectedForeColor;
	private TextShadow m_disabledTextShadow;

	public Background getDisabledBackground()
	{
		return m_disabledBackground;
	}

	public Background getSelectedBackground()
	{
		return m_selectedBackground;
	}

	public ApplicationColor getDisabledForeColor()
	{
		return m_disabledForeColor;
	}

	public ApplicationColor getSelectedForeColor()
	{
		return m_selectedForeColor;
	}

	public void setSelectedForeColor(ApplicationColor color)
	{
		m_selectedForeColor = color;
	}

	public TextShadow getDisabledTextShadow()
	{
		return m_disabledTextShadow;
	}
}
