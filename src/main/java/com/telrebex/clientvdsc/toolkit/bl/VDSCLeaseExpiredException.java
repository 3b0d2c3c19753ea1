/*
 * DataSourceException that carries one fixed error code, set by its only constructor.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class VDSCLeaseExpiredException extends DataSourceException
{
	public VDSCLeaseExpiredException()
	{
		super(983084);
	}
}
