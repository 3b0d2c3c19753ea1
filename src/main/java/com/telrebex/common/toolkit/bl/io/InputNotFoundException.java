package com.telrebex.common.toolkit.bl.io;

/**
 * The input a connection names does not exist (missing file or resource).
 */
public class InputNotFoundException extends IOException
{
	public InputNotFoundException(String name)
	{
		super("Input not found: " + name);
	}
}
