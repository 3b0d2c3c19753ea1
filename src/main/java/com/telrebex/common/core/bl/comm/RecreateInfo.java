package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.core.platform.PlatformConstants;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * What a session needs to be recreated on a new connection: protocol version, whether it starts
 * securely, session type, link, GSID, idle timeout, and the sequence state. Sequence numbers are
 * 16-bit and wrap: seqNo is the next number to give a message, seqNoUnacked the oldest number the
 * peer has not acknowledged, ackNo the next number expected from the peer, ackNoLastSent the ack
 * number last sent to it.
 */
public final class RecreateInfo extends AbstractToStringable
{
    public final byte m_version;
    public final boolean m_bSecureStart;
    public final byte m_sessType;
    public CMLink m_link;
    public int m_gsid;
    public int m_idleTimeout;

    private short m_seqNo;
    private short m_seqNoUnacked;
    private short m_ackNo;
    private short m_ackNoLastSent;

    /**
     * The sequence number is both the next and the oldest unacknowledged one; the ack numbers
     * start at 0 until the peer's first sequence number is known.
     */
    public RecreateInfo(byte version, boolean bSecureStart, byte sessType, CMLink link, int gsid, int idleTimeout, short seqNo)
    {
        m_version = version;
        m_bSecureStart = bSecureStart;
        m_sessType = sessType;
        m_link = link;
        m_gsid = gsid;
        m_idleTimeout = idleTimeout;
        m_seqNo = seqNo;
        m_seqNoUnacked = seqNo;
    }

    public short getSeqNo()
    {
        return m_seqNo;
    }

    public void setSeqNo(short seqNo)
    {
        m_seqNo = seqNo;
    }

    public short getSeqNoUnacked()
    {
        return m_seqNoUnacked;
    }

    public void setSeqNoUnacked(short seqNo)
    {
        m_seqNoUnacked = seqNo;
    }

    public short getAckNo()
    {
        return m_ackNo;
    }

    public void setAckNo(short ackNo)
    {
        m_ackNo = ackNo;
    }

    public short getAckNoLastSent()
    {
        return m_ackNoLastSent;
    }

    public void setAckNoLastSent(short ackNo)
    {
        m_ackNoLastSent = ackNo;
    }

    /**
     * Version 2 and later answer the peer's nonce with nonce + 1.
     */
    public boolean isVmp63()
    {
        return m_version >= PlatformConstants.COMM_PROTOCOL_VERSION_VMP63;
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        sb.append('v').append(m_version);
        sb.append(' ').append(CMSessionConstants.toStringType(m_sessType));
        sb.append(' ').append(Platform.toString(m_link));
        sb.append(" gsid=").append(CMFormat.toStringGSID(m_gsid));
        sb.append(" sn=").append(CMFormat.toStringSeqNo(m_seqNoUnacked)).append('/').append(CMFormat.toStringSeqNo(m_seqNo));
        sb.append(" ack=").append(CMFormat.toStringSeqNo(m_ackNoLastSent)).append('/').append(CMFormat.toStringSeqNo(m_ackNo));
    }
}
