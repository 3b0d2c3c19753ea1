package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * Something that shows an image, e.g. a component whose value is an image.
 */
public interface HasImage
{
	/**
	 * @return the image shown, or null
	 */
	IImage getImage();
}
