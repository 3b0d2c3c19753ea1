package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of table views: the backgrounds of group headers and footers, and of cells in their
 * plain and selected state.
 */
public class TableViewStyle extends VisualStyle
{
	public static final String NAME = "TableView";

	private Background m_headerBackground;
	private Background m_footerBackground;
	private Background m_cellBackground;
	private Background m_selectedCellBackground;

	public TableViewStyle(final UIApplication application)
	{
		super(application, NAME);
	}

	public Background getHeaderBackground()
	{
		return m_headerBackground;
	}

	public Background getFooterBackground()
	{
		return m_footerBackground;
	}

	public Background getCellBackground()
	{
		return m_cellBackground;
	}

	public Background getSelectedCellBackground()
	{
		return m_selectedCellBackground;
	}
}
