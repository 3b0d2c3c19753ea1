package com.telrebex.common.toolkit.bl.datasource;

/**
 * The base interface for any class that implements both the DataView and the DataRowSet interfaces.
 * This interface defines the operations that can be applied to whole Tables; the DataRowSet deals only with DataRows.
 * 
 */
public interface DataObject
{
    /**
     * Create a <code>DataQuery</code> based on these parameters.
     */
    DataQuery createQuery(DataConstraint[] constraints, DataAttribute sortAttribute, boolean sortAscending) throws DataSourceException;

    /**
     * Create a <code>DataCursor</code> based on these parameters.
     */
    DataCursor createCursor(DataConstraint[] constraints, DataAttribute sortAttribute, boolean sortAscending)
        throws DataSourceException;

    /**
     * Return the meta-data for this object (table or view).
     */
    DataObjectMetaData getObjectMetaData() throws DataSourceException;
}
