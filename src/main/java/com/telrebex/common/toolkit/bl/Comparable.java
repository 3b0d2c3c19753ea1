package com.telrebex.common.toolkit.bl;

/**
 * An object with a natural order among objects of its kind.
 */
public interface Comparable
{
	/** Negative, 0 or positive as this comes before, with or after o. */
	int compareTo(Object o);
}
