package com.telrebex.common.toolkit.bl.datasource;

/**
 * A list of constraints.
 */
public interface DataConstraints
{
    int getConstraintCount();

    DataConstraint getConstraint(int index);
}

// EOF
