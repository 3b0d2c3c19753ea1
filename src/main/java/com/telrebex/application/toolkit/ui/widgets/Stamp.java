package com.telrebex.application.toolkit.ui.widgets;

import com.telrebex.application.toolkit.bl.utils.Spacing;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * A static piece of drawing: a text and/or an image with their colours, backgrounds and shadows
 * for the plain, focused, selected and disabled states. Table layouts draw stamps in their
 * cells; buttons are stamps too.
 * <p>
 * Alignments: 0 left/top, 1 center, 2 right/bottom. The drawing mode says how the text is laid
 * out: DRAWING_MODE_SINGLE_LINE (one line, cut at the cell) or DRAWING_MODE_WRAP (broken into
 * lines at word boundaries to fit the width).
 */
public class Stamp
{
	public static final int DRAWING_MODE_SINGLE_LINE = 0;
	public static final int DRAWING_MODE_WRAP = 4;

	private String m_text;
	private ApplicationFont m_font;
	private ApplicationColor m_foreColor;
	private ApplicationColor m_focusedForeColor;
	private TextShadow m_textShadow;
	private TextShadow m_focusedTextShadow;
	private TextShadow m_selectedTextShadow;
	private IImage m_image;
	private IImage m_focusedImage;
	private IImage m_selectedImage;
	private IImage m_disabledImage;
	private Background m_background;
	private Background m_focusedBackground;
	private Spacing m_spacing = new Spacing();
	private int m_horizontalTextAlignment;
	private int m_verticalTextAlignment = 1;
	private int m_horizontalImageAlignment;
	private int m_verticalImageAlignment = 1;
	private int m_drawingMode = DRAWING_MODE_SINGLE_LINE;

	public Stamp()
	{
	}

	public String getText()
	{
		return m_text;
	}

	public void setText(final String text)
	{
		m_text = text;
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public void setFont(final ApplicationFont font)
	{
		m_font = font;
	}

	public ApplicationColor getForeColor()
	{
		return m_foreColor;
	}

	public void setForeColor(final ApplicationColor color)
	{
		m_foreColor = color;
	}

	public ApplicationColor getFocusedForeColor()
	{
		return m_focusedForeColor;
	}

	public void setFocusedForeColor(final ApplicationColor color)
	{
		m_focusedForeColor = color;
	}

	public TextShadow getTextShadow()
	{
		return m_textShadow;
	}

	public TextShadow getFocusedTextShadow()
	{
		return m_focusedTextShadow;
	}

	public TextShadow getSelectedTextShadow()
	{
		return m_selectedTextShadow;
	}

	public IImage getImage()
	{
		return m_image;
	}

	public void setImage(final IImage image)
	{
		m_image = image;
	}

	public IImage getFocusedImage()
	{
		return m_focusedImage;
	}

	public void setFocusedImage(final IImage image)
	{
		m_focusedImage = image;
	}

	public IImage getSelectedImage()
	{
		return m_selectedImage;
	}

	public void setSelectedImage(final IImage image)
	{
		m_selectedImage = image;
	}

	public IImage getDisabledImage()
	{
		return m_disabledImage;
	}

	public Background getBackground()
	{
		return m_background;
	}

	public void setBackground(final Background background)
	{
		m_background = background;
	}

	public Background getFocusedBackground()
	{
		return m_focusedBackground;
	}

	public void setFocusedBackground(final Background background)
	{
		m_focusedBackground = background;
	}

	/**
	 * @return the space around the content; isDefault() until setSpacing is called
	 */
	public Spacing getSpacing()
	{
		return m_spacing;
	}

	public void setSpacing(final int left, final int right, final int top, final int bottom)
	{
		m_spacing = new Spacing(left, right, top, bottom);
	}

	public int getHorizontalTextAlignment()
	{
		return m_horizontalTextAlignment;
	}

	public void setHorizontalTextAlignment(final int alignment)
	{
		m_horizontalTextAlignment = alignment;
	}

	/** Same as setHorizontalTextAlignment. */
	public void setTextAlignment(final int alignment)
	{
		m_horizontalTextAlignment = alignment;
	}

	public int getVerticalTextAlignment()
	{
		return m_verticalTextAlignment;
	}

	public int getHorizontalImageAlignment()
	{
		return m_horizontalImageAlignment;
	}

	/** Sets the horizontal image alignment. */
	public void setImageAlignment(final int alignment)
	{
		m_horizontalImageAlignment = alignment;
	}

	public int getVerticalImageAlignment()
	{
		return m_verticalImageAlignment;
	}

	public void setVerticalImageAlignment(final int alignment)
	{
		m_verticalImageAlignment = alignment;
	}

	/**
	 * @return DRAWING_MODE_SINGLE_LINE or DRAWING_MODE_WRAP
	 */
	public int getDrawingMode()
	{
		return m_drawingMode;
	}

	public void setDrawingMode(final int mode)
	{
		m_drawingMode = mode;
	}
}
