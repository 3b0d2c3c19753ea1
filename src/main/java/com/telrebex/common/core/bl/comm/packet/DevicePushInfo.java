package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Where the server reaches a client that listens for native push (host and port), sent in the
 * START packet. Clients without native push send none.
 */
public final class DevicePushInfo
{
    private final String m_host;
    private final int m_port;

    public DevicePushInfo(String host, int port)
    {
        m_host = host;
        m_port = port;
    }

    public int getPort()
    {
        return m_port;
    }

    public void encode(EncodableOutput out) throws IOException
    {
        out.encodeString(m_host);
        out.encodeInt(m_port);
    }

    public static DevicePushInfo decode(EncodableInput in) throws IOException
    {
        final String host = in.decodeString();
        return new DevicePushInfo(host, in.decodeInt());
    }

    public String toString()
    {
        return m_host + ":" + m_port;
    }
}
