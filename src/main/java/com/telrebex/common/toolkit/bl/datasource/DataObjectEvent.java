package com.telrebex.common.toolkit.bl.datasource;

/**
 * Some rows of an object changed, without telling which.
 */
public class DataObjectEvent extends DataSourceEvent
{
    private final DataObjectMetaData m_metaData;

    public DataObjectEvent(DataObjectMetaData metaData)
    {
        super(DataSourceEventType.OBJECT_CHANGED);
        m_metaData = metaData;
    }

    public final DataObjectMetaData getObjectMetaData()
    {
        return m_metaData;
    }
}

// EOF
