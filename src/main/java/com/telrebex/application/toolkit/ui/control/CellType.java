package com.telrebex.application.toolkit.ui.control;

/**
 * The cell type of one table view row; listeners may change the type the row's group configured.
 */
public class CellType
{
	private int m_type;

	public int getType()
	{
		return m_type;
	}

	public void setType(int type)
	{
		m_type = type;
	}
}
