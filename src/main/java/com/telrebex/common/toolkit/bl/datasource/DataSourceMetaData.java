package com.telrebex.common.toolkit.bl.datasource;

/**
 * The meta-data of every object a data source holds.
 */
public interface DataSourceMetaData
{
    int getObjectMetaDataCount() throws DataSourceException;

    DataObjectMetaData getObjectMetaData(int index) throws DataSourceException;

    DataObjectMetaData getObjectMetaData(String name) throws DataSourceException;
}

// EOF
