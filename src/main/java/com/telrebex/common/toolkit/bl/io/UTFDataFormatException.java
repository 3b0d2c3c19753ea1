package com.telrebex.common.toolkit.bl.io;

/**
 * Bytes that are not valid modified UTF-8.
 */
public class UTFDataFormatException extends IOException
{
	public UTFDataFormatException()
	{
		super("Malformed UTF-8 data");
	}
}
