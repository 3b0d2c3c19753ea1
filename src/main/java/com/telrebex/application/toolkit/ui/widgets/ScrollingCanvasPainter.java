package com.telrebex.application.toolkit.ui.widgets;

import com.telrebex.application.toolkit.ui.platform.IGraphics;

/**
 * Paints content that can be wider or taller than the area it is shown in. The owner scrolls it
 * with setScrollPosition; paint clips to the area, and the subclass's paintRectangle draws the
 * part of its content that the scroll position brings into the area.
 */
public abstract class ScrollingCanvasPainter
{
	/** How far the content is scrolled left and up, in pixels. */
	protected int m_HScrollPosition;
	protected int m_VScrollPosition;

	protected ScrollingCanvasPainter()
	{
	}

	public int getScrollX()
	{
		return m_HScrollPosition;
	}

	public int getScrollY()
	{
		return m_VScrollPosition;
	}

	/**
	 * @param x how far the content is shifted left
	 * @param y how far the content is shifted up
	 */
	public void setScrollPosition(final int x, final int y)
	{
		m_HScrollPosition = x;
		m_VScrollPosition = y;
	}

	/**
	 * Paints the visible part of the content into the area.
	 */
	public void paint(final IGraphics graphics, final float left, final float top, final float width, final float height)
	{
		graphics.save();
		graphics.clipRect(left, top, width, height);
		paintRectangle(graphics, left, top, width, height);
		graphics.restore();
	}

	/**
	 * Paints the visible part of the content into the area, starting m_HScrollPosition and
	 * m_VScrollPosition into the content.
	 */
	public abstract void paintRectangle(IGraphics graphics, float left, float top, float width, float height);
}
