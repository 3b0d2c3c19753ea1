/*
 * Client-side CMBufferedSocket. All framing stays in the superclass; the only override is the
 * buffer factory, which returns a plain CMByteBuffer of the requested length.
 */
package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.CMBufferedSocket;
import com.telrebex.common.core.bl.comm.CMByteBuffer;
import com.telrebex.common.core.bl.comm.CMLengthEncode;
import com.telrebex.common.core.bl.comm.CMSocket;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The framed packet channel of a client session over a ClientCMSocket.
 */
final class ClientCMBufferedSocket extends CMBufferedSocket
{
    ClientCMBufferedSocket(WrapperLog log, CMSocket sock, CMLengthEncode lenEncode)
    {
        super(log, sock, lenEncode);
    }

    protected CMByteBuffer createCMByteBuffer(int length)
    {
        return new CMByteBuffer(length);
    }
}
