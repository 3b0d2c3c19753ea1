package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * A model holding an image.
 */
public interface ImageDataModel extends DataModel
{
	/**
	 * @return the current image, or null
	 */
	public IImage getImage();

	/**
	 * @param image the new image, may be null
	 */
	public void setImage(IImage image);
}
