package com.telrebex.clientvdsc.toolkit.bl.vssc;

import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;

/**
 * One server-side call of a VSSC driver.
 */
public interface ClientVSSC extends DataSource
{
	public String getName() throws DataSourceException;

	public VSSCMetaData getMetaData();

	/**
	 * Returns a new, empty input for this VSSC.
	 */
	public VSSCInput getInput() throws DataSourceException;
}
