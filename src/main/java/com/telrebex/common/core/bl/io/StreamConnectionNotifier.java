package com.telrebex.common.core.bl.io;

import com.telrebex.common.core.bl.comm.packet.DevicePushInfo;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.SelectableConnection;
import com.telrebex.common.toolkit.bl.io.StreamConnection;

/**
 * A listening end point for native push: the server connects to it to ask the client to
 * reconnect a session. A selector reports an incoming connection (activity 8).
 */
public interface StreamConnectionNotifier extends SelectableConnection
{
    /**
     * Waits for the next incoming connection and returns it.
     */
    StreamConnection acceptAndOpen() throws IOException;

    /**
     * The session type that sessions made while listening here tell the server.
     */
    byte getSessionType();

    /**
     * How the server reaches this end point, sent in the START packet.
     */
    DevicePushInfo getDevicePushInfo() throws IOException;
}
