package com.telrebex.common.toolkit.bl.datasource;

/**
 * This interface defines a view on the data in a Table.  A view is described by its sort attribute and the constraints
 * applied to its data.
 *
 */
public interface DataView
{
    /**
     * Return the sort attribute of this database view.
     */
    DataAttribute getSortAttribute() throws DataSourceException;

    /**
     * Return a value indicating whether this view is ascending (true) or descending (false).
     */
    boolean isSortAscending();

    /**
     * Return an array of all constraints applied to the data in this Table.
     */
    DataConstraint[] getConstraints();
}

// EOF
