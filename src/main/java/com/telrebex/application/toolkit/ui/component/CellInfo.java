package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Describes one row of a sectioned table or table view while it is drawn: the data row bound to
 * it, its cell type and its background. The table binds the data row, sets the default background
 * and then lets its listeners change the background (for example a rounded one for the last row).
 */
public class CellInfo
{
	private DataRow m_dataRow;
	private Background m_background;
	private int m_type;

	public DataRow getDataRow()
	{
		return m_dataRow;
	}

	public void setDataRow(DataRow row)
	{
		m_dataRow = row;
	}

	/**
	 * @return the background to draw the row with, or null for none
	 */
	public Background getBackground()
	{
		return m_background;
	}

	public void setBackground(Background background)
	{
		m_background = background;
	}

	public void setType(int type)
	{
		m_type = type;
	}
}
