package com.telrebex.android.core.platform.socket;

import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.platform.PeekableInputStream;
import com.telrebex.common.core.platform.ThreadedSelectorImpl;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * The Android selector: one watching thread per socket, which waits for the next byte of the
 * socket's input (without taking it) and then reports that data can be read.
 */
public final class SelectorImpl extends ThreadedSelectorImpl
{
    public SelectorImpl(ILog log)
    {
        super(log);
    }

    /**
     * Peeks at the input of a SocketConnectionImpl; other connections as the base class does.
     */
    protected int waitUntilCanReceive(SocketConnection connection) throws IOException, com.telrebex.common.toolkit.bl.InterruptedException
    {
        if (connection instanceof SocketConnectionImpl)
        {
            PeekableInputStream in = ((SocketConnectionImpl)connection).getInputStream();
            // closed (its input dropped): nothing more comes, which ends the watching thread
            // (a null here made it spin, logging the NullPointerException, forever)
            return in == null ? -1 : in.peek();
        }
        return super.waitUntilCanReceive(connection);
    }
}
