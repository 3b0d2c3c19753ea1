package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * The byte transport under a CMBufferedSocket.
 */
public interface CMSocket
{
    /**
     * Reads into the buffer from its position up to its limit and moves the position past the
     * bytes read. Returns the count read, 0 when nothing was read, -1 when the peer has closed.
     */
    int receive(CMByteBuffer bytes) throws CMException;

    OutputStream getOutputStream() throws CMException;

    void close();
}
