package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * Something painted over a container's content, after its children. Overlays are made by the
 * platform's IOverlayFactory.
 */
public abstract class Overlay
{
	/**
	 * Creates an overlay that draws an image aligned in the container.
	 * @param image the image
	 * @param alignX Background.ALIGNMENT_X_ constant
	 * @param alignY Background.ALIGNMENT_Y_ constant
	 * @return the platform overlay
	 */
	public static Overlay createImageOverlay(final IImage image, final int alignX, final int alignY)
	{
		return CoreClientUIRegistry.getOverlayFactory().createImageOverlay(image, alignX, alignY);
	}

	/**
	 * Paints the overlay over the given area.
	 */
	public abstract void paint(IGraphics graphics, int x, int y, int width, int height);
}
