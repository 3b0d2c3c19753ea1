package com.telrebex.application.toolkit.ui.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.CoreClientUIRegistry;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.platform.IClientUIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A style set on a container reaches its children, and a style falls back on the platform's
 * native style for what it leaves unset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class ContainerStyleTest
{
	@After
	public void clearFactory()
	{
		CoreClientUIRegistry.setClientUIFactory(null);
	}

	/**
	 * The style goes down the tree, to children added later too. A child whose listener answers
	 * with another style takes that one and hands it to its own children; its later siblings
	 * still get the container's style.
	 */
	@Test
	public void styleSetOnContainerReachesChildren()
	{
		ContainerStyle style = new ContainerStyle(null, "style");
		final ContainerStyle other = new ContainerStyle(null, "other");

		Box root = new Box("root");
		Box plain = new Box("plain");
		Box grandchild = new Box("grandchild");
		Box swapping = new Box("swapping");
		Box swappingChild = new Box("swappingChild");
		Box sibling = new Box("sibling");
		root.put(plain);
		plain.put(grandchild);
		root.put(swapping);
		swapping.put(swappingChild);
		root.put(sibling);
		swapping.addListener(new Swapper(other));

		root.setVisualStyle(new VisualStyleHider(style));

		assertSame(style, root.style());
		assertSame(style, plain.style());
		assertSame(style, grandchild.style());
		assertSame(other, swapping.style());
		assertSame(other, swappingChild.style());
		assertSame(style, sibling.style());

		Box late = new Box("late");
		root.put(late);
		assertSame(style, late.style());
	}

	/**
	 * Unset values come from the native style of the same name; set values win; the native style
	 * itself has nothing further to fall back on.
	 */
	@Test
	public void unsetValuesFallBackOnNativeStyle()
	{
		final ContainerStyle nativeStyle = new ContainerStyle(null, "native");
		ApplicationFont nativeFont = new ApplicationFont("Native", 12);
		nativeStyle.setFont(nativeFont);
		nativeStyle.TextField.setForeColor(new ApplicationColor(0xFF112233));
		CoreClientUIRegistry.setClientUIFactory((IClientUIFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IClientUIFactory.class }, new InvocationHandler()
				{
					public Object invoke(Object proxy, Method method, Object[] args)
					{
						return method.getName().equals("getNativeContainerStyle") ? nativeStyle : null;
					}
				}));

		ContainerStyle style = new ContainerStyle(null, "app");
		assertSame(nativeFont, style.getFont());
		assertEquals(0xFF112233, style.TEXTFIELD.getForeColor().getValue());
		// Another kind does not take the text field's colour.
		assertNull(style.DateBox.getForeColor());

		ApplicationColor own = new ApplicationColor(0xFF445566);
		style.TextField.setForeColor(own);
		assertSame(own, style.TextField.getForeColor());
		assertNull(nativeStyle.TextField.getBorder());
	}

	private static final class Box extends Container
	{
		Box(final String id)
		{
			super(null, id);
		}

		void put(final Widget child)
		{
			addChild(child);
		}

		VisualStyle style()
		{
			return m_visualStyle;
		}
	}

	/** Answers every style request with its own style. */
	private static final class Swapper implements ContainerListener
	{
		private final VisualStyle m_style;

		Swapper(final VisualStyle style)
		{
			m_style = style;
		}

		public void applyVisualStyle(Widget source, Stylizable receptor)
		{
			receptor.applyVisualStyle(m_style);
		}

		public void onCreate(Container source)
		{
		}

		public void onOpen(Container source)
		{
		}

		public void onClose(Container source)
		{
		}

		public void onActivate(Container source)
		{
		}

		public void onDeactivate(Container source)
		{
		}
	}
}
