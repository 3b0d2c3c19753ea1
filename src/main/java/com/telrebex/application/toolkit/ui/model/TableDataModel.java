package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.component.ColumnInfo;
import com.telrebex.application.toolkit.ui.component.ItemInfo;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The model of a table: rows loaded page by page into a cache, a fixed set of columns and one
 * selected row.
 */
public interface TableDataModel extends DataModel
{
	/**
	 * @return the number of columns
	 */
	public int getColumnCount();

	/**
	 * Fills the header information of a column.
	 * @param column column index
	 * @param info the column information to fill
	 */
	public void fillColumnInfo(int column, ColumnInfo info);

	/**
	 * @return the number of rows loaded so far
	 */
	public int getCurrentItemCount();

	/**
	 * Loads rows into the cache until it holds at least end rows or the data ends.
	 * @param begin first row wanted
	 * @param end row count wanted
	 */
	public void fillCache(int begin, int end);

	/**
	 * Fills the text, image, colours and font of one cell.
	 * @param column column index
	 * @param row row index
	 * @param selected true for the selected row
	 * @param info the cell information to fill
	 * @throws DataSourceException if the row cannot be read
	 */
	public void prefillItemInfo(int column, int row, boolean selected, ItemInfo info) throws DataSourceException;

	/**
	 * @return index of the selected row, -1 for none
	 */
	public int getSelectedItem();

	/**
	 * @param item index of the row to select, -1 for none
	 */
	public void setSelectedItem(int item);
}
