package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.platform.IControlFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Platform peers for tests: a control factory whose create methods return in-memory peers built
 * as dynamic proxies of the requested peer interface. A peer keeps its text, a list of elements
 * (picker entries, table sections) and a selected index, records the names of the calls it gets,
 * and answers every other call with the return type's default value.
 */
final class FakePeers
{
	private FakePeers()
	{
	}

	/**
	 * @return a control factory handing out fake peers
	 */
	static IControlFactory factory()
	{
		return (IControlFactory)Proxy.newProxyInstance(FakePeers.class.getClassLoader(), new Class<?>[] { IControlFactory.class },
			new InvocationHandler()
			{
				@Override
				public Object invoke(Object proxy, Method method, Object[] args)
				{
					if (method.getDeclaringClass() == Object.class)
					{
						return objectMethod(proxy, method, args);
					}
					return peer(method.getReturnType());
				}
			});
	}

	/**
	 * @return the state behind a fake peer
	 */
	static State state(Object peer)
	{
		return ((Handler)Proxy.getInvocationHandler(peer)).m_state;
	}

	private static Object peer(Class<?> type)
	{
		return Proxy.newProxyInstance(FakePeers.class.getClassLoader(), new Class<?>[] { type }, new Handler());
	}

	private static Object objectMethod(Object proxy, Method method, Object[] args)
	{
		if (method.getName().equals("equals"))
		{
			return proxy == args[0];
		}
		if (method.getName().equals("hashCode"))
		{
			return System.identityHashCode(proxy);
		}
		return "FakePeer";
	}

	/** What a fake peer holds. */
	static final class State
	{
		final List<String> calls = new ArrayList<String>();
		final List<Object> elements = new ArrayList<Object>();
		int selectedIndex = -1;
		String text;
	}

	private static final class Handler implements InvocationHandler
	{
		final State m_state = new State();

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
		{
			if (method.getDeclaringClass() == Object.class)
			{
				return objectMethod(proxy, method, args);
			}

			String name = method.getName();
			m_state.calls.add(name);
			if (name.equals("setText"))
			{
				m_state.text = (String)args[0];
				return null;
			}
			if (name.equals("getText"))
			{
				return m_state.text;
			}
			if (name.equals("addElement") || name.equals("addSection") || name.equals("addButton"))
			{
				m_state.elements.add(args[0]);
				return name.equals("addSection") ? null : Integer.valueOf(m_state.elements.size());
			}
			if (name.equals("getElement"))
			{
				int index = ((Integer)args[0]).intValue();
				return index >= 0 && index < m_state.elements.size() ? m_state.elements.get(index) : null;
			}
			if (name.equals("getSize"))
			{
				return Integer.valueOf(m_state.elements.size());
			}
			if (name.equals("clearAll"))
			{
				m_state.elements.clear();
				m_state.selectedIndex = -1;
				return null;
			}
			if (name.equals("setSelectedIndex"))
			{
				int index = ((Integer)args[0]).intValue();
				if (index < m_state.elements.size())
				{
					m_state.selectedIndex = index;
				}
				return null;
			}
			if (name.equals("getSelectedIndex"))
			{
				return Integer.valueOf(m_state.selectedIndex);
			}
			return defaultValue(method.getReturnType());
		}

		private static Object defaultValue(Class<?> type)
		{
			if (type == boolean.class)
			{
				return Boolean.FALSE;
			}
			if (type == int.class)
			{
				return Integer.valueOf(0);
			}
			if (type == long.class)
			{
				return Long.valueOf(0);
			}
			if (type == float.class)
			{
				return Float.valueOf(0);
			}
			if (type == double.class)
			{
				return Double.valueOf(0);
			}
			return null;
		}
	}
}
