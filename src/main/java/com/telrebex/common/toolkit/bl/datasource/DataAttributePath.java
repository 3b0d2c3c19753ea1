package com.telrebex.common.toolkit.bl.datasource;

/**
 * A collection of attribute names (each a DataAttribute), rooted at a particular table.  Object or List attributes in the
 * path are not dereferenced, only their names are saved.
 *
 */
public interface DataAttributePath
{
    /**
     * Number of attribute names in the path, counted from the root table.
     */
    int getPathLength();

    String getAttributeName();

    String getPathElement(int i);

    // Return the attribute at the end of the path
    DataAttribute getAttribute();
}
