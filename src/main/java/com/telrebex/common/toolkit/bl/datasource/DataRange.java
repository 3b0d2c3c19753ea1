package com.telrebex.common.toolkit.bl.datasource;

/**
 * A range of values. A null bound is open; a String bound is decoded with the attribute's type.
 */
public interface DataRange
{
    Object getMinValue();

    Object getMaxValue();

    boolean isMinIncluded();

    boolean isMaxIncluded();
}

// EOF
