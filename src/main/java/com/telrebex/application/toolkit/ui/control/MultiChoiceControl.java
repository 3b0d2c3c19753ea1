package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A list from which several entries can be chosen.
 * The Android platform has no peer for it, so the control holds no widget there and its
 * setters only keep their values.
 */
public class MultiChoiceControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public MultiChoiceControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createMultiChoiceControl(this);
	}

	/**
	 * The control has no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}
}
