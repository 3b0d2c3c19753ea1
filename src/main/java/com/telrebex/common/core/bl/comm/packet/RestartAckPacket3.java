package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * RESTART_ACK of protocol version 2. Body in the clear: error code, nonce (ints). Its header's
 * sequence number is the server's next DATA number for the client and its ack number the next
 * client number the server expects.
 */
public final class RestartAckPacket3 extends RestartAckPacket
{
    /**
     * A RESTART_ACK to send.
     */
    public RestartAckPacket3(ConnectedHeader hdr, int errorCode, int nonce)
    {
        super(hdr);
        m_errorCode = errorCode;
        m_nonce = nonce;
    }

    /**
     * A received RESTART_ACK, read after its header. The body is in the clear, so the compressor
     * and encrypter of the session are not needed.
     */
    public RestartAckPacket3(EncodableInput in, PacketHeader hdr, CMCompressor compressor, CMEncrypter encrypter) throws IOException
    {
        super(hdr);
        m_errorCode = in.decodeInt();
        m_nonce = in.decodeInt();
    }

    public void encode(EncodableOutput out, ILog log, CMCompressor compressor, byte cryptByte, CMEncrypter encrypter) throws IOException, EncryptionException
    {
        super.encode(out, log, compressor, cryptByte, encrypter);
        out.encodeInt(m_errorCode);
        out.encodeInt(m_nonce);
    }
}
