package com.telrebex.client.core.bl.vdsc;

import com.telrebex.clientvdsc.core.bl.MainConnection;
import com.telrebex.common.core.bl.datasource.config.ConfigImpl;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The client's main connection to a local VDSC store, over the data manager and log of its
 * connection parameters. Its data may only be used while the lease the server granted lasts.
 */
public final class ClientMainConnection extends MainConnection
{
	public ClientMainConnection(ConfigImpl config, Properties properties, boolean fdr, ClientConnectionParameters parameters) throws DataSourceException
	{
		super(parameters.getLog(), parameters.getDataManager(), config, properties, fdr, parameters);
	}

	/**
	 * A lease expiration time of 0 means no lease was granted yet and does not expire.
	 */
	protected void checkIfLeaseExpired() throws DataSourceException
	{
		long expiration = getLeaseExpirationTime();
		if (expiration > 0 && Platform.getCurrentTime() > expiration)
		{
			throw new DataSourceException(ErrorCodes.ERR_VDSC_EXPIRED_LEASE);
		}
	}
}
