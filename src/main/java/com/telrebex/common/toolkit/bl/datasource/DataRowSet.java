package com.telrebex.common.toolkit.bl.datasource;

/**
 * This interface defines an iteration over a set of DataRows retrieved from a single table.  The contents of this
 * RowSet are stable; i.e. they are immutable and completely accessible at any given time.  An iterator maintains a current
 * cell which can be repositioned in a manner similar to a JDBC ResultSet supporting SCROLL_INSENSITIVE and
 * CONCUR_READ_ONLY.
 */
public interface DataRowSet extends DataView
{
    /**
     * Position the cursor at the first row in this view.
     * @return the first <code>DataRow</code>, or <code>null</code> if there are no rows in the
     * view.
     */
    DataRow first() throws DataSourceException;

    /**
     * Advance the cursor one row.  If successful, this call makes the following row available via `getCurrentRow`.
     * @return the next <code>DataRow</code> if any, else <code>null</code>.
     */
    DataRow next() throws DataSourceException;

    /**
     * Return the cursor to the previous row.  If successful, this call makes the preceding row available via
     * `getCurrentRow`.
     * @return the previous <code>DataRow</code> if any, else <code>null</code>.
     */
    DataRow previous() throws DataSourceException;

    /**
     * Return the current row.
     * @return the current <code>DataRow</code>, or <code>null</code> if the cursor is unpositioned (either before the
     * first `next`, after the last `next`, or before the first `previous`.
     */
    DataRow getCurrentRow() throws DataSourceException;

    /**
     * Permanently close the row set.  After this call, no other methods can be invoked on this row set.
     */
    void close() throws DataSourceException;

    /**
     * Return the number of rows in this view.
     */
    int getSize() throws DataSourceException;

    /**
     * Return the meta-data for this object (table or view).
     */
    DataObjectMetaData getObjectMetaData() throws DataSourceException;
}

// EOF
