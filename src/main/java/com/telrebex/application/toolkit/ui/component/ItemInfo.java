package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * What a table shows in one cell: the data row, a text or an image (style 0 text, 1 image) and
 * how to draw it. A table fills one instance per cell from its model, its style and its listeners,
 * and calls reset() before reusing it for the next cell.
 */
public class ItemInfo
{
	/** Style: the cell shows its text. */
	public static final int STYLE_TEXT = 0;
	/** Style: the cell shows its image. */
	public static final int STYLE_IMAGE = 1;

	/** The raw value of the cell's component, set by the model when it fills the cell. */
	String m_value;

	private DataRow m_dataRow;
	private String m_text;
	private IImage m_image;
	private int m_style;
	private int m_alignment;
	private ApplicationColor m_foreColor;
	private ApplicationColor m_backColor;
	private Background m_background;
	private ApplicationFont m_font;
	private TextShadow m_textShadow;

	/**
	 * Clears everything, so the instance can describe another cell.
	 */
	public void reset()
	{
		m_value = null;
		m_dataRow = null;
		m_text = null;
		m_image = null;
		m_style = STYLE_TEXT;
		m_alignment = 0;
		m_foreColor = null;
		m_backColor = null;
		m_background = null;
		m_font = null;
		m_textShadow = null;
	}

	public void setDataRow(DataRow row)
	{
		m_dataRow = row;
	}

	public String getText()
	{
		return m_text;
	}

	public void setText(String text)
	{
		m_text = text;
	}

	public IImage getImage()
	{
		return m_image;
	}

	public void setImage(IImage image)
	{
		m_image = image;
	}

	/**
	 * @return STYLE_TEXT or STYLE_IMAGE
	 */
	public int getStyle()
	{
		return m_style;
	}

	public void setStyle(int style)
	{
		m_style = style;
	}

	/**
	 * @return the horizontal alignment of the content (0 left, 1 center, 2 right)
	 */
	public int getAlignment()
	{
		return m_alignment;
	}

	public ApplicationColor getForeColor()
	{
		return m_foreColor;
	}

	public void setForeColor(ApplicationColor color)
	{
		m_foreColor = color;
	}

	public void setBackColor(ApplicationColor color)
	{
		m_backColor = color;
	}

	public Background getBackground()
	{
		return m_background;
	}

	public void setBackground(Background background)
	{
		m_background = background;
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public void setFont(ApplicationFont font)
	{
		m_font = font;
	}

	public TextShadow getTextShadow()
	{
		return m_textShadow;
	}

	public void setTextShadow(TextShadow textShadow)
	{
		m_textShadow = textShadow;
	}
}
