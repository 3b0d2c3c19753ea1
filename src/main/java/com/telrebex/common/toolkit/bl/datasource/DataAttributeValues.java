package com.telrebex.common.toolkit.bl.datasource;

/**
 * The distinct values one attribute takes in the rows that pass a set of constraints.
 */
public interface DataAttributeValues
{
    /**
     * Return the values, sorted by the attribute's type and without duplicates.
     */
    Object[] getValues() throws DataSourceException;
}

// EOF
