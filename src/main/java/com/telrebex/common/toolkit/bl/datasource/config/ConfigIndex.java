package com.telrebex.common.toolkit.bl.datasource.config;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Positions 0 to getAttributeCount() - 1 are shared by getAttribute and isAscending, so each
 * indexed attribute carries its own sort direction and one index can mix ascending and descending
 * parts.
 */
public interface ConfigIndex
{
    /**
     * the name of the index
     *
     * @return the name used to index the table; format table.attrib[,tabl2.attr2][cc|ci]
     *
     * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException
     */
    String getName()
        throws DataSourceException;

    /**
     * the object meta data of the index
     *
     * @return the meta data of the object being indexed
     *
     * @throws DataSourceException if the meta data is not available
     */
    DataObjectMetaData getObjectMetaData()
        throws DataSourceException;

    /**
     * the number of attributes associated with the index.
     *
     * @return the number of attributes associated with the index.
     */
    int getAttributeCount();

    /**
     * the attribute at index.
     *
     * @param index index of the attribute to get. May not be greater than the attribute count.
     *
     * @return DataAttribute the attribute at index.
     *
     * @throws DataSourceException if something goes wrong or an implementation error occurs.
     */
    DataAttribute getAttribute(int index)
        throws DataSourceException;

    /**
     * the sort order of the attribute at the index.
     *
     * @param index index of the attribute. May not be greater than the attribute count.
     *
     * @return <code>true</code> if the index is sorted ascending, <code>false</code> otherwise.
     *
     * @throws DataSourceException if something goes wrong or an implementation error occurs.
     */
    boolean isAscending(int index)
        throws DataSourceException;
}
