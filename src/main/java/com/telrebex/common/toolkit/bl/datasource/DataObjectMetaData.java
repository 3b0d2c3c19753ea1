package com.telrebex.common.toolkit.bl.datasource;

/**
 * The description of a data object (table or view): its attributes, key attribute and links.
 */
public interface DataObjectMetaData
{
    String getName() throws DataSourceException;

    String getDisplayName() throws DataSourceException;

    int getAttributeCount() throws DataSourceException;

    DataAttribute getAttribute(int index) throws DataSourceException;

    /**
     * Return the attribute with the given name, or <code>null</code> if there is none.
     */
    DataAttribute getAttribute(String name) throws DataSourceException;

    DataAttribute getKeyAttribute() throws DataSourceException;

    int getLinkCount() throws DataSourceException;

    DataLink getLink(int index) throws DataSourceException;
}

// EOF
