package com.telrebex.common.toolkit.bl;

/**
 * An argument outside what the method accepts. Unchecked.
 */
public class IllegalArgumentException extends RuntimeException
{
	public IllegalArgumentException()
	{
		super();
	}

	public IllegalArgumentException(String message)
	{
		super(message);
	}
}
