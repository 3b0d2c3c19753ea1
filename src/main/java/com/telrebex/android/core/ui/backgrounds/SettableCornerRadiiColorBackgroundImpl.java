package com.telrebex.android.core.ui.backgrounds;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;

/**
 * Colour background whose four corners can each have their own radius, for the rounded groups of
 * a sectioned table (the first and last rows of a group round only their outer corners).
 */
public class SettableCornerRadiiColorBackgroundImpl extends BackgroundImpl implements HasSettableCornerRadii {

	private ShapeDrawable m_fillDrawable;

	/**
	 * The border must not be null. A null colour fills nothing.
	 */
	public SettableCornerRadiiColorBackgroundImpl(ApplicationColor color, BorderImpl border) {
		// Without a colour super keeps only the border; the fill is built here instead.
		super(null, border);
		m_color = color;
		if (color != null) {
			m_fillDrawable = new ShapeDrawable();
			m_fillDrawable.getPaint().setStyle(Paint.Style.FILL);
			m_fillDrawable.getPaint().setColor(color.getValue());
			setFillRadii(m_border.getCornerRadii());
			// Fill below, border on top, as in BackgroundImpl.
			m_drawable = new LayerDrawable(new Drawable[] { m_fillDrawable, m_border.getDrawable() });
		}
	}

	/**
	 * Gives the fill a new shape, so a drawable already handed out follows the change.
	 */
	private void setFillRadii(float[] radii) {
		if (m_fillDrawable != null) {
			m_fillDrawable.setShape(new RoundRectShape(radii.clone(), null, null));
		}
	}

	//
	// HasSettableCornerRadii

	@Override
	public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		m_border.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
		setFillRadii(m_border.getCornerRadii());
	}

	@Override
	public void setCornerRadii(BorderImpl border) {
		setFillRadii(border.getCornerRadii());
	}
}
