package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.NodeAddress;

/**
 * The pair of end points of a session: the local and the remote node address. Managers find
 * sessions by link, so two links are equal when both addresses are.
 */
public final class CMLink
{
    private final NodeAddress m_local;
    private final NodeAddress m_remote;

    public CMLink(NodeAddress local, NodeAddress remote)
    {
        m_local = local;
        m_remote = remote;
    }

    public NodeAddress getLocalNodeAddress()
    {
        return m_local;
    }

    public NodeAddress getRemoteNodeAddress()
    {
        return m_remote;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof CMLink))
        {
            return false;
        }
        final CMLink other = (CMLink)obj;
        return equals(m_local, other.m_local) && equals(m_remote, other.m_remote);
    }

    public int hashCode()
    {
        return (m_local == null ? 0 : m_local.hashCode() * 31) + (m_remote == null ? 0 : m_remote.hashCode());
    }

    public String toString()
    {
        return m_local + "->" + m_remote;
    }

    private static boolean equals(NodeAddress a, NodeAddress b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }
}
