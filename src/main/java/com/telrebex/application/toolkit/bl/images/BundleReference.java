/*
 * Names an image bundle and resolves it through the platform on the first image lookup, then
 * caches it. Constructing one offers it to its Images as the default, which Images keeps only if
 * no default is set yet.
 */
package com.telrebex.application.toolkit.bl.images;

import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IImage;

public class BundleReference {
	private ImageBundle m_bundle;
	private Images m_images;
	private String m_name;

	public BundleReference(Images images, String name) {
		m_images = images;
		m_name = name;
		images.setDefaultReference(this);
	}

	IImage resolveImage(String name) {
		ImageBundle bundle = resolveBundle();
		return bundle == null ? null : bundle.resolve(name);
	}

	private ImageBundle resolveBundle() {
		// A null result is not cached, so the platform is asked again on the next lookup.
		if (m_bundle == null) {
			m_bundle = UIPlatform.resolveBundle(this);
		}
		return m_bundle;
	}

	public Images getImages() {
		return m_images;
	}

	public String getName() {
		return m_name;
	}
}
