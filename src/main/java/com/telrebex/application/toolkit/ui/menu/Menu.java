package com.telrebex.application.toolkit.ui.menu;

import com.telrebex.application.toolkit.ui.ActionWidget;
import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * An ordered list of ApplicationActions shown as the screen's menu.
 */
public class Menu extends ActionWidget
{
	private final ArrayImpl m_actions = new ArrayImpl();
	private final ArrayImpl m_listeners = new ArrayImpl();

	public Menu(final UIApplication application, final String id)
	{
		super(application, id);
	}

	/**
	 * Appends an action; an action already in the menu is not added twice.
	 * @param action the action to add
	 */
	public void add(final ApplicationAction action)
	{
		if (action != null && !m_actions.contains(action))
		{
			m_actions.add(action);
		}
	}

	/**
	 * @return the number of actions in the menu
	 */
	public int size()
	{
		return m_actions.size();
	}

	/**
	 * @param index position in the menu
	 * @return the action at that position
	 */
	public ApplicationAction getAction(final int index)
	{
		return (ApplicationAction) m_actions.getElement(index);
	}

	public void addListener(final MenuListener listener)
	{
		synchronized (m_listeners)
		{
			if (!m_listeners.contains(listener))
			{
				m_listeners.add(listener);
			}
		}
	}

	public void removeListener(final MenuListener listener)
	{
		synchronized (m_listeners)
		{
			m_listeners.remove(listener);
		}
	}

	/**
	 * Called by the platform before the menu is shown: each MenuListener configures it. A failing
	 * listener is logged and the others still run.
	 */
	public void onConfigure()
	{
		MenuListener[] listeners;
		synchronized (m_listeners)
		{
			listeners = new MenuListener[m_listeners.size()];
			m_listeners.copyTo(listeners);
		}
		for (int i = 0; i < listeners.length; i++)
		{
			try
			{
				listeners[i].configure(this);
			}
			catch (Exception e)
			{
				getLog().println(70, "Exception in Menu.onConfigure", e);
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
		m_actions.clear();
		super.destroy();
	}
}
