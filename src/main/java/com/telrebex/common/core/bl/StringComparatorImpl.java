/*
 * Orders objects by their Platform.toString text using String.compareTo, with null before any
 * non-null, through one shared instance used by all callers.
 */
package com.telrebex.common.core.bl;

import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.platform.Platform;

public final class StringComparatorImpl implements Comparator, Persistable
{
	private static StringComparatorImpl s_instance = new StringComparatorImpl();

	private StringComparatorImpl(){}

	public static StringComparatorImpl getInstance(){return s_instance;}

	public int compare(Object object1, Object object2)
	{
		if(object1 == object2)
		{
			return 0;
		}
		else if(object1 == null && object2 != null)
		{
			return -1;
		}
		else if(object1 != null && object2 == null)
		{
			return 1;
		}
		else
		{
			String s1 = Platform.toString(object1);
			String s2 = Platform.toString(object2);

			// A null text from Platform.toString is handled like a null object: it sorts first.
			return s1 == null ?
				s2 == null ? 0 : -1 : // either equal or null is less
				s2 == null? +1 : s1.compareTo(s2);
		}
	}
}
