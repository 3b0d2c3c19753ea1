package com.telrebex.application.toolkit.ui.widgets;

import com.telrebex.application.toolkit.ui.platform.IGraphics;

/**
 * Paints content that can be taller than the area it is shown in: the subclass's paintRectangle
 * draws the part of its content that the scroll position brings into the area.
 */
public abstract class ScrollingCanvasPainter
{
	/** How far the content is scrolled up, in pixels. */
	protected int m_VScrollPosition;

	protected ScrollingCanvasPainter()
	{
	}

	/**
	 * Paints the visible part of the content into the area, starting m_VScrollPosition into the
	 * content.
	 */
	public abstract void paintRectangle(IGraphics graphics, float left, float top, float width, float height);
}
