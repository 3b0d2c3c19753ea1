package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IBaseSelectableControl;
import com.telrebex.application.toolkit.ui.platform.IControlWithTextShadow;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.styles.SelectableControlStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;

/**
 * A heavyweight control with a text and an image that it draws differently in four states:
 * plain, focused, selected (pressed) and disabled. Buttons and pickers are selectable controls.
 */
public abstract class BaseSelectableControl extends HeavyweightControl
{
	/** The normal state. */
	public static final int PLAIN = 0;
	/** The state while the control has the focus. */
	public static final int FOCUSED = 1;
	/** The state while the control is selected (pressed). */
	public static final int SELECTED = 2;
	/** The state while the control is disabled. */
	public static final int DISABLED = 3;

	private IImage m_image;
	private ApplicationColor m_selectedForeColor;

	protected TextShadow m_textShadow;
	protected TextShadow m_selectedTextShadow;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	protected BaseSelectableControl(UIApplication application, String name)
	{
		super(application, name);
	}

	private IBaseSelectableControl getSelectable()
	{
		return (IBaseSelectableControl)m_widget;
	}

	/**
	 * @return the peer's text shadow support, or null when the peer draws no shadows
	 */
	private IControlWithTextShadow getShadowControl()
	{
		return !isDisposed() && m_widget instanceof IControlWithTextShadow ? (IControlWithTextShadow)m_widget : null;
	}

	public void setText(String text)
	{
		if (!isDisposed())
		{
			getSelectable().setText(text);
		}
	}

	public IImage getImage()
	{
		return m_image;
	}

	public void setImage(IImage image)
	{
		m_image = image;
		if (!isDisposed())
		{
			getSelectable().setImage(image);
		}
	}

	public void setFocusedImage(IImage image)
	{
		if (!isDisposed())
		{
			getSelectable().setFocusedImage(image);
		}
	}

	public void setSelectedImage(IImage image)
	{
		if (!isDisposed())
		{
			getSelectable().setSelectedImage(image);
		}
	}

	public ApplicationColor getSelectedForeColor()
	{
		return m_selectedForeColor;
	}

	public void setSelectedForeColor(ApplicationColor color)
	{
		m_selectedForeColor = color;
		if (!isDisposed())
		{
			getSelectable().setSelectedForeColor(color);
		}
	}

	public void setTextShadow(TextShadow shadow)
	{
		m_textShadow = shadow;
		IControlWithTextShadow peer = getShadowControl();
		if (peer != null)
		{
			peer.setTextShadow(shadow);
		}
	}

	public void setSelectedTextShadow(TextShadow shadow)
	{
		m_selectedTextShadow = shadow;
		IControlWithTextShadow peer = getShadowControl();
		if (peer != null)
		{
			peer.setSelectedTextShadow(shadow);
		}
	}

	/**
	 * Takes the text look of a style where the control has not set it: font, fore colour, the
	 * focused fore colour of a selectable control style, and the text shadow. Backgrounds are
	 * state images here, so they are left to the subclasses' own style handling.
	 * @param style the style, may be null
	 */
	protected void applyTextStyle(VisualStyle style)
	{
		if (style == null || isDisposed())
		{
			return;
		}

		applyFont(style.getFont());

		if (getForeColor() == null && style.getForeColor() != null)
		{
			setForeColor(style.getForeColor());
		}
		if (m_textShadow == null && style.getTextShadow() != null)
		{
			setTextShadow(style.getTextShadow());
		}
		if (style instanceof SelectableControlStyle)
		{
			ApplicationColor focused = ((SelectableControlStyle)style).getFocusedForeColor();
			if (getFocusedForeColor() == null && focused != null)
			{
				setFocusedForeColor(focused);
			}
		}
	}
}
