package com.telrebex.common.toolkit.bl.datasource;

/**
 * A constraint that decides row by row.
 */
public interface DataRowFilter extends DataConstraint
{
    /**
     * Return <code>true</code> if the row passes the filter.
     */
    boolean accept(DataRow row) throws DataSourceException;
}

// EOF
