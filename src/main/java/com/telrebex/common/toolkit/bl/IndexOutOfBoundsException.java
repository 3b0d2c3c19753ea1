package com.telrebex.common.toolkit.bl;

/**
 * An index outside its range. Unchecked.
 */
public class IndexOutOfBoundsException extends RuntimeException
{
	public IndexOutOfBoundsException()
	{
		super();
	}

	public IndexOutOfBoundsException(String message)
	{
		super(message);
	}
}
