package com.telrebex.common.toolkit.bl.io;

/**
 * A connection that can be read and written.
 */
public interface StreamConnection extends InputConnection, OutputConnection
{
}
