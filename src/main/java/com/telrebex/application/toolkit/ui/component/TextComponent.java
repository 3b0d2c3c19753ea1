package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.HasText;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * A component showing text: either a fixed text set with setText, or the value of the attribute
 * bound with addField, read from the component's current row. Tables move one text component from
 * row to row to draw a column.
 */
public class TextComponent extends Component implements HasText
{
	private String m_text;

	/**
	 * @param application the owning application
	 * @param name the component's name
	 */
	public TextComponent(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * Sets the text; listeners get a value event when it changes. An empty text makes the
	 * component invalid unless it is nullable, and hides it if it is hidden when empty.
	 * @param value the text, may be null
	 */
	@Override
	public void setValue(String value)
	{
		super.setValue(value);
		if (value == null ? m_text != null : !value.equals(m_text))
		{
			m_text = value;
			fireModelChangeEvent(0);
		}
	}

	/**
	 * @return the text, or null when there is none
	 */
	@Override
	public String getValue()
	{
		return m_text;
	}

	/**
	 * Same as setValue.
	 * @param text the text, may be null
	 */
	public void setText(String text)
	{
		setValue(text);
	}

	/**
	 * @return the text, or an empty string when there is none
	 */
	public String getText()
	{
		return m_text == null ? "" : m_text;
	}
}
