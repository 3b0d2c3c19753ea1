package com.telrebex.common.core.bl.comm.packet;

/**
 * The answer to RESTART: an error code (0 = accepted, 64 = protocol version not supported) and the
 * server's new nonce.
 */
public abstract class RestartAckPacket extends Packet
{
    protected int m_errorCode;
    protected int m_nonce;

    RestartAckPacket(PacketHeader hdr)
    {
        super(hdr);
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    public int getNonce()
    {
        return m_nonce;
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        super.appendToUndecorated(sb, indent);
        sb.append(" err=").append(m_errorCode);
    }
}
