/*
 * A row set that can move to a row by key and test whether the current row, or a given row, is
 * first or last.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public interface VDSCRowSet extends DataRowSet
{
	public boolean moveTo(String key) throws DataSourceException;

	public boolean isFirst() throws DataSourceException;

	public boolean isFirst(DataRow row);

	public boolean isLast() throws DataSourceException;

	public boolean isLast(DataRow row);
}
