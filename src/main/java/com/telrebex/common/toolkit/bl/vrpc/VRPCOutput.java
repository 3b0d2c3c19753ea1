package com.telrebex.common.toolkit.bl.vrpc;

import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Row sets by object position (metadata order).
 */
public interface VRPCOutput
{
	/**
	 * Returns the row set of the object at the given position.
	 */
	public DataRowSet getRowSet(int index) throws DataSourceException;
}
