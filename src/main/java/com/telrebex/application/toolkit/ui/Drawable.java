package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IDrawable;

/**
 * A toolkit object that can be placed in a container: it hands out its platform drawable.
 */
public interface Drawable
{
	/**
	 * @return the platform drawable that represents this object
	 */
	IDrawable getDrawable();
}
