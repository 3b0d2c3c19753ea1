package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A status line.
 * The Android platform has no peer for it, so the control holds no widget there and its
 * setters only keep their values.
 */
public class StatusControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public StatusControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createStatusControl(this);
	}

	/**
	 * The control has no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}
}
