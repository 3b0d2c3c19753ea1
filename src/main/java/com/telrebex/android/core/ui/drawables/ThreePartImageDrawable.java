package com.telrebex.android.core.ui.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws an image in three parts along one axis: the two end caps keep their length and the part
 * between them is repeated to fill the rest. Across the other axis every part is stretched to
 * the bounds. Horizontally the caps are the first and last columns of the image (left and right
 * cap widths); vertically the first and last rows (top and bottom cap heights). Caps of 0 repeat
 * the whole image.
 */
public class ThreePartImageDrawable extends ImageBackgroundDrawable {
	private final boolean m_horizontal;
	private final int m_startCap;
	private final int m_endCap;

	public ThreePartImageDrawable(Bitmap bitmap, boolean horizontal, int startCap, int endCap) {
		super(bitmap);
		m_horizontal = horizontal;
		m_startCap = Math.max(0, startCap);
		m_endCap = Math.max(0, endCap);
	}

	@Override
	protected void drawImage(Canvas canvas, Rect bounds) {
		if (m_horizontal) {
			drawHorizontal(canvas, bounds);
		} else {
			drawVertical(canvas, bounds);
		}
	}

	private void drawHorizontal(Canvas canvas, Rect bounds) {
		int imageWidth = m_bitmap.getWidth();
		int imageHeight = m_bitmap.getHeight();
		int startCap = Math.min(m_startCap, imageWidth);
		int endCap = Math.min(m_endCap, imageWidth - startCap);
		float[] caps = fitCaps(startCap, endCap, bounds.width());
		float middleLeft = bounds.left + caps[0];
		float middleRight = bounds.right - caps[1];

		drawPart(canvas, 0, 0, startCap, imageHeight, bounds.left, bounds.top, middleLeft, bounds.bottom);
		drawPart(canvas, imageWidth - endCap, 0, imageWidth, imageHeight, middleRight, bounds.top, bounds.right, bounds.bottom);

		int middleWidth = imageWidth - startCap - endCap;
		if (middleWidth > 0) {
			for (float x = middleLeft; x < middleRight; x += middleWidth) {
				float end = Math.min(x + middleWidth, middleRight);
				// The last tile is cut, not squeezed: only as many source columns as fit are drawn.
				drawPart(canvas, startCap, 0, startCap + (int) Math.ceil(end - x), imageHeight,
						x, bounds.top, end, bounds.bottom);
			}
		}
	}

	private void drawVertical(Canvas canvas, Rect bounds) {
		int imageWidth = m_bitmap.getWidth();
		int imageHeight = m_bitmap.getHeight();
		int startCap = Math.min(m_startCap, imageHeight);
		int endCap = Math.min(m_endCap, imageHeight - startCap);
		float[] caps = fitCaps(startCap, endCap, bounds.height());
		float middleTop = bounds.top + caps[0];
		float middleBottom = bounds.bottom - caps[1];

		drawPart(canvas, 0, 0, imageWidth, startCap, bounds.left, bounds.top, bounds.right, middleTop);
		drawPart(canvas, 0, imageHeight - endCap, imageWidth, imageHeight, bounds.left, middleBottom, bounds.right, bounds.bottom);

		int middleHeight = imageHeight - startCap - endCap;
		if (middleHeight > 0) {
			for (float y = middleTop; y < middleBottom; y += middleHeight) {
				float end = Math.min(y + middleHeight, middleBottom);
				drawPart(canvas, 0, startCap, imageWidth, startCap + (int) Math.ceil(end - y),
						bounds.left, y, bounds.right, end);
			}
		}
	}

	/**
	 * Stretches along the repeated axis, so only the other axis has an intrinsic length.
	 */
	@Override
	public int getIntrinsicWidth() {
		return m_horizontal ? -1 : super.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return m_horizontal ? super.getIntrinsicHeight() : -1;
	}

	@Override
	public int getMinimumWidth() {
		return m_horizontal ? m_startCap + m_endCap : super.getMinimumWidth();
	}

	@Override
	public int getMinimumHeight() {
		return m_horizontal ? super.getMinimumHeight() : m_startCap + m_endCap;
	}
}
