package com.telrebex.common.toolkit.bl.datasource;

/**
 * The contents of a row set changed.
 */
public class DataRowSetEvent extends DataSourceEvent
{
    private final DataRowSet m_rowSet;

    public DataRowSetEvent(DataRowSet rowSet)
    {
        super(DataSourceEventType.ROW_SET_CHANGED);
        m_rowSet = rowSet;
    }

    public final DataRowSet getRowSet()
    {
        return m_rowSet;
    }
}

// EOF
