package com.telrebex.common.toolkit.bl.datasource;

/**
 * A row matches when it matches at least one constraint of the list.
 */
public interface DataOrConstraint extends DataConstraint, DataConstraints
{
}

// EOF
