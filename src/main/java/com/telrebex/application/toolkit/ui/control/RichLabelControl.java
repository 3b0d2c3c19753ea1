package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.application.toolkit.ui.platform.IRichLabelControl;
import com.telrebex.application.toolkit.ui.richtext.RichTextDocument;
import com.telrebex.application.toolkit.ui.richtext.TagStyle;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
 * A label showing marked-up text: the text may contain tags, each drawn in the TagStyle added for
 * its name, and tags registered with registerTag are selectable (links). Selecting one reports its
 * id, parameters and text to the RichTextActionListeners. Layout and drawing are done by the
 * label's RichTextDocument.
 */
public class RichLabelControl extends HeavyweightControl
{
	private final RichTextDocument m_document;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public RichLabelControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createRichLabelControl(this);
		m_document = new RichTextDocument((IRichLabelControl)m_widget);
	}

	/**
	 * @return the document that lays out and draws the text
	 */
	public RichTextDocument getDocument()
	{
		return m_document;
	}

	private IRichLabelControl getRichLabelControl()
	{
		return (IRichLabelControl)m_widget;
	}

	/**
	 * @return the marked-up text
	 */
	public String getText()
	{
		return m_document.getText();
	}

	/**
	 * @param text the marked-up text
	 */
	public void setText(String text)
	{
		m_document.setText(text);
		refresh();
	}

	/**
	 * The font of text outside any styled tag.
	 */
	@Override
	public void setFont(ApplicationFont font)
	{
		super.setFont(font);
		m_document.setFont(font);
	}

	/**
	 * The colour of text outside any styled tag.
	 */
	@Override
	public void setForeColor(ApplicationColor color)
	{
		super.setForeColor(color);
		m_document.setForeColor(color);
	}

	/**
	 * @param tag a tag name
	 * @param style how text inside that tag is drawn
	 */
	public void addStyle(String tag, TagStyle style)
	{
		m_document.addStyle(tag, style);
	}

	/**
	 * Makes the elements of a tag selectable.
	 * @param tag a tag name
	 */
	public void registerTag(String tag)
	{
		m_document.registerTag(tag);
	}

	/**
	 * @param lines the number of lines the label is high
	 */
	public void setNumberOfLines(int lines)
	{
		m_document.setNumberOfLines(lines);
	}

	/**
	 * @param gap the space between lines, in pixels
	 */
	public void setVGap(int gap)
	{
		m_document.setVGap(gap);
	}

	/**
	 * @param width the width to lay the text out in
	 * @return the height the text needs at that width
	 */
	public int getPreferedHeight(int width)
	{
		return m_document.getPreferedHeight(width);
	}

	/**
	 * @param widthType 1 for pixels, 2 for a percentage of the display width
	 * @param width the width in that unit
	 */
	public void setWidthType(int widthType, int width)
	{
		getRichLabelControl().setWidthType(widthType, width);
	}

	/**
	 * A registered element was selected: every RichTextActionListener is told.
	 * @param id the element's tag (or id)
	 * @param params the element's parameters (for a link, its address)
	 * @param text the element's text
	 */
	public void fireOnSelection(String id, String params, String text)
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof RichTextActionListener)
			{
				((RichTextActionListener)listeners[i]).onSelection(this, id, params, text);
			}
		}
	}

	/**
	 * Labels never change their model.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * Shows the value of a bound ValueDataModel as the marked-up text.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ValueDataModel)
		{
			String value = ((ValueDataModel)m_dataModel).getValue();
			setText(value == null ? "" : value);
		}
	}

	/**
	 * A container style gives its label style and then its own font.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		if (style instanceof ContainerStyle)
		{
			applyControlStyle(((ContainerStyle)style).LABEL);
			applyFont(((ContainerStyle)style).getFont());
		}
		else
		{
			applyControlStyle(style);
		}
	}
}
