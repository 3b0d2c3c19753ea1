/*
 * Keeps its own copy of the per-state backgrounds and the text and image layout options of a
 * selectable control, and passes each change on to the platform widget, reached by casting
 * m_widget to ISelectableControl. Each setter writes the local copy first and then calls the
 * widget. Getters read only the local copy and never ask the widget. applySelectableControlStyle
 * takes values from a style only where the control has none yet, so values set explicitly
 * beforehand win over the style.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.bl.utils.Spacing;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.VisualElementDisplayOptions;
import com.telrebex.application.toolkit.ui.platform.ISelectableControl;
import com.telrebex.application.toolkit.ui.styles.SelectableControlStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

public abstract class SelectableControl extends BaseSelectableControl
{
	/** Backgrounds per control state (plain, focused, selected, disabled). */
	private Background[]				m_background	= new Background[4];

	/** Helper for text and image spacings, alignments. */
	private VisualElementDisplayOptions	m_options		= new VisualElementDisplayOptions();

	protected SelectableControl(final UIApplication application, final String layoutArguments)
	{
		super(application, layoutArguments);
	}

	private ISelectableControl getSelectableControl()
	{
		// Throws ClassCastException if m_widget is not an ISelectableControl; every setter that
		// reaches the widget goes through here.
		return (ISelectableControl)m_widget;
	}

	private Background getBackground(final int state)
	{
		// The state must index one of the four array slots, or an ArrayIndexOutOfBoundsException
		// is thrown.
		return m_background[state];
	}

	private void setBackground(final int state, final Background background)
	{
		m_background[state] = background;
	}

	public int getHorizontalTextAlignment()
	{
		return m_options.getHorizontalTextAlignment();
	}
	
	public int getHorizontalImageAlignment()
	{
		return m_options.getHorizontalImageAlignment();
	}

	public void setHorizontalTextAlignment(final int alignment)
	{
		m_options.setHorizontalTextAlignment(alignment);
		getSelectableControl().setHorizontalTextAlignment(alignment);
	}

	public void setHorizontalImageAlignment(final int alignment)
	{
		m_options.setHorizontalImageAlignment(alignment);
		getSelectableControl().setHorizontalImageAlignment(alignment);
	}
	
	public int getTopSpacing()
	{
		return m_options.getTopSpacing();
	}
	
	public int getBottomSpacing()
	{
		return m_options.getBottomSpacing();
	}
	
	public int getLeftSpacing()
	{
		return m_options.getLeftSpacing();
	}
	
	public int getRightSpacing()
	{
		return m_options.getRightSpacing();
	}

	public void setLeftSpacing(final int spacing)
	{
		m_options.setLeftSpacing(spacing);
		// The widget takes only all four sides at once, so each single-side setter resends the
		// whole Spacing combined in m_options, not just the side that changed.
		setSpacing(m_options.getSpacing());
	}

	public void setRightSpacing(final int spacing)
	{
		m_options.setRightSpacing(spacing);
		setSpacing(m_options.getSpacing());
	}

	public void setTopSpacing(final int spacing)
	{
		m_options.setTopSpacing(spacing);
		setSpacing(m_options.getSpacing());
	}

	public void setBottomSpacing(final int spacing)
	{
		m_options.setBottomSpacing(spacing);
		setSpacing(m_options.getSpacing());
	}
	
	public void setVerticalSpacing(final int spacing)
	{
		m_options.setVerticalSpacing(spacing);
		setSpacing(m_options.getSpacing());
	}
	
	public void setHorizontalSpacing(final int spacing)
	{
		m_options.setHorizontalSpacing(spacing);
		setSpacing(m_options.getSpacing());
	}
	
	public void setSpacing(final int left, final int right, final int top, final int bottom)
	{
		m_options.setSpacing(left, right, top, bottom);
		setSpacing(m_options.getSpacing());
	}
	
	private void setSpacing(final Spacing spacing)
	{
		// The argument order here is left, right, top, bottom, the same as in the public
		// four-argument setSpacing.
		getSelectableControl().setSpacing(spacing.getLeft(), spacing.getRight(), spacing.getTop(), spacing.getBottom());
	}
	
	public Background getBackground()
	{
		return getBackground(PLAIN);
	}

	public void setBackground(final Background background)
	{
		setBackground(PLAIN, background);
		// The background is stored under PLAIN first, so getBackground returns it even though the
		// widget is never queried.
		getSelectableControl().setBackground(background);
	}

	public Background getFocusedBackground()
	{
		return getBackground(FOCUSED);
	}

	public void setFocusedBackground(final Background background)
	{
		setBackground(FOCUSED, background);
		getSelectableControl().setFocusedBackground(background);
	}

	public Background getSelectedBackground()
	{
		return getBackground(SELECTED);
	}

	public void setSelectedBackground(final Background background)
	{
		setBackground(SELECTED, background);
		getSelectableControl().setSelectedBackground(background);
	}

	public Background getDisabledBackground()
	{
		return getBackground(DISABLED);
	}

	public void setDisabledBackground(final Background background)
	{
		setBackground(DISABLED, background);
		getSelectableControl().setDisabledBackground(background);
	}

	protected void baseSetStyle(final VisualStyleHider style)
	{
		// A super call always runs the parent's setVisualStyle, even when a subclass overrides
		// setVisualStyle.
		super.setVisualStyle(style);
	}
	
	protected void applySelectableControlStyle(final SelectableControlStyle newStyle)
	{
		// A null style leaves every value as it is.
		if (newStyle != null)
		{
			ApplicationColor selectedForeColor = newStyle.getSelectedForeColor();
			// Each value is taken from the style only when the control's own slot is still null,
			// and only while the control is not disposed. isDisposed is checked again before every
			// write.
			if (selectedForeColor != null && getSelectedForeColor() == null && !isDisposed())
			{
				setSelectedForeColor(selectedForeColor);
			}
		
			Background tmpBackground = newStyle.getBackground();
			if (tmpBackground != null && getBackground() == null && !isDisposed())
			{
				setBackground(tmpBackground);
			}
			
			tmpBackground = newStyle.getSelectedBackground();
			if (tmpBackground != null && getSelectedBackground() == null && !isDisposed())
			{
				setSelectedBackground(tmpBackground);
			}
			
			tmpBackground = newStyle.getFocusedBackground();
			if (tmpBackground != null && getFocusedBackground() == null && !isDisposed())
			{
				setFocusedBackground(tmpBackground);
			}
			
			tmpBackground = newStyle.getDisabledBackground();
			if (tmpBackground != null && getDisabledBackground() == null && !isDisposed())
			{
				setDisabledBackground(tmpBackground);
			}
			
			TextShadow selectedTextShadow = newStyle.getSelectedTextShadow();
			// The shadow is checked through the inherited field m_selectedTextShadow rather than
			// through a getter.
			if (selectedTextShadow != null && m_selectedTextShadow == null && !isDisposed()) 
			{
				setSelectedTextShadow(selectedTextShadow);
			}
			
			// The style's options are merged into m_options as defaults. After that, only the
			// alignment or spacing values that are not at their defaults are sent to the widget.
			m_options.setDefaults(newStyle.getOptions());
			
			if (!m_options.isDefaultHorizontalTextAlignment())
			{
				setHorizontalTextAlignment(m_options.getHorizontalTextAlignment());
			}
			
			if (!m_options.isDefaultHorizontalImageAlignment())
			{
				setHorizontalImageAlignment(m_options.getHorizontalImageAlignment());
			}

			if (!m_options.isDefaultSpacing())
			{
				// The merged spacing goes out in a single call with all four sides.
				setSpacing(m_options.getSpacing());
			}
		}
	}
}
