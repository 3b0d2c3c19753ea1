package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.component.CalendarItemInfo;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * The model of a calendar control: a set of appointment rows, one of them selected.
 */
public interface CalendarDataModel extends DataModel
{
	/**
	 * Fills the item's subject, text and times from the item's data row.
	 * @param info the item to fill
	 */
	public void prefillItemInfo(CalendarItemInfo info);

	/**
	 * @param row the row to select, null for none
	 */
	public void setSelectedRow(DataRow row);

	/**
	 * @return the selected row, or null
	 */
	public DataRow getRow();
}
