package com.telrebex.android.core.ui.backgrounds;

import com.telrebex.android.core.ui.BorderImpl;

/**
 * A background whose corner radii can be changed after it is made.
 */
public interface HasSettableCornerRadii {
	public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft);

	/**
	 * Takes the corner radii of the border.
	 */
	public void setCornerRadii(BorderImpl border);
}
