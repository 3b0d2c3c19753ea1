package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * An image assembled from several parts.
 * The Android platform has no peer for it, so the control holds no widget there and its
 * setters only keep their values.
 */
public class MultiPartImageControl extends HeavyweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public MultiPartImageControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createMultiPartImageControl(this);
	}

	/**
	 * The control has no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}
}
