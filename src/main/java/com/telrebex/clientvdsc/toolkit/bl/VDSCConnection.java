/*
 * A connection that is both a DataSource and its own DataSourceMetaData. It exposes its
 * configuration and properties and its objects by index or by path. It also covers clearing and
 * validation, validation and lease times, auto-commit and commit, and closing with or without a
 * retain flag.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceMetaData;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;

public interface VDSCConnection extends DataSource, DataSourceMetaData
{
	public DataSourceMetaData getMetaData();

	public VDSCConfig getConfig();

	public Properties getProperties();

	public boolean hasData() throws DataSourceException;


	public VDSCObject getObject(int index);

	public VDSCObject getObject(String objectPath) throws DataSourceException;

	public int getObjectCount();


	public void clear() throws DataSourceException;

	/**
	 * checkStale is passed through to the implementation; validation can fail with
	 * DataSourceException.
	 */
	public void validate(boolean checkStale) throws DataSourceException;


	public long getValidationTime() throws DataSourceException;

	public long getLeaseExpirationTime() throws DataSourceException;


	/**
	 * Commit control lives on the connection, not on individual objects.
	 */
	public void setAutoCommit(boolean isAutoCommit) throws DataSourceException;

	public boolean getAutoCommit();

	public void commit() throws DataSourceException;


	public VDSCConnectionParameters getConnectionParameters();


	public long getLSD() throws DataSourceException;

	public long getCurrentTime() throws DataSourceException;


	/**
	 * One variant takes a retain flag and one takes no arguments; both may throw.
	 */
	public void close(boolean isRetained) throws DataSourceException;

	public void close() throws DataSourceException;
}
