package com.telrebex.common.toolkit.bl.io;

/**
 * A connection that can be written.
 */
public interface OutputConnection extends Connection
{
	OutputStream openOutputStream() throws IOException;
}
