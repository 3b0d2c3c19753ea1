package com.telrebex.application.toolkit.ui.richtext;

import java.util.ArrayList;

/**
 * One tagged part of a rich text, e.g. a link: its tag, its attributes, its text and where it was
 * drawn. Text outside any tag belongs to the root element, tag "x". An element of a registered
 * tag can be selected by the user.
 */
public class RichTextElement
{
	private final String m_tag;
	private final String m_attributes;
	private final String m_params;
	private final RichTextElement m_parent;
	private final boolean m_registered;
	private final StringBuffer m_text = new StringBuffer();
	/** The boxes (x, y, width, height) the element's text was laid out in. */
	private final ArrayList<int[]> m_boxes = new ArrayList<int[]>();

	RichTextElement(final String tag, final String attributes, final RichTextElement parent, final boolean registered)
	{
		m_tag = tag;
		m_attributes = attributes == null ? "" : attributes.trim();
		m_parent = parent;
		m_registered = registered;
		String href = attribute(m_attributes, "href");
		m_params = href != null ? href : m_attributes;
	}

	/**
	 * @return the tag name, lower case ("x" for the root)
	 */
	public String getTag()
	{
		return m_tag;
	}

	/**
	 * @return what a selection of the element reports: the href attribute, or all attributes when
	 *         there is no href
	 */
	public String getParams()
	{
		return m_params;
	}

	/**
	 * @return the text inside the element, nested elements included
	 */
	public String getText()
	{
		return m_text.toString();
	}

	/**
	 * @return true when the element's tag is registered, so the user can select it
	 */
	public boolean isRegistered()
	{
		return m_registered;
	}

	/**
	 * @return the smallest box (x, y, width, height) around the element, or null when not laid out
	 */
	public int[] getBounds()
	{
		if (m_boxes.isEmpty())
		{
			return null;
		}
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (int i = 0; i < m_boxes.size(); i++)
		{
			int[] box = m_boxes.get(i);
			left = Math.min(left, box[0]);
			top = Math.min(top, box[1]);
			right = Math.max(right, box[0] + box[2]);
			bottom = Math.max(bottom, box[1] + box[3]);
		}
		return new int[] { left, top, right - left, bottom - top };
	}

	void appendText(final String text)
	{
		for (RichTextElement element = this; element != null; element = element.m_parent)
		{
			element.m_text.append(text);
		}
	}

	void clearBoxes()
	{
		m_boxes.clear();
	}

	void addBox(final int x, final int y, final int width, final int height)
	{
		m_boxes.add(new int[] { x, y, width, height });
	}

	/**
	 * Reads one attribute from attribute text such as: href="abc" target=_blank title='x y'.
	 */
	static String attribute(final String attributes, final String name)
	{
		int i = 0;
		int length = attributes.length();
		while (i < length)
		{
			while (i < length && Character.isWhitespace(attributes.charAt(i)))
			{
				i++;
			}
			int nameStart = i;
			while (i < length && attributes.charAt(i) != '=' && !Character.isWhitespace(attributes.charAt(i)))
			{
				i++;
			}
			String key = attributes.substring(nameStart, i);
			while (i < length && Character.isWhitespace(attributes.charAt(i)))
			{
				i++;
			}
			String value = "";
			if (i < length && attributes.charAt(i) == '=')
			{
				i++;
				while (i < length && Character.isWhitespace(attributes.charAt(i)))
				{
					i++;
				}
				if (i < length && (attributes.charAt(i) == '"' || attributes.charAt(i) == '\''))
				{
					char quote = attributes.charAt(i++);
					int valueStart = i;
					while (i < length && attributes.charAt(i) != quote)
					{
						i++;
					}
					value = attributes.substring(valueStart, i);
					i++;
				}
				else
				{
					int valueStart = i;
					while (i < length && !Character.isWhitespace(attributes.charAt(i)))
					{
						i++;
					}
					value = attributes.substring(valueStart, i);
				}
			}
			if (key.length() > 0 && key.equalsIgnoreCase(name))
			{
				return RichTextDocument.decodeEntities(value);
			}
			if (key.length() == 0)
			{
				i++;
			}
		}
		return null;
	}
}
