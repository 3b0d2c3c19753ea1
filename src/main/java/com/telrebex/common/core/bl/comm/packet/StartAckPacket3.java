package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * START_ACK of protocol version 2. Body: error code, response nonce, nonce, GSID, idle timeout
 * (ints). When the START carried session keys the body is a segment compressed and encrypted with
 * the session encryption type (4) and the packet ends with a MAC, so that only the holder of the
 * server's private key can answer; otherwise the ints follow the header in the clear.
 */
public final class StartAckPacket3 extends StartAckPacket
{
    private final boolean m_bHasSymKey;

    /**
     * A START_ACK to send.
     */
    public StartAckPacket3(ConnectedHeader hdr, int errorCode, int responseNonce, int nonce, int gsid, int idleTimeout, boolean bHasSymKey)
    {
        super(hdr);
        m_errorCode = errorCode;
        m_responseNonce = responseNonce;
        m_nonce = nonce;
        m_gsid = gsid;
        m_idleTimeout = idleTimeout;
        m_bHasSymKey = bHasSymKey;
    }

    /**
     * A received START_ACK, read after its header.
     */
    public StartAckPacket3(EncodableInput in, ConnectedHeader hdr, CMCompressor compressor, CMEncrypter encrypter, boolean bHasSymKey) throws IOException, EncryptionException
    {
        super(hdr);
        m_bHasSymKey = bHasSymKey;
        final EncodableInput body = bHasSymKey
            ? createEncodableInput(in, isEmulateShortBug(hdr.getVersion()), compressor, EncryptionManagerConstants.ENCRYPTION_SESSION, encrypter)
            : in;
        m_errorCode = body.decodeInt();
        m_responseNonce = body.decodeInt();
        m_nonce = body.decodeInt();
        m_gsid = body.decodeInt();
        m_idleTimeout = body.decodeInt();
    }

    public boolean hasMAC()
    {
        return m_bHasSymKey;
    }

    /**
     * With session keys the body is encrypted with cryptByte, which must be the session type (the
     * type CMSessionImpl gives a packet with a MAC).
     */
    public void encode(EncodableOutput out, ILog log, CMCompressor compressor, byte cryptByte, CMEncrypter encrypter) throws IOException, EncryptionException
    {
        super.encode(out, log, compressor, cryptByte, encrypter);
        final EncodableOutput body = m_bHasSymKey
            ? createEncodableOutput(out, isEmulateShortBug(getPacketHeader().getVersion()), compressor, cryptByte, encrypter, -1)
            : out;
        body.encodeInt(m_errorCode);
        body.encodeInt(m_responseNonce);
        body.encodeInt(m_nonce);
        body.encodeInt(m_gsid);
        body.encodeInt(m_idleTimeout);
        if (m_bHasSymKey)
        {
            body.close();
        }
    }
}
