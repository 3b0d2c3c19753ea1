package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The header of a START packet of protocol version 2: version, type, sequence number (short, the
 * sender's first unacknowledged one), ack number (short). The route is in the START body.
 */
public class StartHeader2 extends PacketHeader
{
    public StartHeader2(byte type, short seqNo, short ackNo)
    {
        this(PreviewHeader.VERSION, type, seqNo, ackNo);
    }

    StartHeader2(byte version, int type, short seqNo, short ackNo)
    {
        super(version, type, seqNo, ackNo);
    }

    void encodeFields(EncodableOutput out) throws IOException
    {
        out.encodeShort(getSeqNo());
        out.encodeShort(getAckNo());
    }
}
