package com.telrebex.common.toolkit.bl.io;

/**
 * A GCF-style connection to a file, resource or socket.
 */
public interface Connection
{
	void close() throws IOException;
}
