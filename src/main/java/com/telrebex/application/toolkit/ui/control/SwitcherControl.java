package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A control switching between views.
 * The Android platform has no peer for it, so the control holds no widget there and its
 * setters only keep their values.
 */
public class SwitcherControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public SwitcherControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createSwitcherControl(this);
	}

	/**
	 * The control has no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}
}
