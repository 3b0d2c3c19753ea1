package com.telrebex.common.toolkit.bl.vrpc;

import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The description of one VRPC: its input and output objects, in the order they travel on the
 * wire.
 */
public interface VRPCMetaData
{
	public String getName();

	public int getInputObjectMetaDataCount();

	public DataObjectMetaData getInputObjectMetaData(int index);

	/**
	 * @exception DataSourceException if there is no input object of that name
	 */
	public DataObjectMetaData getInputObjectMetaData(String name) throws DataSourceException;

	public int getOutputObjectMetaDataCount();

	public DataObjectMetaData getOutputObjectMetaData(int index);

	/**
	 * @exception DataSourceException if there is no output object of that name
	 */
	public DataObjectMetaData getOutputObjectMetaData(String name) throws DataSourceException;
}
