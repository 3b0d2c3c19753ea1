package com.telrebex.android.core.ui.backgrounds;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.android.core.ui.drawables.ImageBackgroundDrawable;

/**
 * Image background under the border. The image is clipped to the border's corner radii, so a
 * rounded background shows rounded corners.
 */
public class ImageBackgroundImpl extends BackgroundImpl implements HasSettableCornerRadii {

	private final ImageBackgroundDrawable m_imageDrawable;

	/**
	 * The border must not be null; a border of line style -1 draws no outline.
	 */
	public ImageBackgroundImpl(ImageBackgroundDrawable imageDrawable, BorderImpl border) {
		// Passing no colour makes super keep only the border drawable, replaced below.
		super(null, border);
		m_imageDrawable = imageDrawable;
		m_imageDrawable.setCornerRadii(m_border.getCornerRadii());
		// Image below, border on top, as in BackgroundImpl.
		m_drawable = new LayerDrawable(new Drawable[] { m_imageDrawable, m_border.getDrawable() });
	}

	//
	// HasSettableCornerRadii

	@Override
	public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		m_border.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
		m_imageDrawable.setCornerRadii(m_border.getCornerRadii());
	}

	@Override
	public void setCornerRadii(BorderImpl border) {
		m_imageDrawable.setCornerRadii(border.getCornerRadii());
	}
}
