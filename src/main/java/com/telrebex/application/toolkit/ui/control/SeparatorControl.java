package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.ISeparatorControl;

/**
 * An empty area of a set size, drawn in its back colour: used for lines and gaps between other
 * controls.
 */
public class SeparatorControl extends HeavyweightControl
{
	private int m_width;
	private int m_height;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public SeparatorControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createSeparator(this);
	}

	/**
	 * @param width the preferred width in pixels
	 */
	public void setWidth(int width)
	{
		m_width = width;
		if (!isDisposed())
		{
			((ISeparatorControl)m_widget).setWidth(width);
		}
	}

	/**
	 * @param height the preferred height in pixels
	 */
	public void setHeight(int height)
	{
		m_height = height;
		if (!isDisposed())
		{
			((ISeparatorControl)m_widget).setHeight(height);
		}
	}

	/**
	 * Separators have no value.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}
}
