/*
 * Holds the default bundle reference through which image names resolve. The package-private setter
 * fills only an empty slot, while the public setDefault replaces it unconditionally. With no
 * default, every lookup returns null.
 */
package com.telrebex.application.toolkit.bl.images;

import com.telrebex.application.toolkit.ui.platform.IImage;

public class Images {
	private BundleReference m_defaultReference;
	
	final void setDefaultReference(BundleReference reference) {
		// the first bundle reference created becomes the default
		if (m_defaultReference == null) {
			m_defaultReference = reference;
		}
	}
	
	final IImage resolveImage(String name) {
		return m_defaultReference == null ? null : m_defaultReference.resolveImage(name);
	}

	public final void setDefault(BundleReference reference) {
		m_defaultReference = reference;
	}

	public final BundleReference getDefault() {
		return m_defaultReference;
	}
}
