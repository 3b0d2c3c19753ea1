package com.telrebex.common.toolkit.bl;

/**
 * An array index outside 0..size-1. Unchecked.
 */
public class ArrayIndexOutOfBoundsException extends IndexOutOfBoundsException
{
	public ArrayIndexOutOfBoundsException(int index)
	{
		super("Array index out of range: " + index);
	}
}
