package com.telrebex.common.toolkit.bl.io;

/**
 * Gives access to the byte array that backs a stream.
 */
public interface ByteArraySource
{
	byte[] getBacking();
}
