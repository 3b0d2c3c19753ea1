/*
 * Describes one VSSC's input and output objects, each reachable by position in wire order or by
 * name; the counts bound the valid positions.
 */
package com.telrebex.common.toolkit.bl.vssc;

import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The description of one VSSC: its input and output objects, in wire order.
 */
public interface VSSCMetaData
{
	public String getName();

	public int getInputObjectMetaDataCount();

	public DataObjectMetaData getInputObjectMetaData(int index);

	/**
	 * Name lookups may throw DataSourceException.
	 */
	public DataObjectMetaData getInputObjectMetaData(String name) throws DataSourceException;

	public int getOutputObjectMetaDataCount();

	public DataObjectMetaData getOutputObjectMetaData(int index);

	public DataObjectMetaData getOutputObjectMetaData(String name) throws DataSourceException;
}
