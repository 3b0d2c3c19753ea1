package com.telrebex.android.core.ui;

/**
 * A view that lets an AlertRenderer draw the alerts over its content.
 */
public interface AlertAnimator {
	/**
	 * Sets the renderer called after the view has drawn; null removes it.
	 */
	public void setAlertRenderer(AlertRenderer renderer);
}
