package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * A framed packet channel to the peer: each packet is a length followed by its bytes.
 */
public interface CMChannel
{
    /**
     * Reads what is available. Returns -1 when the peer has closed the channel, 0 when no complete
     * packet has arrived yet, and otherwise the length of the packet now held by getReceived().
     */
    int receive() throws CMException;

    /**
     * The packet completed by the last receive(); each packet can be taken once.
     */
    byte[] getReceived() throws CMException;

    /**
     * Where packets are written (length first, then the bytes); null once closed.
     */
    OutputStream getOutputStream() throws CMException;

    void close();
}
