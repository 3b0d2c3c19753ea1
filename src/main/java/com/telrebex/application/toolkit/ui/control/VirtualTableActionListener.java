package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ColumnInfo;

/**
 * onColumnInfo runs after the model and the table style have written into info, so whatever a
 * listener sets here replaces their values.
 */
public interface VirtualTableActionListener extends TableControlActionListener
{
	/**
	 * Returns column info.
	 * @param table Virtual table control
	 * @param column Column number
	 * @param info Column info
	 */
	public void onColumnInfo(Control table, int column, ColumnInfo info);

	/**
	 * Called by list to notify about a click by a user on list column header.
	 * @param table Virtual table control
	 * @param column Column number
	 */
	public void onColumnHeaderClick(Control table, int column);

	/**
	 * Called by virtual list to notify about a user click on column accessory.
	 * @param table Virtual table control
	 * @param column Column number
	 */
	public void onColumnAccessoryClick(Control table, int column);
}
