package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * RESTART: reopens the session named by the GSID header on a new connection. Body in the clear:
 * the server's nonce (+1, as the client got it from the last START_ACK or RESTART_ACK), and the
 * current carrier (null when unchanged since the server last confirmed it).
 */
public final class RestartPacket3 extends Packet
{
    private final int m_nonce;
    private final String m_carrier;

    public RestartPacket3(GSIDHeader hdr, int nonce, String carrier)
    {
        super(hdr);
        m_nonce = nonce;
        m_carrier = carrier;
    }

    /**
     * A received RESTART, read after its header.
     */
    public RestartPacket3(EncodableInput in, PacketHeader hdr) throws IOException
    {
        super(hdr);
        m_nonce = in.decodeInt();
        m_carrier = in.decodeString();
    }

    public int getNonce()
    {
        return m_nonce;
    }

    public String getCarrier()
    {
        return m_carrier;
    }

    public void encode(EncodableOutput out, ILog log, CMCompressor compressor, byte cryptByte, CMEncrypter encrypter) throws IOException, EncryptionException
    {
        super.encode(out, log, compressor, cryptByte, encrypter);
        out.encodeInt(m_nonce);
        out.encodeString(m_carrier);
    }
}
