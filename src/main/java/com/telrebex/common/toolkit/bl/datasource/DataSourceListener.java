package com.telrebex.common.toolkit.bl.datasource;

/**
 * Receives the change events of a data source.
 */
public interface DataSourceListener
{
    void dataChanged(DataSource source, DataSourceEvent event);
}

// EOF
