package com.telrebex.android.core.ui.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws the image once, aligned in the bounds on each axis: 0 left or top, 1 centre, 2 right or
 * bottom, 3 stretched over the whole length (Background.ALIGNMENT_*).
 */
public class AlignedImageDrawable extends ImageBackgroundDrawable {
	private final int m_alignX;
	private final int m_alignY;

	public AlignedImageDrawable(Bitmap bitmap, int alignX, int alignY) {
		super(bitmap);
		m_alignX = alignX;
		m_alignY = alignY;
		// A whole image stretched to fit looks better filtered.
		m_paint.setFilterBitmap(true);
	}

	@Override
	protected void drawImage(Canvas canvas, Rect bounds) {
		float[] x = place(m_alignX, bounds.left, bounds.width(), m_bitmap.getWidth());
		float[] y = place(m_alignY, bounds.top, bounds.height(), m_bitmap.getHeight());
		drawPart(canvas, 0, 0, m_bitmap.getWidth(), m_bitmap.getHeight(), x[0], y[0], x[1], y[1]);
	}

	/**
	 * Start and end of the image on one axis. For example an image 10 wide centred in 30 pixels
	 * starting at 0 runs from 10 to 20.
	 */
	private static float[] place(int alignment, int start, int length, int size) {
		switch (alignment) {
			case 1:
				float offset = start + (length - size) / 2f;
				return new float[] { offset, offset + size };
			case 2:
				return new float[] { start + length - size, start + length };
			case 3:
				return new float[] { start, start + length };
			default:
				return new float[] { start, start + size };
		}
	}
}
