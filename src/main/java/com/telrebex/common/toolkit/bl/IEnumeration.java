package com.telrebex.common.toolkit.bl;

/**
 * Walks the elements of a platform collection once, in the collection's order.
 */
public interface IEnumeration
{
	boolean hasMoreElements();

	/** Throws java.util.NoSuchElementException when no element is left. */
	Object nextElement();
}
