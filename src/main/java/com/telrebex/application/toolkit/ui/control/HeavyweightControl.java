package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IHeavyweightControl;
import com.telrebex.application.toolkit.ui.styles.SelectableControlStyle;
import com.telrebex.application.toolkit.ui.styles.TextFieldStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;

/**
 * A control with a native platform view of its own (IHeavyweightControl): it has a font, fore and
 * back colours for the normal, focused and disabled states, a border, and can be enabled, editable
 * and focused.
 * <p>
 * The values a style may fill (font, colours, border) are kept in the control as well as passed to
 * the peer, so that styles fill only what the application has not set itself.
 */
public abstract class HeavyweightControl extends Control
{
	private ApplicationFont m_font;
	private ApplicationColor m_foreColor;
	private ApplicationColor m_focusedForeColor;
	private ApplicationColor m_backColor;
	private ApplicationColor m_focusedBackColor;
	private ApplicationColor m_disabledBackColor;
	private Border m_border;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	protected HeavyweightControl(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * @return the platform peer of this control
	 */
	public IHeavyweightControl getControl()
	{
		return (IHeavyweightControl)m_widget;
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public void setFont(ApplicationFont font)
	{
		m_font = font;
		if (!isDisposed())
		{
			getControl().setFont(font);
		}
	}

	public ApplicationColor getForeColor()
	{
		return m_foreColor;
	}

	public void setForeColor(ApplicationColor color)
	{
		m_foreColor = color;
		if (!isDisposed())
		{
			getControl().setForeColor(color);
		}
	}

	public ApplicationColor getFocusedForeColor()
	{
		return m_focusedForeColor;
	}

	public void setFocusedForeColor(ApplicationColor color)
	{
		m_focusedForeColor = color;
		if (!isDisposed())
		{
			getControl().setFocusedForeColor(color);
		}
	}

	public void setDisabledForeColor(ApplicationColor color)
	{
		if (!isDisposed())
		{
			getControl().setDisabledForeColor(color);
		}
	}

	public void setBackColor(ApplicationColor color)
	{
		m_backColor = color;
		if (!isDisposed())
		{
			getControl().setBackColor(color);
		}
	}

	public void setFocusedBackColor(ApplicationColor color)
	{
		m_focusedBackColor = color;
		if (!isDisposed())
		{
			getControl().setFocusedBackColor(color);
		}
	}

	public void setDisabledBackColor(ApplicationColor color)
	{
		m_disabledBackColor = color;
		if (!isDisposed())
		{
			getControl().setDisabledBackColor(color);
		}
	}

	public void setBorder(Border border)
	{
		m_border = border;
		if (!isDisposed())
		{
			getControl().setBorder(border);
		}
	}

	/**
	 * Enables or disables the control; a disabled control takes neither input nor focus.
	 * @param enabled true to enable
	 */
	public void setEnabled(boolean enabled)
	{
		if (!isDisposed())
		{
			getControl().setEnabled(enabled);
		}
	}

	/**
	 * @return true if the user may change the control's value
	 */
	public boolean isEditable()
	{
		return !isDisposed() && getControl().isEditable();
	}

	/**
	 * @param editable false to make the control read-only
	 */
	public void setEditable(boolean editable)
	{
		if (!isDisposed())
		{
			getControl().setEditable(editable);
		}
	}

	/**
	 * Moves the input focus to the control.
	 * @return false if the control cannot take the focus (disabled, hidden or disposed)
	 */
	public boolean setFocus()
	{
		return !isDisposed() && getControl().setFocus();
	}

	/**
	 * Takes a style font while the control has no font of its own; a font the application set is
	 * kept as it is.
	 * @param font the style font, may be null
	 */
	protected void applyFont(ApplicationFont font)
	{
		if (m_font == null && font != null && !isDisposed())
		{
			setFont(new ApplicationFont(font));
		}
	}

	/**
	 * Takes the values of a control style that the control has not set itself: font, colours and
	 * border. Focused colours come from text field and selectable control styles. A null style
	 * does nothing.
	 * @param style the control style, may be null
	 */
	protected void applyControlStyle(VisualStyle style)
	{
		if (style == null || isDisposed())
		{
			return;
		}

		applyFont(style.getFont());

		if (m_foreColor == null && style.getForeColor() != null)
		{
			setForeColor(style.getForeColor());
		}
		if (m_backColor == null && style.getBackColor() != null)
		{
			setBackColor(style.getBackColor());
		}
		if (m_disabledBackColor == null && style.getDisabledBackColor() != null)
		{
			setDisabledBackColor(style.getDisabledBackColor());
		}
		if (m_border == null && style.getBorder() != null)
		{
			setBorder(style.getBorder());
		}

		ApplicationColor focusedFore = null;
		ApplicationColor focusedBack = null;
		if (style instanceof TextFieldStyle)
		{
			focusedFore = ((TextFieldStyle)style).getFocusedForeColor();
			focusedBack = ((TextFieldStyle)style).getFocusedBackColor();
		}
		else if (style instanceof SelectableControlStyle)
		{
			focusedFore = ((SelectableControlStyle)style).getFocusedForeColor();
			focusedBack = ((SelectableControlStyle)style).getFocusedBackColor();
		}

		if (m_focusedForeColor == null && focusedFore != null)
		{
			setFocusedForeColor(focusedFore);
		}
		if (m_focusedBackColor == null && focusedBack != null)
		{
			setFocusedBackColor(focusedBack);
		}
	}
}
