package com.telrebex.android.core.ui.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws an image cut in nine parts by its left, right, top and bottom insets: the four corners
 * keep their size, the edges are stretched along their length and the centre both ways. Corners
 * are scaled down when the bounds are smaller than two insets together.
 */
public class NinePartImageDrawable extends ImageBackgroundDrawable {
	private final int m_left;
	private final int m_right;
	private final int m_top;
	private final int m_bottom;

	public NinePartImageDrawable(Bitmap bitmap, int left, int right, int top, int bottom) {
		super(bitmap);
		m_left = Math.max(0, left);
		m_right = Math.max(0, right);
		m_top = Math.max(0, top);
		m_bottom = Math.max(0, bottom);
	}

	@Override
	protected void drawImage(Canvas canvas, Rect bounds) {
		int imageWidth = m_bitmap.getWidth();
		int imageHeight = m_bitmap.getHeight();
		int left = Math.min(m_left, imageWidth);
		int right = Math.min(m_right, imageWidth - left);
		int top = Math.min(m_top, imageHeight);
		int bottom = Math.min(m_bottom, imageHeight - top);

		// Source columns and rows: 0 | left | width - right | width.
		int[] srcX = { 0, left, imageWidth - right, imageWidth };
		int[] srcY = { 0, top, imageHeight - bottom, imageHeight };

		float[] capsX = fitCaps(left, right, bounds.width());
		float[] capsY = fitCaps(top, bottom, bounds.height());
		float[] dstX = { bounds.left, bounds.left + capsX[0], bounds.right - capsX[1], bounds.right };
		float[] dstY = { bounds.top, bounds.top + capsY[0], bounds.bottom - capsY[1], bounds.bottom };

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				drawPart(canvas, srcX[column], srcY[row], srcX[column + 1], srcY[row + 1],
						dstX[column], dstY[row], dstX[column + 1], dstY[row + 1]);
			}
		}
	}

	/**
	 * Stretches both ways, so it has no intrinsic size; its minimum is the insets.
	 */
	@Override
	public int getIntrinsicWidth() {
		return -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return -1;
	}

	@Override
	public int getMinimumWidth() {
		return m_left + m_right;
	}

	@Override
	public int getMinimumHeight() {
		return m_top + m_bottom;
	}
}
