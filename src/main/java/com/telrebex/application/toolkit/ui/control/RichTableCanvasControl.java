package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A rich table whose rows are drawn by the toolkit on a canvas peer (on Android a list of drawn
 * rows).
 */
public class RichTableCanvasControl extends RichTableControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public RichTableCanvasControl(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createRichTableCanvasControl(this);
	}
}
