package com.telrebex.common.toolkit.bl;

/**
 * Orders two objects: negative when o1 comes first, 0 when equal, positive when o2 comes first.
 */
public interface Comparator
{
	int compare(Object o1, Object o2);
}
