package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.core.bl.comm.MessageRegistry;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * DATA: one message. Body: message ID (int), then the nonce (int) if the packet carries one, then
 * a segment holding the encoded message compressed and then encrypted with the type the message
 * registry gives for the message ID. The nonce, the peer's nonce + 1 from START_ACK, is carried by
 * the first DATA packet a client sends after its START_ACK (the receiver knows when to expect it).
 * The packet ends with a MAC when the registry says so.
 */
public final class DataPacket extends Packet
{
    private final int m_msgID;
    private final ByteArrayIOStream m_data;
    private final InputStream m_incoming;
    private final MessageRegistry m_msgReg;
    private final boolean m_bSecureStart;
    private final boolean m_bNonce;
    private final int m_nonce;

    /**
     * A packet to send, without nonce.
     */
    public DataPacket(PacketHeader hdr, int msgID, ByteArrayIOStream data, MessageRegistry msgReg, boolean bSecureStart)
    {
        this(hdr, msgID, data, msgReg, bSecureStart, false, 0);
    }

    /**
     * A packet to send, with the nonce.
     */
    public DataPacket(PacketHeader hdr, int msgID, ByteArrayIOStream data, MessageRegistry msgReg, boolean bSecureStart, int nonce)
    {
        this(hdr, msgID, data, msgReg, bSecureStart, true, nonce);
    }

    private DataPacket(PacketHeader hdr, int msgID, ByteArrayIOStream data, MessageRegistry msgReg, boolean bSecureStart, boolean bNonce, int nonce)
    {
        super(hdr);
        m_msgID = msgID;
        m_data = data;
        m_incoming = null;
        m_msgReg = msgReg;
        m_bSecureStart = bSecureStart;
        m_bNonce = bNonce;
        m_nonce = nonce;
    }

    /**
     * A received packet, read after its header. The payload is kept packed (getIncomingData).
     *
     * @param bNonce whether the packet carries a nonce
     */
    public DataPacket(EncodableInput in, PacketHeader hdr, MessageRegistry msgReg, boolean bSecureStart, boolean bNonce) throws IOException
    {
        super(hdr);
        m_msgID = in.decodeInt();
        m_bNonce = bNonce;
        m_nonce = bNonce ? in.decodeInt() : 0;
        m_incoming = in.decodeSegment();
        m_data = null;
        m_msgReg = msgReg;
        m_bSecureStart = bSecureStart;
    }

    public int getMessageID()
    {
        return m_msgID;
    }

    /**
     * The payload of a received packet, still compressed and encrypted.
     */
    public InputStream getIncomingData()
    {
        return m_incoming;
    }

    public int getNonce()
    {
        return m_nonce;
    }

    public boolean hasMAC()
    {
        return m_msgReg.hasMAC(m_msgID, m_bSecureStart);
    }

    public void encode(EncodableOutput out, ILog log, CMCompressor compressor, byte cryptByte, CMEncrypter encrypter) throws IOException, EncryptionException
    {
        super.encode(out, log, compressor, cryptByte, encrypter);
        out.encodeInt(m_msgID);
        if (m_bNonce)
        {
            out.encodeInt(m_nonce);
        }
        final OutputStream packer = createPacker(out.encodeSegment(), compressor, cryptByte, encrypter, -1);
        m_data.writeTo(packer);
        packer.close();
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        super.appendToUndecorated(sb, indent);
        sb.append(" MSG_ID=").append(m_msgID);
    }
}
