package com.telrebex.application.toolkit.ui.control;

/**
 * A button of a toolbar. A hidden button keeps its index in the toolbar but is not shown.
 */
public class ToolBarButton extends ButtonElement
{
	private boolean m_visible = true;

	/**
	 * Hides the button; hide it before adding it to the toolbar.
	 */
	public void hide()
	{
		m_visible = false;
	}

	/**
	 * @return false after hide()
	 */
	public boolean isVisible()
	{
		return m_visible;
	}
}
