package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ColumnInfo;

/**
 * VirtualTableControl implements this and passes itself to the platform factory. Its fire methods
 * forward each column number unchanged to every VirtualTableActionListener.
 */
public interface VirtualTableActionCallback extends TableControlActionCallback
{
	/**
	 * Returns custom column info.
	 * @param column Column number
	 * @param info Column info
	 */
	public void fillColumnInfo(int column, ColumnInfo info);

	/**
	 * Called by list to notify about a click by a user on list column header.
	 * @param column Column number
	 */
	public void fireColumnHeaderClick(int column);

	/**
	 * Called by virtual list to notify about a user click on column accessory.
	 * @param column Column number
	 */
	public void fireColumnAccessoryClick(int column);
}
