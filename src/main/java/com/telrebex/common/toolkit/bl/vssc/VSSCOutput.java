package com.telrebex.common.toolkit.bl.vssc;

import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Row sets by object position (metadata order).
 */
public interface VSSCOutput
{
	public DataRowSet getRowSet(int index) throws DataSourceException;
}
