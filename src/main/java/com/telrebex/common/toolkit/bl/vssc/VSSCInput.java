package com.telrebex.common.toolkit.bl.vssc;

import com.telrebex.clientvdsc.toolkit.bl.vssc.ClientVSSC;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The input rows of one VSSC invocation.
 */
public interface VSSCInput
{
	public ClientVSSC getVSSC() throws DataSourceException;
}
