package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.ICarousel;

/**
 * A toolbar shown as a scrolling strip of large buttons.
 */
public class Carousel extends ToolBar
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public Carousel(UIApplication application, String name)
	{
		super(application, name, false);

		m_widget = UIPlatform.getControlFactory().createCarousel(this);
	}

	/**
	 * @param percentage the size of the buttons at the back of the strip, in percent of the front
	 *            button's size
	 */
	public void setTopBackButtonScalePercentage(int percentage)
	{
		((ICarousel)m_widget).setTopBackButtonScalePercentage(percentage);
	}
}
