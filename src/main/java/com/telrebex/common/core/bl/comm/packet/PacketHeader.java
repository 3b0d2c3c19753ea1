package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.core.bl.comm.CMFormat;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The header that starts every packet (fixed big-endian encoding): protocol version (byte), packet
 * type (byte), then the fields of the header kind. The sequence number is the sender's number of
 * the packet and the ack number the next sequence number the sender expects from its peer; both
 * are 16-bit and wrap.
 */
public abstract class PacketHeader extends AbstractToStringable
{
    private final byte m_version;
    private final int m_type;
    private final short m_seqNo;
    private final short m_ackNo;

    PacketHeader(byte version, int type, short seqNo, short ackNo)
    {
        m_version = version;
        m_type = type;
        m_seqNo = seqNo;
        m_ackNo = ackNo;
    }

    public byte getVersion()
    {
        return m_version;
    }

    public int getPacketType()
    {
        return m_type;
    }

    public short getSeqNo()
    {
        return m_seqNo;
    }

    public short getAckNo()
    {
        return m_ackNo;
    }

    public void encode(EncodableOutput out) throws IOException
    {
        out.encodeByte(m_version);
        out.encodeByte((byte)m_type);
        encodeFields(out);
    }

    /**
     * Writes what follows version and type.
     */
    abstract void encodeFields(EncodableOutput out) throws IOException;

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        sb.append(Packet.toStringPacketType(m_type));
        sb.append(" v").append(m_version);
        sb.append(" sn=").append(CMFormat.toStringSeqNo(m_seqNo));
        sb.append(" ack=").append(CMFormat.toStringSeqNo(m_ackNo));
    }
}
