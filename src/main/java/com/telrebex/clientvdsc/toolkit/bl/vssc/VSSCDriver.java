package com.telrebex.clientvdsc.toolkit.bl.vssc;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Gives access to the VSSCs of one project.
 */
public interface VSSCDriver
{
	/**
	 * Returns the VSSC with the given name; the same object on every call.
	 */
	public ClientVSSC getVSSC(String name) throws DataSourceException;
}
