package com.telrebex.application.toolkit.ui.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IRichLabelControl;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Parsing the markup, breaking it into lines, and finding and reporting the link under a point.
 * The platform label is a stand-in that measures 10 pixels a character and 20 a line.
 */
public class RichTextDocumentTest
{
	/** Records what the document asks of the platform label. */
	private final ArrayList<String> m_calls = new ArrayList<String>();

	private final IRichLabelControl m_peer = (IRichLabelControl) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { IRichLabelControl.class }, new InvocationHandler()
			{
				public Object invoke(Object proxy, Method method, Object[] args)
				{
					String name = method.getName();
					if (name.equals("size"))
					{
						return new Dimension(((String) args[0]).length() * 10, 20);
					}
					if (name.equals("onSelection") || name.equals("error"))
					{
						StringBuffer call = new StringBuffer(name);
						for (int i = 0; i < args.length; i++)
						{
							call.append(i == 0 ? "(" : ", ").append(args[i]);
						}
						m_calls.add(call.append(")").toString());
					}
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				}
			});

	/**
	 * Tags, entities and white space: the link found by a tap carries its tag, href and text; text
	 * inside a tag within the link still belongs to the link; a paragraph tag ends the line; each
	 * run is drawn in the style of its tag, unset values inherited from the enclosing tags.
	 */
	@Test
	public void parsesTagsEntitiesAndStyles()
	{
		RichTextDocument document = new RichTextDocument(m_peer);
		TagStyle root = new TagStyle();
		root.setForeColor(new ApplicationColor(0xFF000001));
		TagStyle bold = new TagStyle();
		ApplicationFont boldFont = new ApplicationFont();
		boldFont.setBold();
		bold.setFont(boldFont);
		document.addStyle("x", root);
		document.addStyle("bold", bold);
		document.setText("Call  <a href=\"tel:555&amp;1\" target=_top>us <bold>now</bold></a>\n&lt;ok&gt;<p/>Later");
		document.setSize(0, 0, 1000, 100);

		// Line 1: "Call " 0..50, the link "us now" 50..110, " <ok>" 110..160; line 2: "Later".
		RichTextElement link = document.hitTest(60, 5);
		assertEquals("a", link.getTag());
		assertEquals("tel:555&1", link.getParams());
		assertEquals("us now", link.getText());
		assertTrue(link.isRegistered());
		assertSame(link, document.hitTest(85, 5));
		RichTextElement rootElement = document.hitTest(5, 5);
		assertEquals("Call us now <ok>Later", rootElement.getText());
		assertSame(rootElement, document.hitTest(5, 25));
		assertSame(rootElement, document.hitTest(115, 5));

		assertEquals(40, document.getPreferedHeight(1000));
		document.setVGap(5);
		assertEquals(45, document.getPreferedHeight(1000));

		final ArrayList<String> drawn = new ArrayList<String>();
		IGraphics graphics = (IGraphics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IGraphics.class },
				new InvocationHandler()
				{
					private ApplicationFont m_font;
					private ApplicationColor m_color;

					public Object invoke(Object proxy, Method method, Object[] args)
					{
						if (method.getName().equals("getFont"))
						{
							return m_font;
						}
						if (method.getName().equals("setFont"))
						{
							m_font = (ApplicationFont) args[0];
						}
						else if (method.getName().equals("setColor"))
						{
							m_color = (ApplicationColor) args[0];
						}
						else if (method.getName().equals("drawString"))
						{
							drawn.add(args[0] + "|" + (m_font != null && m_font.isBold()) + "|" + Integer.toHexString(m_color.getValue())
									+ "@" + ((Number) args[1]).intValue() + "," + ((Number) args[2]).intValue());
						}
						return null;
					}
				});
		document.draw(graphics, 0, 0, 1000, 100);
		assertEquals("[Call |false|ff000001@0,0, us |false|ff000001@50,0, now|true|ff000001@80,0, "
				+ " <ok>|false|ff000001@110,0, Later|false|ff000001@0,25]", drawn.toString());
		assertTrue(m_calls.isEmpty());

		// A close tag with nothing open is reported and skipped.
		document.setText("one</b> two");
		assertEquals("one two", document.hitTest(5, 5).getText());
		assertEquals("[error(Unexpected </b>)]", m_calls.toString());
	}

	/**
	 * Lines break at spaces to fit the width, a word longer than a line is cut, and the number of
	 * lines limits the height.
	 */
	@Test
	public void wrapsAtTheWidthAndLimitsLines()
	{
		RichTextDocument document = new RichTextDocument(m_peer);
		document.setText("aaa bbb ccc");
		// "aaa bbb" is 70 wide and fits 75; "ccc" goes to the next line.
		assertEquals(40, document.getPreferedHeight(75));
		assertEquals(20, document.getPreferedHeight(110));
		assertEquals(60, document.getPreferedHeight(30));

		document.setText("abcdefghij");
		assertEquals(40, document.getPreferedHeight(50));

		document.setText("aaa bbb ccc");
		document.setNumberOfLines(2);
		assertEquals(40, document.getPreferedHeight(30));
	}

	/**
	 * A tap on a link's text finds the link, also on the line it wraps to; elsewhere the root or
	 * nothing is found. Only a registered link reports its selection: tag, href (or the raw
	 * attributes) and text. The highlight is what the label fires on release.
	 */
	@Test
	public void hitTestsLinksAndReportsTheirSelection()
	{
		RichTextDocument document = new RichTextDocument(m_peer);
		document.registerTag("link");
		document.setText("See <a href=\"FAQ1\">the help page</a> or <link id=7>call</link> <i>us</i>");
		document.setSize(0, 0, 100, 100);

		// At 100 wide: "See the" (the link starts at 40), "help page", "or call us" (the custom
		// link at 30..70, the italic at 80..100).
		RichTextElement link = document.hitTest(45, 5);
		assertEquals("a", link.getTag());
		assertSame(link, document.hitTest(15, 25));
		assertEquals("x", document.hitTest(5, 5).getTag());
		assertFalse(document.hitTest(5, 5).isRegistered());
		assertNull(document.hitTest(5, 65));
		assertNull(document.hitTest(75, 5));

		RichTextElement call = document.hitTest(45, 45);
		assertEquals("link", call.getTag());
		// Text in a tag that is not registered belongs to that tag, which cannot be selected.
		RichTextElement italic = document.hitTest(85, 45);
		assertEquals("i", italic.getTag());

		document.highlight(link);
		assertSame(link, document.getHighlighted());
		document.fireSelection(document.getHighlighted());
		document.fireSelection(call);
		document.fireSelection(italic);
		assertEquals("[onSelection(a, FAQ1, the help page), onSelection(link, id=7, call)]", m_calls.toString());

		document.highlight(null);
		assertNull(document.getHighlighted());
	}
}
