/*
 * Adapts the toolkit's drawable and layout-component contracts onto the inherited Android view
 * m_view. Position, size and visibility are read live from that view. setDimensions passes
 * placement to the view as LayoutView.LayoutParams. The preferred size is a stored Dimension that
 * also serves as the minimum and maximum. setComponentSize only records into the cached size
 * object, and getDimensions overwrites that object from the view on its next call.
 */
package com.telrebex.android.core.ui;

import android.view.View;

import com.telrebex.android.core.ui.views.LayoutView;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.layout.ILayoutComponent;
import com.telrebex.application.toolkit.ui.platform.IDrawable;

/**
 * Drawable implementation
 */
public abstract class DrawableImpl extends WidgetImpl implements IDrawable, ILayoutComponent
{
	/** The size of the drawable */
	private Dimension m_size = new Dimension();
	
	/** The preferred dimensions */
	protected Dimension m_preferred = new Dimension();
	
	/**
	 * Set the visibility of this drawable
	 * @param visible true if visible, false otherwise
	 */
	@Override
	public void setVisible(boolean visible)
	{
		// GONE rather than INVISIBLE, so a hidden drawable takes no space in its parent's layout.
		m_view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public float getAlignmentX()
	{
		return 0;
	}

	@Override
	public float getAlignmentY()
	{
		return 0;
	}

	@Override
	public Dimension getDimensions()
	{
		// The same Dimension instance is refreshed and returned on every call, so a caller holding
		// it sees it change later; the values stay zero until the view has been laid out.
		m_size.m_width = m_view.getWidth();
		m_size.m_height = m_view.getHeight();
		return m_size;
	}

	@Override
	public int getHeight()
	{
		return m_view.getHeight();
	}

	@Override
	public Dimension getMaximumDimensions()
	{
		// Maximum and minimum both return the preferred Dimension object itself, so a change to it
		// shows through all three.
		return getPreferredDimensions();
	}

	@Override
	public Dimension getMinimumDimensions()
	{
		return getPreferredDimensions();
	}

	@Override
	public Dimension getPreferredDimensions()
	{
		return m_preferred;
	}

	@Override
	public int getWidth()
	{
		return m_view.getWidth();
	}

	@Override
	public int getX()
	{
		return m_view.getLeft();
	}

	@Override
	public int getY()
	{
		return m_view.getTop();
	}

	@Override
	public void invalidateLayout()
	{
		m_view.requestLayout();
	}

	@Override
	public boolean isComponentVisible()
	{
		return m_view.getVisibility() == View.VISIBLE;
	}

	@Override
	public boolean isMaximumDimensionSet()
	{
		return false;
	}

	@Override
	public boolean isMinimumDimensionSet()
	{
		return isPreferredDimensionSet();
	}

	@Override
	public boolean isPreferredDimensionSet()
	{
		// The preferred size counts as set only when it matches the view's current laid-out size;
		// e.g. preferred 100x40 gives true with the view at 100x40 and false at 100x39.
		return m_preferred.m_width == m_view.getWidth() &&
				m_preferred.m_height == m_view.getHeight();
	}

	@Override
	public void setComponentSize(int width, int height)
	{
		// Only the cached size changes and the view is not resized; the next getDimensions call
		// replaces these values.
		m_size.m_width = width;
		m_size.m_height = height;
	}

	@Override
	public void setComponentVisible(boolean visible)
	{
		this.setVisible(visible);
	}

	@Override
	public void setDimensions(int x, int y, int width, int height)
	{
		// The view's left, top, width and height change only after a layout pass, so getX and
		// getWidth report the old values until then.
		m_view.setLayoutParams(new LayoutView.LayoutParams(x, y, width, height));
	}

	@Override
	public void setMaximumDimension(Dimension dimensions)
	{
	}

	@Override
	public void setMinimumDimensions(Dimension dimensions)
	{
	}

	@Override
	public void setPreferredDimensions(Dimension dimensions)
	{
		// The caller's object is stored without copying, so its later changes alter this
		// drawable's preferred, minimum and maximum sizes.
		m_preferred = dimensions;
	}

	@Override
	public void validateLayout()
	{
	}
	
	@Override
	public String toString()
	{
		String str = super.toString();
		
		// With a view present, the requested layout params are printed beside the actual laid-out
		// bounds.
		if (m_view != null)
		{
			str += "params: " + String.valueOf(m_view.getLayoutParams()) + " | actual: x=" + m_view.getLeft() + " y=" + m_view.getTop() + 
					" w=" + m_view.getWidth() + " h=" + m_view.getHeight();
		}
		
		return str;
	}
}
