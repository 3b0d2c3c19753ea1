package com.telrebex.application.toolkit.ui;

import com.telrebex.common.core.bl.ArrayImpl;

/**
 * An action the user can run from a menu, the title bar or the back key. Running it tells each
 * ApplicationActionListener.
 */
public class ApplicationAction extends ActionWidget
{
	private boolean m_visible = true;
	private boolean m_enabled = true;
	private final ArrayImpl m_listeners = new ArrayImpl();

	public ApplicationAction(final UIApplication application, final String id)
	{
		super(application, id);
	}

	public boolean isVisible()
	{
		return m_visible;
	}

	public void setVisible(final boolean visible)
	{
		m_visible = visible;
	}

	public boolean isEnabled()
	{
		return m_enabled;
	}

	public void addListener(final ApplicationActionListener listener)
	{
		synchronized (m_listeners)
		{
			if (!m_listeners.contains(listener))
			{
				m_listeners.add(listener);
			}
		}
	}

	public void removeListener(final ApplicationActionListener listener)
	{
		synchronized (m_listeners)
		{
			m_listeners.remove(listener);
		}
	}

	/**
	 * Runs the action: every listener is told, a failing one is logged and the rest still run.
	 */
	public void onRun()
	{
		ApplicationActionListener[] listeners;
		synchronized (m_listeners)
		{
			listeners = new ApplicationActionListener[m_listeners.size()];
			m_listeners.copyTo(listeners);
		}
		for (int i = 0; i < listeners.length; i++)
		{
			try
			{
				listeners[i].onRun(this);
			}
			catch (Exception e)
			{
				getLog().println(70, "Exception in ApplicationAction.onRun", e);
			}
		}
	}

	@Override
	public void destroy()
	{
		synchronized (m_listeners)
		{
			m_listeners.clear();
		}
		super.destroy();
	}
}
