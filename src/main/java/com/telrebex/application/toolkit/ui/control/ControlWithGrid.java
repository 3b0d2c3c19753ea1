package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.HasGrid;
import com.telrebex.application.toolkit.ui.styles.GridStyle;

/**
 * A heavyweight control that draws grid lines between its rows (tables). The grid settings go to
 * the peer when it supports a grid.
 */
public abstract class ControlWithGrid extends HeavyweightControl
{
	private ApplicationColor m_gridLineColor;
	private int m_gridLineStyle = -1;
	private int m_gridLineThickness = -1;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	protected ControlWithGrid(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * @return the peer's grid, or null when the peer draws none
	 */
	private HasGrid getGrid()
	{
		return !isDisposed() && m_widget instanceof HasGrid ? (HasGrid)m_widget : null;
	}

	public void setGridLineColor(ApplicationColor color)
	{
		m_gridLineColor = color;
		HasGrid grid = getGrid();
		if (grid != null)
		{
			grid.setGridLineColor(color);
		}
	}

	public void setGridLineStyle(int style)
	{
		m_gridLineStyle = style;
		HasGrid grid = getGrid();
		if (grid != null)
		{
			grid.setGridLineStyle(style);
		}
	}

	/**
	 * @param thickness the line thickness in pixels; 0 draws no grid lines
	 */
	public void setGridLineThickness(int thickness)
	{
		m_gridLineThickness = thickness;
		HasGrid grid = getGrid();
		if (grid != null)
		{
			grid.setGridLineThickness(thickness);
		}
	}

	/**
	 * Takes the grid line colour and style of a grid style where the control has not set them.
	 * @param style the grid style, may be null
	 */
	protected void applyGridStyle(GridStyle style)
	{
		if (style == null)
		{
			return;
		}
		if (m_gridLineColor == null && style.getGridLineColor() != null)
		{
			setGridLineColor(style.getGridLineColor());
		}
		if (m_gridLineStyle < 0 && style.isGridLineStyleSet())
		{
			setGridLineStyle(style.getGridLineStyle());
		}
	}
}
