package com.telrebex.common.toolkit.bl.datasource;

/**
 * An event of a data source; its type says what changed.
 */
public class DataSourceEvent
{
    private final DataSourceEventType m_type;

    public DataSourceEvent(DataSourceEventType type)
    {
        m_type = type;
    }

    public final DataSourceEventType getType()
    {
        return m_type;
    }
}

// EOF
