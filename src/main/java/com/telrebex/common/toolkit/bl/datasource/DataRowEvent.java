package com.telrebex.common.toolkit.bl.datasource;

/**
 * A row was added, modified or deleted. The row itself is null for a deleted row.
 */
public class DataRowEvent extends DataSourceEvent
{
    private final DataObjectMetaData m_metaData;
    private final String m_keyString;

    public DataRowEvent(DataSourceEventType type, DataObjectMetaData metaData, String keyString, DataRow row)
    {
        super(type);
        m_metaData = metaData;
        m_keyString = keyString;
    }

    public final DataObjectMetaData getObjectMetaData()
    {
        return m_metaData;
    }

    public final String getKeyString()
    {
        return m_keyString;
    }
}

// EOF
