package com.telrebex.common.core.bl.comm.packet;

/**
 * DATA_ACK: only a connected header, whose ack number acknowledges the peer's DATA packets before
 * it and whose sequence number is the sender's next one.
 */
public final class DataAckPacket extends Packet
{
    public DataAckPacket(PacketHeader hdr)
    {
        super(hdr);
    }
}
