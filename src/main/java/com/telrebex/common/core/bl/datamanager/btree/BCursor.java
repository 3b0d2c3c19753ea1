package com.telrebex.common.core.bl.datamanager.btree;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Simple cursor interface for accessing data managed by a B-Tree, independently of the concrete
 * implementation of the {@link BManager} interface.
 *
 * @see BTree
 */
public interface BCursor {

    /* ====================================================================================================
     * interface
     * ==================================================================================================== */

    /**
     * Returns true, if the next data element can be accessed, i.e. in case of the default data manager that does not garbage
     * collect data, if the next element is not 0.
     *
     * @return true if the next element is not 0.
     *
     * @throws DataSourceException A low level error occurred.
     */

    boolean hasNext() throws DataSourceException;

    /**
     * Returns true, if the previous data element can be accessed, i.e. in case of the default data manager that does not garbage
     * collect data, if the previous element is not 0.
     *
     * @return true if the previous element is not 0.
     *
     * @throws DataSourceException A low level error occurred.
     */

    boolean hasPrevious() throws DataSourceException;

    /**
     * Return the current position of a cursor. This position can be used to efficiently repoisition the cursor if the data below the cursor
     * position did not change.
     *
     * @return The current cursor position.
     */

    BCursor mark();

    /**
     * Retrieves the next data from the underlying b-tree location.
     *
     * @return The next data.
     *
     * @throws DataSourceException A low level error occurred.
     */

    int next() throws DataSourceException;

    /**
     * Gets the current data offset.
     *
     * @return The current data offset.
     */

    int offset();

    /**
     * Retrieves the previous data from the underlying b-tree location.
     *
     * @return The previous data.
     *
     * @throws DataSourceException A low level error occurred.
     */

    int previous() throws DataSourceException;
}
