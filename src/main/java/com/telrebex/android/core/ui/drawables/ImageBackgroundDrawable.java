package com.telrebex.android.core.ui.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Base of the drawables that paint an image background over their bounds. Subclasses place the
 * image; this class clips the drawing to the corner radii, if any, and draws image parts from
 * source to destination rectangles (always in bitmap pixels, whatever the densities). A missing
 * bitmap draws nothing.
 */
public abstract class ImageBackgroundDrawable extends Drawable {
	protected final Bitmap m_bitmap;
	protected final Paint m_paint;
	private final Rect m_src = new Rect();
	private final RectF m_dst = new RectF();
	/** Two radii (x, y) per corner, clockwise from the top left, as Path.addRoundRect takes them. */
	private float[] m_cornerRadii;

	protected ImageBackgroundDrawable(Bitmap bitmap) {
		m_bitmap = bitmap;
		// No filtering: stretched parts repeat source pixels exactly, so parts never bleed into
		// each other at their edges.
		m_paint = new Paint();
		m_paint.setFilterBitmap(false);
	}

	/**
	 * Sets the corner radii the drawing is clipped to; null or all zero clips nothing.
	 */
	public void setCornerRadii(float[] radii) {
		m_cornerRadii = radii != null ? radii.clone() : null;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		if (m_bitmap == null || bounds.isEmpty()) {
			return;
		}
		canvas.save();
		canvas.clipRect(bounds);
		if (hasCornerRadii()) {
			Path path = new Path();
			path.addRoundRect(new RectF(bounds), m_cornerRadii, Path.Direction.CW);
			canvas.clipPath(path);
		}
		drawImage(canvas, bounds);
		canvas.restore();
	}

	private boolean hasCornerRadii() {
		if (m_cornerRadii != null) {
			for (float radius : m_cornerRadii) {
				if (radius > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Draws the image over the bounds; the canvas is already clipped to them.
	 */
	protected abstract void drawImage(Canvas canvas, Rect bounds);

	/**
	 * Draws the part left, top, right, bottom of the bitmap into the destination rectangle,
	 * scaling it to fit. Empty parts draw nothing.
	 */
	protected void drawPart(Canvas canvas, int left, int top, int right, int bottom,
			float dstLeft, float dstTop, float dstRight, float dstBottom) {
		if (right <= left || bottom <= top || dstRight <= dstLeft || dstBottom <= dstTop) {
			return;
		}
		m_src.set(left, top, right, bottom);
		m_dst.set(dstLeft, dstTop, dstRight, dstBottom);
		canvas.drawBitmap(m_bitmap, m_src, m_dst, m_paint);
	}

	/**
	 * Draws the whole bitmap at its own size with its top left corner at x, y.
	 */
	protected void drawWhole(Canvas canvas, float x, float y) {
		drawPart(canvas, 0, 0, m_bitmap.getWidth(), m_bitmap.getHeight(),
				x, y, x + m_bitmap.getWidth(), y + m_bitmap.getHeight());
	}

	/**
	 * Scales two fixed caps down when they do not fit in the available length, keeping their
	 * ratio. For example caps 10 and 30 in 20 pixels become 5 and 15.
	 */
	protected static float[] fitCaps(int first, int second, int available) {
		int total = first + second;
		if (total <= available || total <= 0) {
			return new float[] { first, second };
		}
		float scale = (float) available / total;
		return new float[] { first * scale, second * scale };
	}

	@Override
	public int getIntrinsicWidth() {
		return m_bitmap != null ? m_bitmap.getWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return m_bitmap != null ? m_bitmap.getHeight() : -1;
	}

	@Override
	public void setAlpha(int alpha) {
		m_paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		m_paint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
