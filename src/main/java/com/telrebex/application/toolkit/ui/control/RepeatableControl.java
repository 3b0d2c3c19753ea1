package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A control repeating a row layout for each row of its model. The type chosen at construction is
 * passed to the platform, which defines its values. The Android platform has no peer for it, so
 * the control holds no widget there.
 */
public class RepeatableControl extends ControlWithGrid
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 * @param type the platform-defined repeater type
	 */
	public RepeatableControl(UIApplication application, String name, int type)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createRepeatableControl(this, type);
	}

	/**
	 * The control has no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}
}
