package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * Table view control created with selection mode 2.
 */
public class StickyTableViewControl extends TableViewControl
{

	/**Constructor*
	 * @param application	Application that element relates to.
	 * @param layoutArguemnts	Layout arguments.
	 */
	public StickyTableViewControl(final UIApplication application, final String layoutArguemnts)
	{
		// The only difference from TableViewControl is that the third constructor argument is
		// fixed at 2.
		super(application, layoutArguemnts, 2);
	}
}
