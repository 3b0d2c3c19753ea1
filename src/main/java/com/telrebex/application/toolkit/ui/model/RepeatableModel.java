package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The model of a table view: groups of rows, each group with a header and a footer row, loaded
 * page by page.
 */
public interface RepeatableModel extends DataModel
{
	/**
	 * @return the number of groups
	 */
	public int getGroupCount();

	/**
	 * @param group group index
	 * @return the number of rows loaded in the group
	 */
	public int getRowCount(int group);

	/**
	 * @param group group index
	 * @return true if the group has rows not loaded yet
	 */
	public boolean hasMoreRows(int group);

	/**
	 * @param group group index
	 * @return the number of rows loaded per page in the group
	 */
	public int getPageSize(int group);

	/**
	 * Loads rows of a group into the cache.
	 * @param group group index
	 * @param index first row wanted
	 * @param count row count wanted
	 */
	public void fillCache(int group, int index, int count);

	/**
	 * Puts the data row of a cell into the cell information.
	 * @param group group index
	 * @param rowIndex row index within the group
	 * @param info the cell information to fill
	 * @throws DataSourceException if the row cannot be read
	 */
	public void bind(int group, int rowIndex, CellInfo info) throws DataSourceException;

	/**
	 * Puts the header row of a group into the header information.
	 * @param group group index
	 * @param info the header information to fill
	 * @throws DataSourceException if the row cannot be read
	 */
	public void bindHeader(int group, HeaderInfo info) throws DataSourceException;

	/**
	 * Puts the footer row of a group into the footer information.
	 * @param group group index
	 * @param info the footer information to fill
	 * @throws DataSourceException if the row cannot be read
	 */
	public void bindFooter(int group, FooterInfo info) throws DataSourceException;

	/**
	 * Selects a row.
	 * @param group group index
	 * @param rowIndex row index within the group, -1 for the header or footer
	 */
	public void select(int group, int rowIndex);
}
