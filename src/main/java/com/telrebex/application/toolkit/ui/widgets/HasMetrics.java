package com.telrebex.application.toolkit.ui.widgets;

import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;

/**
 * Something that can measure text for the layouts it holds, and gives the font of text that sets
 * none.
 */
public interface HasMetrics
{
	/**
	 * @return the font metrics to measure with, or null when none is available yet
	 */
	IFontMetrics getMetrics();

	/**
	 * @return the font of text whose component or stamp gives no font, or null
	 */
	ApplicationFont getDefaultFont();
}
