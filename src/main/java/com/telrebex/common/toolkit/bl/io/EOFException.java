package com.telrebex.common.toolkit.bl.io;

/**
 * The stream ended before the expected data.
 */
public class EOFException extends IOException
{
	public EOFException()
	{
		super("End of stream");
	}
}
