/*
 * Builds one Drawable for a background from an optional fill color and a border, and paints it
 * into a region of a canvas. With a color, a fill shape that uses the border's corner radius is
 * layered under the border drawable; without one, the border drawable is used alone.
 */
package com.telrebex.android.core.ui.backgrounds;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.platform.IGraphics;

public class BackgroundImpl extends Background {

	protected ApplicationColor m_color;
	protected Drawable m_drawable;
	protected BorderImpl m_border;

	private int m_cornerRadius;

	public BackgroundImpl(ApplicationColor color, BorderImpl border) {
		m_color = color;
		m_border = border;

		if (color != null) {
			ShapeDrawable backgroundDrawable = new ShapeDrawable(new BackgroundShape());
			backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
			backgroundDrawable.getPaint().setColor(color.getValue());

			// This is the only place the radius is set, so without a color it stays 0.
			m_cornerRadius = m_border.getCornerRadius();

			m_drawable = new LayerDrawable(new Drawable[] { backgroundDrawable, m_border.getDrawable() });
		} else {
			m_drawable = m_border.getDrawable();
		}
	}

	public ApplicationColor getColor() {
		return m_color;
	}

	public Drawable getDrawable() {
		return m_drawable;
	}

	//
	// Background

	public Insets getBorderInsets() {
		return m_border;
	}

	public BorderImpl getBorder() {
		return m_border;
	}

	@Override
	public void paint(IGraphics graphics, float x, float y, float width, float height) {
		// The drawable is sized to the target rectangle. The clip is needed because the square
		// fill uses drawColor, which would otherwise flood the whole canvas; save and restore undo
		// the clip afterwards.
		m_drawable.setBounds((int) x, (int) y, (int) (x + width), (int) (y + height));

		Canvas canvas = ((GraphicsImpl) graphics).getCanvas();
		canvas.save();
		canvas.clipRect((int) x, (int) y, (int) (x + width), (int) (y + height));
		m_drawable.draw(canvas);
		canvas.restore();
	}

	private class BackgroundShape extends Shape {

		private RectF m_rect = new RectF();

		@Override
		public void draw(Canvas canvas, Paint paint) {
			// The shape's width and height come from the bounds set on its ShapeDrawable.
			m_rect.set(0, 0, getWidth(), getHeight());

			if (m_cornerRadius > 0) {
				canvas.drawRoundRect(m_rect, (float) m_cornerRadius, (float) m_cornerRadius, paint);
			} else {
				canvas.drawColor(paint.getColor());
			}
		}
	}
}
