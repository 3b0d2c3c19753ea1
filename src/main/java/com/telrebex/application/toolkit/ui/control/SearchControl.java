package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * A search field. With a pause delay set, value listeners hear about the text only once the user
 * has stopped typing for that long, instead of after every key.
 */
public class SearchControl extends EditControl
{
	private int m_pauseDelay;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public SearchControl(UIApplication application, String name)
	{
		super(application, name, CONTEXT_SEARCH);
	}

	/**
	 * The model always takes the new text; with a pause delay set, the listeners wait for
	 * fireControlValueChangingPausedEvent.
	 */
	@Override
	public void fireControlValueChangeEvent(int flags)
	{
		if (m_pauseDelay > 0)
		{
			boolean wasChanging = m_changing;
			m_changing = true;
			try
			{
				setModelValueFromControl(flags);
			}
			finally
			{
				m_changing = wasChanging;
			}
		}
		else
		{
			super.fireControlValueChangeEvent(flags);
		}
	}

	/**
	 * Typing has paused for the set delay: every ValueControlActionListener is told.
	 */
	public void fireControlValueChangingPausedEvent()
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof ValueControlActionListener)
			{
				((ValueControlActionListener)listeners[i]).onValueChange(this);
			}
		}
	}
}
