package com.telrebex.common.toolkit.bl.datasource;

/**
 * An iterator for DataRows.  Assuming the DataView defines an ordering over the DataRows, a cursor will position itself
 * on an underlying DataRow.  It can then retrieve values from that row as necessary.
 */
public interface DataCursor
{
    /**
     * The view decides which rows the cursor visits and in what order. Unlike a row set, moving
     * the cursor returns only whether a row exists there, and new rows are created through the
     * cursor against this same view.
     */
    DataView getView() throws DataSourceException;

    /**
     * Position the cursor at the first row in this view.
     * @return <code>true</code> if and only if the view contains at least one row.
     */
    boolean first() throws DataSourceException;

    /**
     * Advance the cursor one row.
     * @return <code>true</code> if and only if the view contains a row immediately
     * following the current row.
     */
    boolean next() throws DataSourceException;

    /**
     * Return the cursor to the previous row.
     * @return <code>true</code> if and only if the view contains a row immediately
     * preceding the current row.
     */
    boolean previous() throws DataSourceException;

    /**
     * Permanently close the cursor.  After this call, no other methods can be invoked on this cursor.
     */
    void close() throws DataSourceException;

    /**
     * Create a new row for this cursor's DataView.
     */
    DataRow createRow() throws DataSourceException;
}
