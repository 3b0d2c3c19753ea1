package com.telrebex.common.core.bl.comm.packet;

/**
 * The answer to START: an error code (0 = accepted, 64 = protocol version not supported), the
 * client's nonce transformed (+1 from version 2), the server's nonce, the GSID given to the
 * session and the idle timeout (0xFFFF = none).
 */
public abstract class StartAckPacket extends Packet
{
    protected int m_errorCode;
    protected int m_responseNonce;
    protected int m_nonce;
    protected int m_gsid;
    protected int m_idleTimeout;

    StartAckPacket(PacketHeader hdr)
    {
        super(hdr);
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    public int getResponseNonce()
    {
        return m_responseNonce;
    }

    public int getNonce()
    {
        return m_nonce;
    }

    public int getGSID()
    {
        return m_gsid;
    }

    public int getIdleTimeout()
    {
        return m_idleTimeout;
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        super.appendToUndecorated(sb, indent);
        sb.append(" err=").append(m_errorCode);
        sb.append(" gsid=").append(m_gsid);
    }
}
