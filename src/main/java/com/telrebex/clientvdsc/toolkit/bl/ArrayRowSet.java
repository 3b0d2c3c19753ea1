package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;

/**
 * A data row set implemented using an {@link Array array}.
 */
public class ArrayRowSet implements RandomAccessRowSet {
    /**
     * Modification count. Whenever the contents of this row set change in any way
     * (add/remove/clear operations), the modification count is incremented by one.
     * Used by derived row sets to determine if synchronization with the parent row set
     * is necessary.
     */
    int m_modificationCount;
    /**
     * -1 means the cursor sits before the first row, so the first next() returns row 0.
     */
    private int m_currentIndex = -1;
    private DataSource m_source;
    private DataObjectMetaData m_metadata;
    private Array m_array;

    /**
     * Constructor. Constructs an array-backed data row set belonging to the specified
     * data source.
     *
     * @param source the data source
     * @param metadata the metadata of the objects maintained by this row set
     */
    public ArrayRowSet(DataSource source, DataObjectMetaData metadata) {
        m_source = source;
        m_metadata = metadata;
        m_array = new Array();
    }

    /**
     * Returns the data source associated with this array-backed data row set.
     *   
     * @return the data source associated with this array-backed data row set
     */
    final DataSource getDataSource() {
        return m_source;
    }

    /**
     * Returns the metadata of the objects maintained by this data view.
     *
     * @return the metadata of the objects maintained by this data view
     */
    public final DataObjectMetaData getObjectMetaData() {
        return m_metadata;
    }

    /*
     * Inherited method description.
     * DataRowSet.getSortAttribute()
     */
    public DataAttribute getSortAttribute() {
        // subclasses handle sorting
        return null;
    }

    /*
     * Inherited method description.
     * DataRowSet.isSortAscending()
     */
    public boolean isSortAscending() {
        // subclasses handle sorting
        return false;
    }

    /*
     * Inherited method description.
     * DataRowSet.getConstraints()
     */
    public DataConstraint[] getConstraints() {
        // subclasses handle constraints
        return null;
    }

    /*
     * Inherited method description.
     * DataRowSet.first()
     */
    public final DataRow first() {
        m_currentIndex = 0;
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * DataRowSet.getRow()
     */
    public final DataRow getRow(int index) {
        // Out-of-range indexes, including -1, give null instead of throwing; the cursor methods
        // use this to signal either end.
        return (index >= 0 && index < m_array.size() ?
                (DataRow)m_array.getElement(index) : null);
    }

    /*
     * Inherited method description.
     * RandomAccessRowSet.getCurrentRow()
     */
    public final DataRow getCurrentRow() {
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * DataRowSet.getSize()
     */
    public final int getSize() {
        return m_array.size();
    }

    /*
     * Inherited method description.
     * DataCursor.next()
     */
    public final DataRow next() {
        // The index is not clamped: after running past the end, previous() keeps returning null
        // until it steps back into range.
        ++m_currentIndex;
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * RandomAccessRowSet.previous()
     */
    public final DataRow previous() {
        // From index 0 this moves to -1 and returns null, the same state as before the first row.
        --m_currentIndex;
        return getRow(m_currentIndex);
    }

    /*
     * Inherited method description.
     * DataCursor.close()
     */
    public final void close() {
    }

    /**
     * Destroys this array-backed data row set.
     */
    protected void Destroy() {
        // Only the references are dropped; the rows stay, so getRow() still works while
        // getDataSource() and getObjectMetaData() return null.
        m_source = null;
        m_metadata = null;
    }

    /**
     * Removes a data row from the row set.
     *
     * @param row the data row to be removed
     * @return <code>true</code> if the specified data row has been found and removed,
     *         <code>false</code> otherwise
     * @see #add(DataRow)
     * @see #clear()
     */
    public boolean remove(DataRow row) {
        boolean b;
        // A miss leaves the cursor and the modification count untouched, so derived row sets do
        // not rebuild.
        if (m_array.remove(row) >= 0) {
            // Every change resets the cursor and bumps the count; derived row sets compare this
            // count to decide whether to rebuild.
            m_currentIndex = -1;
            m_modificationCount++;
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Adds a data row to the row set.
     *
     * @param row the data row to be added
     * @see #remove(DataRow)
     * @see #clear()
     */
    public void add(DataRow row) {
        m_array.add(row);
        m_currentIndex = -1;
        m_modificationCount++;
    }

    /**
     * Adds a set of data rows to the row set.
     *
     * @param rowSet the set of data rows to be added
     * @see #remove(DataRow)
     * @see #clear()
     */
    public void add(ArrayRowSet rowSet) {
        // Counts as one modification however many rows are appended, even none.
        m_array.addAll(rowSet.m_array);
        m_currentIndex = -1;
        m_modificationCount++;
    }

    /**
     * Removes all data rows from the row set.
     *
     * @see #remove(DataRow)
     * @see #add(DataRow)
     */
    public void clear() {
        m_array.clear();
        m_currentIndex = -1;
        m_modificationCount++;
    }
}
