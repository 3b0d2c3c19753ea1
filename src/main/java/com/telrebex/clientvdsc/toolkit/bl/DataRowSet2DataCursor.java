package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * Converts a data row set to a data cursor.
 *
 * @see DataView
 * @see DataCursor
 */
public class DataRowSet2DataCursor implements DataCursor {
    private DataRowSet m_rowSet;
    private DataRow m_current;

    public DataRowSet2DataCursor(DataRowSet rowSet) {
        m_rowSet = rowSet;
    }

    /*
     * Inherited method description.
     * DataCursor.createRow()
     */
    public DataRow createRow() {
        // Returns the current row itself, not a new one; null before first() has been called.
        return m_current;
    }

    /*
     * Inherited method description.
     * DataCursor.first()
     */
    public boolean first() throws DataSourceException {
        // Unlike next() and previous(), this overwrites the current row, with null on an empty
        // set.
        m_current = m_rowSet.first();
        return m_current != null;
    }

    /*
     * Inherited method description.
     * DataCursor.next()
     */
    public boolean next() throws DataSourceException {
        DataRow row = m_rowSet.next();
        if (row != null) {
            // On reaching either end the last valid row stays current.
            m_current = row;
        }
        return row != null;
    }

    /*
     * Inherited method description.
     * DataCursor.previous()
     */
    public boolean previous() throws DataSourceException {
        DataRow row = m_rowSet.previous();
        if (row != null) {
            m_current = row;
        }
        return row != null;
    }

    /*
     * Inherited method description.
     * DataCursor.close()
     */
    public void close() throws DataSourceException {
        m_rowSet.close();
    }

    /*
     * Inherited method description.
     * DataCursor.getView()
     */
    public DataView getView() {
        return m_rowSet;
    }
}
