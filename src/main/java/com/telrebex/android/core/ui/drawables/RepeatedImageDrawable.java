package com.telrebex.android.core.ui.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws the image at its own size from the top left corner, repeated by the mode
 * (Background.REPEAT_*): 0 once, 1 across, 2 down, 3 across and down.
 */
public class RepeatedImageDrawable extends ImageBackgroundDrawable {
	private final int m_mode;

	public RepeatedImageDrawable(Bitmap bitmap, int mode) {
		super(bitmap);
		m_mode = mode;
	}

	@Override
	protected void drawImage(Canvas canvas, Rect bounds) {
		int width = m_bitmap.getWidth();
		int height = m_bitmap.getHeight();
		if (width <= 0 || height <= 0) {
			return;
		}
		int right = (m_mode & 1) != 0 ? bounds.right : bounds.left + 1;
		int bottom = (m_mode & 2) != 0 ? bounds.bottom : bounds.top + 1;
		for (int y = bounds.top; y < bottom; y += height) {
			for (int x = bounds.left; x < right; x += width) {
				drawWhole(canvas, x, y);
			}
		}
	}
}
