package com.telrebex.common.toolkit.bl;

/**
 * Growable list of the platform.
 */
public interface IVector
{
	void addElement(Object element);

	/** Throws an index exception when index is not below size(). */
	Object elementAt(int index);

	/** Removes the first element equal to element; false when there was none. */
	boolean removeElement(Object element);

	int size();
}
