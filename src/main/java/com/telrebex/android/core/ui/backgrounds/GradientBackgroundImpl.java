/*
 * Replaces the base class's fill with a GradientDrawable. Four or eight colors run from top-left
 * to bottom-right, or two colors run top to bottom or left to right. Each constructor first lets
 * the base class take the border drawable alone, then initDrawable layers the gradient under the
 * border and copies the border's corner radii. The corner-radius setters keep the gradient's
 * corners in step with the border's.
 */
package com.telrebex.android.core.ui.backgrounds;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;

public class GradientBackgroundImpl extends BackgroundImpl implements HasSettableCornerRadii {

	private GradientDrawable m_gradientDrawable;
	int[] m_colors;

	public GradientBackgroundImpl(ApplicationColor color1, ApplicationColor color2, ApplicationColor color3,
			ApplicationColor color4, BorderImpl border) {
		// Passing no color makes the base class set m_drawable to the border drawable alone, which
		// initDrawable then replaces.
		super(null, border);

		m_colors = new int[4];
		m_colors[0] = color1.getValue();
		m_colors[1] = color2.getValue();
		m_colors[2] = color3.getValue();
		m_colors[3] = color4.getValue();

		initDrawable(GradientDrawable.Orientation.TL_BR);
	}

	public GradientBackgroundImpl(ApplicationColor color1, ApplicationColor color2, ApplicationColor color3,
			ApplicationColor color4, ApplicationColor color5, ApplicationColor color6, ApplicationColor color7,
			ApplicationColor color8, BorderImpl border) {
		super(null, border);

		m_colors = new int[8];
		m_colors[0] = color1.getValue();
		m_colors[1] = color2.getValue();
		m_colors[2] = color3.getValue();
		m_colors[3] = color4.getValue();
		m_colors[4] = color5.getValue();
		m_colors[5] = color6.getValue();
		m_colors[6] = color7.getValue();
		m_colors[7] = color8.getValue();

		initDrawable(GradientDrawable.Orientation.TL_BR);
	}

	public GradientBackgroundImpl(ApplicationColor color1, ApplicationColor color2, boolean vertical, BorderImpl border) {
		super(null, border);

		m_colors = new int[2];
		m_colors[0] = color1.getValue();
		m_colors[1] = color2.getValue();

		initDrawable(vertical ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
	}

	//
	// HasSettableCornerRadii

	@Override
	public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		// The radii are stored on the border first, and the gradient reads them back from the
		// border so both have the same corners.
		m_border.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
		m_gradientDrawable.setCornerRadii(m_border.getCornerRadii());
	}

	@Override
	public void setCornerRadii(BorderImpl border) {
		// The radii are read from this background's own border, not from the argument.
		m_gradientDrawable.setCornerRadii(m_border.getCornerRadii());
	}

	private void initDrawable(GradientDrawable.Orientation orientation) {
		m_gradientDrawable = new GradientDrawable(orientation, m_colors);
		m_gradientDrawable.setCornerRadii(m_border.getCornerRadii());
		m_drawable = new LayerDrawable(new Drawable[] { m_gradientDrawable, m_border.getDrawable() });
	}
}
