package com.telrebex.common.core.bl.datamanager.btree;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The comparator interface which must be implemented by all B-Tree implementations. Different implementations
 * of this compare method allow to the B-Tree for custom operations like variable key length etc.
 */
public interface BTreeComparator {

    /* ====================================================================================================
     * interface
     * ==================================================================================================== */

    /**
     * The compratigor callback interface for B-Tree iterations
     *
     * @param keydata the variable keydata offset referenced by the B-Tree element
     * @param value the external value for finding B-Tree elements, may be null
     * @param mode the current comparison mode, may be ignored
     *
     * @return -1: data < value, 0: data == value, +1: data > value
     *
     * @throws DataSourceException A low level error occurred.
     */

    int compare (int keydata, Object value, int mode) throws DataSourceException;
}
