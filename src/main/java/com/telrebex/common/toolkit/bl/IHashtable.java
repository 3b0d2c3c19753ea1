package com.telrebex.common.toolkit.bl;

/**
 * Object-keyed map of the platform. Neither keys nor values may be null.
 */
public interface IHashtable
{
	/** Returns the value stored under key, or null. */
	Object getItem(Object key);

	/** Stores value under key and returns the value it replaces, or null. */
	Object putItem(Object key, Object value);

	/** Removes key and returns its value, or null when it was absent. */
	Object remove(Object key);

	boolean containsKey(Object key);

	/** True when some key maps to a value equal to value. */
	boolean contains(Object value);

	IEnumeration keys();

	IEnumeration elements();

	int size();

	void clear();
}
