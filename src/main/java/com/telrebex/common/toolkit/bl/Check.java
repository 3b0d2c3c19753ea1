package com.telrebex.common.toolkit.bl;

/**
 * Argument checks that throw IllegalArgumentException.
 */
public final class Check
{
	private Check()
	{
	}

	/** Returns value; IllegalArgumentException with message when it is null. */
	public static Object notNull(Object value, String message)
	{
		if(value == null)
		{
			throw new IllegalArgumentException(message);
		}
		return value;
	}

	/** IllegalArgumentException when condition is false. */
	public static void isTrue(boolean condition)
	{
		if(!condition)
		{
			throw new IllegalArgumentException("Check failed");
		}
	}
}
