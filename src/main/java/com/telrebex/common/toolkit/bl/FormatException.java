package com.telrebex.common.toolkit.bl;

/**
 * Text that cannot be read as the requested value (number, boolean, Base64). Unchecked.
 */
public class FormatException extends RuntimeException
{
	public FormatException(String message)
	{
		super(message);
	}
}
