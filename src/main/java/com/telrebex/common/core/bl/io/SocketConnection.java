package com.telrebex.common.core.bl.io;

import com.telrebex.common.toolkit.bl.io.SelectableConnection;
import com.telrebex.common.toolkit.bl.io.StreamConnection;

/**
 * A TCP connection that a selector can watch for incoming data.
 */
public interface SocketConnection extends StreamConnection, SelectableConnection
{
}
