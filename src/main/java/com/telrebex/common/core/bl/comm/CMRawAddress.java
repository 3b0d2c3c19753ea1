package com.telrebex.common.core.bl.comm;

/**
 * The network address of a server: host name and TCP port.
 */
public final class CMRawAddress
{
    private final String m_host;
    private final int m_port;

    public CMRawAddress(String host, int port)
    {
        m_host = host;
        m_port = port;
    }

    public String getHostName()
    {
        return m_host;
    }

    public int getPort()
    {
        return m_port;
    }

    public String toString()
    {
        return m_host + ":" + m_port;
    }
}
