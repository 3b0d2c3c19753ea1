package com.telrebex.common.core.bl;

import com.telrebex.common.toolkit.bl.Comparable;
import com.telrebex.common.toolkit.bl.ComparableComparator;

/**
 * The ComparableComparator: o1.compareTo(o2), with null before any object.
 */
public final class ComparableComparatorImpl extends ComparableComparator
{
	private static final ComparableComparatorImpl s_instance = new ComparableComparatorImpl();

	private ComparableComparatorImpl()
	{
	}

	public static ComparableComparatorImpl getInstance()
	{
		return s_instance;
	}

	/** ClassCastException when a non-null argument is not a Comparable. */
	public int compare(Object o1, Object o2)
	{
		if(o1 == null)
		{
			return o2 == null ? 0 : -1;
		}
		if(o2 == null)
		{
			return 1;
		}
		return ((Comparable)o1).compareTo(o2);
	}
}
