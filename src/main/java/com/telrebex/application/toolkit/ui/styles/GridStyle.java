package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * A style for controls drawn as a grid: adds the colour and line style of the grid lines
 * (line styles as for borders: -1 none, 1 solid, 2 dotted, 3 dashed).
 */
public abstract class GridStyle extends VisualStyle
{
	private ApplicationColor m_gridLineColor;
	private int m_gridLineStyle = -1;
	private boolean m_gridLineStyleSet;

	protected GridStyle(final UIApplication application, final String name)
	{
		super(application, name);
	}

	public ApplicationColor getGridLineColor()
	{
		return m_gridLineColor;
	}

	public void setGridLineColor(final ApplicationColor color)
	{
		m_gridLineColor = color;
	}

	public int getGridLineStyle()
	{
		return m_gridLineStyle;
	}

	public void setGridLineStyle(final int style)
	{
		m_gridLineStyle = style;
		m_gridLineStyleSet = true;
	}

	/**
	 * @return true once a grid line style was set, so a control can tell it from the default
	 */
	public boolean isGridLineStyleSet()
	{
		return m_gridLineStyleSet;
	}
}
