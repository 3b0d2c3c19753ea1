package com.telrebex.application.toolkit.ui.control;

/**
 * Implemented by the map control; its peer reports activated annotations through it.
 */
public interface MapActionCallback
{
	public void fireEnterKeyDown(MapAnnotation annotation);
}
