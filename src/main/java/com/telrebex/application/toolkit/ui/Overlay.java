package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IGraphics;

/**
 * Something painted over a container's content, after its children.
 */
public abstract class Overlay
{
	/**
	 * Paints the overlay over the given area.
	 */
	public abstract void paint(IGraphics graphics, int x, int y, int width, int height);
}
