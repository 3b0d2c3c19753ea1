package com.telrebex.common.toolkit.bl.comm;

import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Logical address of a communication end point: a major ID (a user or a server), a minor ID (an
 * application or a job) and, for devices, the device ID. Two addresses are equal when all three
 * parts are.
 */
public final class NodeAddress
{
    private final String m_major;
    private final String m_minor;
    private final String m_device;

    private NodeAddress(String major, String minor, String device)
    {
        m_major = major;
        m_minor = minor;
        m_device = device;
    }

    public static NodeAddress getInstance(String major, String minor)
    {
        return new NodeAddress(major, minor, null);
    }

    public static NodeAddress getInstance(String major, String minor, String device)
    {
        return new NodeAddress(major, minor, device);
    }

    /**
     * Writes the three parts as strings (each may be null).
     */
    public void encode(EncodableOutput out) throws IOException
    {
        out.encodeString(m_major);
        out.encodeString(m_minor);
        out.encodeString(m_device);
    }

    public static NodeAddress decode(EncodableInput in) throws IOException
    {
        final String major = in.decodeString();
        final String minor = in.decodeString();
        return new NodeAddress(major, minor, in.decodeString());
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof NodeAddress))
        {
            return false;
        }
        final NodeAddress other = (NodeAddress)obj;
        return StringTools.equals(m_major, other.m_major) && StringTools.equals(m_minor, other.m_minor)
            && StringTools.equals(m_device, other.m_device);
    }

    public int hashCode()
    {
        return hash(m_major) * 31 * 31 + hash(m_minor) * 31 + hash(m_device);
    }

    public String toString()
    {
        return m_major + "/" + m_minor + (m_device == null ? "" : "/" + m_device);
    }

    private static int hash(String s)
    {
        return (s == null) ? 0 : s.hashCode();
    }
}
