package com.telrebex.common.toolkit.bl;

/**
 * Orders objects that implement Comparable by their compareTo. Null comes before any object.
 */
public abstract class ComparableComparator implements Comparator
{
	protected ComparableComparator()
	{
	}

	/** The shared instance. */
	public static Comparator getInstance()
	{
		return com.telrebex.common.core.bl.ComparableComparatorImpl.getInstance();
	}
}
