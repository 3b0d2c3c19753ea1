package com.telrebex.common.toolkit.bl.datasource;

/**
 * Marks the metadata of a pick list: a small object whose rows are offered as choices.
 */
public interface DataPickListMetaData extends DataObjectMetaData
{
}

// EOF
