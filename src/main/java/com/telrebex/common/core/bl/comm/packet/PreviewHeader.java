package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Reads the header of the first packet of a new connection, whose kind is not known beforehand:
 * after version and type it reads a START header (StartHeader2, or StartHeader1 before version
 * 2), a RESTART header (GSIDHeader) or a connected header.
 */
public final class PreviewHeader
{
    /**
     * The protocol version this side speaks (PlatformConstants.COMM_PROTOCOL_VERSION_VMP63).
     */
    public static final byte VERSION = 2;

    private PreviewHeader()
    {
    }

    /**
     * @throws com.telrebex.common.core.bl.comm.CMPacketVersionException if the version is not one
     *         this side speaks
     */
    public static PacketHeader decode(EncodableInput in) throws IOException
    {
        final byte version = in.decodeByte();
        ConnectedHeader.checkVersion(version);
        final int type = in.decodeByte();
        final PacketHeader header;
        switch (type)
        {
        case Packet.START:
            if (version < VERSION)
            {
                final short seqNo = in.decodeShort();
                final short ackNo = in.decodeShort();
                final NodeAddress source = NodeAddress.decode(in);
                header = new StartHeader1(version, type, seqNo, ackNo, source, NodeAddress.decode(in));
            }
            else
            {
                final short seqNo = in.decodeShort();
                header = new StartHeader2(version, type, seqNo, in.decodeShort());
            }
            break;

        case Packet.RESTART:
            final int gsid = in.decodeInt();
            final short seqNo = in.decodeShort();
            header = new GSIDHeader(version, type, gsid, seqNo, in.decodeShort());
            break;

        default:
            final short sn = in.decodeShort();
            header = new ConnectedHeader(version, type, sn, in.decodeShort());
            break;
        }
        return header;
    }
}
