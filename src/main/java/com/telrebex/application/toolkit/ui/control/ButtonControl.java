package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;

/**
 * A plain native button with a text and an optional image. Clicks go to the
 * ControlActionListeners.
 */
public class ButtonControl extends BaseSelectableControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public ButtonControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createButtonControl(this);
	}

	/**
	 * Buttons have no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * A long press acts as a click: no listener interface hears long presses, and the peer
	 * suppresses the click that would otherwise follow it.
	 */
	public void fireOnLongPress()
	{
		fireOnClick();
	}
}
