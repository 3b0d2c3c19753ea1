package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The header of a START packet of protocol versions before 2, which carried the route: version,
 * type, sequence number, ack number, source node address, destination node address.
 */
public class StartHeader1 extends PacketHeader
{
    private final NodeAddress m_source;
    private final NodeAddress m_destination;

    public StartHeader1(byte version, int type, short seqNo, short ackNo, NodeAddress source, NodeAddress destination)
    {
        super(version, type, seqNo, ackNo);
        m_source = source;
        m_destination = destination;
    }

    public NodeAddress getSourceAddress()
    {
        return m_source;
    }

    public NodeAddress getDestinationAddress()
    {
        return m_destination;
    }

    void encodeFields(EncodableOutput out) throws IOException
    {
        out.encodeShort(getSeqNo());
        out.encodeShort(getAckNo());
        m_source.encode(out);
        m_destination.encode(out);
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        super.appendToUndecorated(sb, indent);
        sb.append(' ').append(m_source).append("->").append(m_destination);
    }
}
