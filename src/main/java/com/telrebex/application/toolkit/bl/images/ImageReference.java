/*
 * Fetches one image by name from an Images set on first use and caches it once non-null.
 */
package com.telrebex.application.toolkit.bl.images;

import com.telrebex.application.toolkit.ui.platform.IImage;

public class ImageReference {
	private IImage m_image;
	
	private Images m_images;
	
	private String m_name;

	public ImageReference(Images images, String name, String prefix) {
		m_images = images;
		// Example: name "logo" with prefix "dark" becomes "dark_logo"; a null prefix keeps "logo".
		m_name = prefix == null ? name : prefix + "_" + name;
	}

	public IImage getImage() {
		if (m_image == null) {
			m_image = m_images.resolveImage(m_name);
		}
		return m_image;
	}
}
