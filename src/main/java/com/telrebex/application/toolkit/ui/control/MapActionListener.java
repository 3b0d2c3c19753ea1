package com.telrebex.application.toolkit.ui.control;

/**
 * Receives the events of a map control.
 */
public interface MapActionListener extends ControlActionListener
{
	/**
	 * An annotation of the map was activated.
	 */
	public void onEnterKey(Control control, MapAnnotation annotation);
}
