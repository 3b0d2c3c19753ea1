package com.telrebex.common.toolkit.bl.io;

/**
 * A connection that can be read.
 */
public interface InputConnection extends Connection
{
	/** Opens the input; InputNotFoundException when it does not exist. */
	InputStream openInputStream() throws IOException;
}
