package com.telrebex.android.core.ui;

import android.view.Gravity;

/**
 * Turns toolkit alignments (0 left or top, 1 centre, 2 right or bottom) into Android gravity.
 */
public class AlignmentUtils {
	/**
	 * @param horizontal 0 left, 1 centre, 2 right; any other value adds no horizontal gravity
	 * @param vertical 0 top, 1 centre, 2 bottom; any other value adds no vertical gravity
	 * @return the combined Gravity flags
	 */
	public static int getGravityForAlignment(int horizontal, int vertical) {
		int gravity = 0;
		switch (horizontal) {
			case 0: gravity |= Gravity.LEFT; break;
			case 1: gravity |= Gravity.CENTER_HORIZONTAL; break;
			case 2: gravity |= Gravity.RIGHT; break;
		}
		switch (vertical) {
			case 0: gravity |= Gravity.TOP; break;
			case 1: gravity |= Gravity.CENTER_VERTICAL; break;
			case 2: gravity |= Gravity.BOTTOM; break;
		}
		return gravity;
	}
}
