package com.telrebex.common.toolkit.bl;

/**
 * Map keyed by int. Values may not be null.
 */
public interface IntHashtable
{
	Object getItem(int key);

	/** Stores value under key and returns the value it replaces, or null. */
	Object putItem(int key, Object value);

	/** Removes key and returns its value, or null when it was absent. */
	Object remove(int key);

	boolean containsKey(int key);

	IEnumeration elements();

	int size();

	boolean isEmpty();

	void clear();
}
