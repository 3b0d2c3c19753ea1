package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMManagerImpl;
import com.telrebex.common.core.bl.comm.CMPacketVersionException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The header of the packets of an established connection (START_ACK, RESTART_ACK, DATA, DATA_ACK):
 * version, type, sequence number (short), ack number (short).
 */
public class ConnectedHeader extends PacketHeader
{
    public ConnectedHeader(int type, short seqNo, short ackNo)
    {
        this(PreviewHeader.VERSION, type, seqNo, ackNo);
    }

    ConnectedHeader(byte version, int type, short seqNo, short ackNo)
    {
        super(version, type, seqNo, ackNo);
    }

    void encodeFields(EncodableOutput out) throws IOException
    {
        out.encodeShort(getSeqNo());
        out.encodeShort(getAckNo());
    }

    /**
     * Reads a header written by encode.
     *
     * @throws CMPacketVersionException if the version is not one this side speaks
     */
    public static ConnectedHeader decode(EncodableInput in) throws IOException
    {
        final byte version = in.decodeByte();
        checkVersion(version);
        final int type = in.decodeByte();
        final short seqNo = in.decodeShort();
        return new ConnectedHeader(version, type, seqNo, in.decodeShort());
    }

    static void checkVersion(byte version) throws CMPacketVersionException
    {
        if (!CMManagerImpl.isCompatibleProtocol(version))
        {
            throw new CMPacketVersionException(version);
        }
    }
}
