package com.telrebex.common.toolkit.bl.datasource.config;

/**
 * A data source configuration: its configured indices.
 */
public interface Config
{
    int getIndexCount();

    ConfigIndex getIndex(int index);
}
