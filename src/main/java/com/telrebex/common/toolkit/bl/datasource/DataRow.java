package com.telrebex.common.toolkit.bl.datasource;

/**
 * One row of a data object. Values are read and written as strings, by attribute index or by
 * attribute name; updates stay pending until they are applied or cancelled.
 */
public interface DataRow
{
    /**
     * Return the meta-data of the object (table or view) this row belongs to.
     */
    DataObjectMetaData getObjectMetaData() throws DataSourceException;

    /**
     * Return the value of the object's key attribute in this row.
     */
    String getKeyString() throws DataSourceException;

    boolean isNull(int index) throws DataSourceException;

    boolean isNull(String name) throws DataSourceException;

    String getString(int index) throws DataSourceException;

    String getString(String name) throws DataSourceException;

    void updateNull(int index) throws DataSourceException;

    void updateNull(String name) throws DataSourceException;

    void updateString(int index, String value) throws DataSourceException;

    void updateString(String name, String value) throws DataSourceException;

    /**
     * Return <code>true</code> if the attribute's value was changed since the last applyUpdates.
     */
    boolean isUpdated(int index) throws DataSourceException;

    boolean isUpdated(String name) throws DataSourceException;

    /**
     * Return <code>true</code> if any attribute's value was changed since the last applyUpdates.
     */
    boolean isUpdated() throws DataSourceException;

    /**
     * Make the pending values the row's values.
     */
    void applyUpdates() throws DataSourceException;

    /**
     * Drop the pending values.
     */
    void cancelUpdates() throws DataSourceException;

    /**
     * Remove the row from its object.
     */
    void delete() throws DataSourceException;

    boolean isDeleted() throws DataSourceException;
}

// EOF
