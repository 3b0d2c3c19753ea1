package com.telrebex.common.toolkit.bl.datasource;

/**
 * The description of one attribute (column) of a data object.
 */
public interface DataAttribute
{
    /**
     * Return the meta-data of the object this attribute belongs to.
     */
    DataObjectMetaData getObjectMetaData() throws DataSourceException;

    /**
     * Return the attribute's name, qualified by its object's name ("Object.attribute").
     */
    String getName();

    String getDisplayName() throws DataSourceException;

    boolean isHidden() throws DataSourceException;

    boolean isNullable() throws DataSourceException;

    boolean isModifiable() throws DataSourceException;

    DataType getType() throws DataSourceException;

    /**
     * Return the default value, or <code>null</code> if there is none.
     */
    String getDefault() throws DataSourceException;
}

// EOF
