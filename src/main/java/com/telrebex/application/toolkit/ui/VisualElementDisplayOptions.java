package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.utils.Spacing;

/**
 * Display options of a selectable element: horizontal alignment of its text and image, and the
 * spacing around its content. Each option remembers whether it was ever set, so a style can fill
 * only those still at their default.
 */
public class VisualElementDisplayOptions
{
	private int m_horizontalTextAlignment;
	private int m_horizontalImageAlignment;
	private boolean m_textAlignmentSet;
	private boolean m_imageAlignmentSet;

	private int m_left;
	private int m_right;
	private int m_top;
	private int m_bottom;
	private boolean m_spacingSet;

	public VisualElementDisplayOptions()
	{
	}

	public int getHorizontalTextAlignment()
	{
		return m_horizontalTextAlignment;
	}

	public void setHorizontalTextAlignment(final int alignment)
	{
		m_horizontalTextAlignment = alignment;
		m_textAlignmentSet = true;
	}

	public boolean isDefaultHorizontalTextAlignment()
	{
		return !m_textAlignmentSet;
	}

	public int getHorizontalImageAlignment()
	{
		return m_horizontalImageAlignment;
	}

	public void setHorizontalImageAlignment(final int alignment)
	{
		m_horizontalImageAlignment = alignment;
		m_imageAlignmentSet = true;
	}

	public boolean isDefaultHorizontalImageAlignment()
	{
		return !m_imageAlignmentSet;
	}

	public int getLeftSpacing()
	{
		return m_left;
	}

	public int getRightSpacing()
	{
		return m_right;
	}

	public int getTopSpacing()
	{
		return m_top;
	}

	public int getBottomSpacing()
	{
		return m_bottom;
	}

	public void setLeftSpacing(final int spacing)
	{
		m_left = spacing;
		m_spacingSet = true;
	}

	public void setRightSpacing(final int spacing)
	{
		m_right = spacing;
		m_spacingSet = true;
	}

	public void setTopSpacing(final int spacing)
	{
		m_top = spacing;
		m_spacingSet = true;
	}

	public void setBottomSpacing(final int spacing)
	{
		m_bottom = spacing;
		m_spacingSet = true;
	}

	/** Sets the top and bottom spacing. */
	public void setVerticalSpacing(final int spacing)
	{
		m_top = spacing;
		m_bottom = spacing;
		m_spacingSet = true;
	}

	/** Sets the left and right spacing. */
	public void setHorizontalSpacing(final int spacing)
	{
		m_left = spacing;
		m_right = spacing;
		m_spacingSet = true;
	}

	public void setSpacing(final int left, final int right, final int top, final int bottom)
	{
		m_left = left;
		m_right = right;
		m_top = top;
		m_bottom = bottom;
		m_spacingSet = true;
	}

	public boolean isDefaultSpacing()
	{
		return !m_spacingSet;
	}

	/**
	 * @return the four spacings as one value
	 */
	public Spacing getSpacing()
	{
		return new Spacing(m_left, m_right, m_top, m_bottom);
	}

	/**
	 * Takes from the given options every value that is set there and still at its default here.
	 * @param defaults the options to fill from; null changes nothing
	 */
	public void setDefaults(final VisualElementDisplayOptions defaults)
	{
		if (defaults == null)
		{
			return;
		}
		if (!m_textAlignmentSet && defaults.m_textAlignmentSet)
		{
			setHorizontalTextAlignment(defaults.m_horizontalTextAlignment);
		}
		if (!m_imageAlignmentSet && defaults.m_imageAlignmentSet)
		{
			setHorizontalImageAlignment(defaults.m_horizontalImageAlignment);
		}
		if (!m_spacingSet && defaults.m_spacingSet)
		{
			setSpacing(defaults.m_left, defaults.m_right, defaults.m_top, defaults.m_bottom);
		}
	}
}
