package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;

/**
 * Receives the basic events of a control. Listeners are registered with Control.addListener; the
 * richer listener interfaces extend this one, and a control hands each event only to listeners of
 * the matching interface. A listener is also asked to style the control (applyVisualStyle) when the
 * control gets a visual style, so it can give the control a style of its own.
 */
public interface ControlActionListener extends StyleCallbackListener
{
	/**
	 * The control was clicked (tapped).
	 * @param control the source control
	 */
	public void onClick(Control control);

	/**
	 * The control gained the input focus.
	 * @param control the source control
	 */
	public void onFocusGained(Control control);

	/**
	 * The control lost the input focus.
	 * @param control the source control
	 */
	public void onFocusLost(Control control);
}
