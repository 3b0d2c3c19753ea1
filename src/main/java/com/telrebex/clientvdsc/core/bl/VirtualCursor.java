/*
 * Base for the cursors that walk a virtual object: it keeps the data source and object metadata
 * and gives subclasses two ways to build a VirtualRow, from one DataRow per joined part or from a
 * count. Subclasses supply positioning, where VirtualJoinCursor treats a false result as running
 * off the end, plus row creation and sort handling.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public abstract class VirtualCursor {

    private DataSource m_source;
    private DataObjectMetaData m_objectMetaData;

    VirtualCursor(DataSource source, DataObjectMetaData objectMetaData)
    {
        m_source = source;
        m_objectMetaData = objectMetaData;
    }

    void error() throws DataSourceException
    {
        // Always throws, with a fixed code and no message.
        throw new DataSourceException(983053);
    }

    final DataSource getSource()
    {
        return m_source;
    }

    final DataObjectMetaData getObjectMetaData()
    {
        return m_objectMetaData;
    }

    VirtualRow createVirtualRow(DataRow[] rows) throws DataSourceException
    {
        return new VirtualRow(m_source, m_objectMetaData, rows);
    }

    VirtualRow createVirtualRow(int count) throws DataSourceException
    {
        return new VirtualRow(m_objectMetaData, count);
    }

    abstract ValueDataRow createRow() throws DataSourceException;

    abstract boolean first() throws DataSourceException;
    abstract boolean next() throws DataSourceException;
    abstract boolean previous() throws DataSourceException;

    abstract DataAttribute getSortAttribute() throws DataSourceException;
    abstract boolean isSortAscending();

    /**
     * VirtualJoinCursor returns false here when the requested sort cannot be applied.
     */
    public abstract boolean setSortAttribute(DataAttribute sortAttribute, boolean ascending) throws DataSourceException;

}
