package com.telrebex.common.toolkit.bl.datasource;

/**
 * A row matches when it matches every constraint of the list.
 */
public interface DataAndConstraint extends DataConstraint, DataConstraints
{
}

// EOF
