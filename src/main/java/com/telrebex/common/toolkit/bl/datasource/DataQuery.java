package com.telrebex.common.toolkit.bl.datasource;

/**
 * This interface defines a query on a single Table.  A query can be bound to a visual representation, can be refreshed,
 * and can be registered for notification when its contents are altered.
 */
public interface DataQuery
{
    /**
     * Return the view this query is based on.
     */
    DataView getView();

    /**
     * Return the DataSource which created this query.
     */
    DataSource getDataSource();

    /**
     * Return a <code>DataRowSet</code> containing the contents of this query.  A <code>DataRowSet</code> is a
     * read-only container of <code>DataRow</code>s sorted according to the view parameters/visual appearance of
     * this <code>DataQuery</code>.
     *
     * Any changes which affect the contents of the <code>DataQuery</code> are reflected in
     * any new <code>DataRowSet</code>s returned by future calls to this method.
     */
    DataRowSet getRowSet() throws DataSourceException;

    /**
     * Permanently close the query.  References to the query should be removed.  This method will remove itself from all
     * QueryGroups and the Database.
     */
    void close() throws DataSourceException;

    /**
     * Return the meta-data for this table.
     */
    DataObjectMetaData getObjectMetaData() throws DataSourceException;
}

// EOF
