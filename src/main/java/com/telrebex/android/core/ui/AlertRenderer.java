package com.telrebex.android.core.ui;

import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the alerts of a panel over the view that shows it.
 */
public interface AlertRenderer {
	/**
	 * Draws the current frame of every alert on the canvas of the view.
	 */
	public void draw(Canvas canvas, View view);
}
