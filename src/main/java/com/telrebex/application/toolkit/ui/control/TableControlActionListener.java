package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ItemInfo;

/**
 * Receives the events of a table control.
 */
public interface TableControlActionListener extends ControlActionListener
{
	/**
	 * A row was selected.
	 */
	public void onSelectionChanged(Control table, int row);

	/**
	 * A cell is about to be drawn; the listener may change its information. It runs after the
	 * model and the table style filled the information.
	 */
	public void onCellInfo(Control table, int column, int row, boolean selected, ItemInfo info);

	/**
	 * Enter was pressed on a row.
	 */
	public void onEnterKey(Control table, int row);
}
