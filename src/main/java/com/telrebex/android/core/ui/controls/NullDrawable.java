package com.telrebex.android.core.ui.controls;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws nothing and takes no space; used to remove selectors, indicators and
 * dividers.
 */
public class NullDrawable extends Drawable {
	@Override
	public void draw(Canvas canvas) {
	}

	@Override
	public int getIntrinsicWidth() {
		return 0;
	}

	@Override
	public int getIntrinsicHeight() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSPARENT;
	}
}
