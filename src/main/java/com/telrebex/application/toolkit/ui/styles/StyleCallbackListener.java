package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.Widget;

/**
 * Asked before a widget takes a style; it may hand the receptor another style to use instead.
 */
public interface StyleCallbackListener
{
	/**
	 * @param source the widget being styled
	 * @param receptor takes the style to use; leave it alone to keep the offered one
	 */
	void applyVisualStyle(Widget source, Stylizable receptor);
}
