package com.telrebex.common.toolkit.bl.datasource;

/**
 * A condition on the rows of a view. The kinds are told apart by their sub-interfaces
 * (attribute range, row filter, and, or).
 */
public interface DataConstraint
{
}

// EOF
