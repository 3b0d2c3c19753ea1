package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.core.bl.comm.compress.BasicCMCompressor;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * START, the first packet of a client session (protocol version 2). After the header come, in the
 * clear, five bytes: compression type, key encryption type (the client's public encryption type,
 * 0 without server key), body encryption type (the type the rest is encrypted with), session type
 * and MAC type. Then a segment, compressed with the compression type and then encrypted with the
 * body encryption type, holding: push info (boolean, then DevicePushInfo if true), local and
 * remote node address, the client's packed session keys (byte array, null without keys), home
 * carrier, current carrier (null when it is the home carrier), client nonce (int), and the first
 * queued message: its ID (int, 0 for none) and its encoded bytes (byte array, null for none).
 */
public final class StartPacket3 extends Packet
{
    private final byte m_compressionType;
    private final byte m_keyEncType;
    private final byte m_sessType;
    private final byte m_macType;
    private final DevicePushInfo m_pushInfo;
    private final NodeAddress m_local;
    private final NodeAddress m_remote;
    private final byte[] m_symmetricKeys;
    private final String m_homeCarrier;
    private final String m_carrier;
    private final int m_clientNonce;
    private final int m_msgID;
    private final ByteArrayIOStream m_data;
    private final byte[] m_msgData;

    public StartPacket3(StartHeader2 hdr, byte compressionType, byte keyEncType, byte sessType, DevicePushInfo pushInfo,
                        NodeAddress local, NodeAddress remote, byte[] symmetricKeys, String homeCarrier, String carrier,
                        byte macType, int clientNonce, int msgID, ByteArrayIOStream data)
    {
        super(hdr);
        m_compressionType = compressionType;
        m_keyEncType = keyEncType;
        m_sessType = sessType;
        m_macType = macType;
        m_pushInfo = pushInfo;
        m_local = local;
        m_remote = remote;
        m_symmetricKeys = symmetricKeys;
        m_homeCarrier = homeCarrier;
        m_carrier = carrier;
        m_clientNonce = clientNonce;
        m_msgID = msgID;
        m_data = data;
        m_msgData = null;
    }

    /**
     * A received START, read after its header (PreviewHeader.decode). The body is decrypted with
     * the encrypter (which must hold the private key for the body encryption type) and uncompressed
     * with a compressor of the packet's compression type.
     */
    public StartPacket3(EncodableInput in, PacketHeader hdr, CMEncrypter encrypter) throws IOException, EncryptionException
    {
        super(hdr);
        m_compressionType = in.decodeByte();
        m_keyEncType = in.decodeByte();
        final byte bodyEncType = in.decodeByte();
        m_sessType = in.decodeByte();
        m_macType = in.decodeByte();
        final EncodableInput body = createEncodableInput(in, isEmulateShortBug(hdr.getVersion()),
                                                         new BasicCMCompressor(false, m_compressionType), bodyEncType, encrypter);
        m_pushInfo = body.decodeBoolean() ? DevicePushInfo.decode(body) : null;
        m_local = NodeAddress.decode(body);
        m_remote = NodeAddress.decode(body);
        m_symmetricKeys = body.decodeByteArray();
        m_homeCarrier = body.decodeString();
        m_carrier = body.decodeString();
        m_clientNonce = body.decodeInt();
        m_msgID = body.decodeInt();
        m_msgData = body.decodeByteArray();
        m_data = null;
    }

    public byte getCompressionType()
    {
        return m_compressionType;
    }

    public byte getKeyEncryptionType()
    {
        return m_keyEncType;
    }

    public byte getSessionType()
    {
        return m_sessType;
    }

    public byte getMacType()
    {
        return m_macType;
    }

    public DevicePushInfo getDevicePushInfo()
    {
        return m_pushInfo;
    }

    public NodeAddress getLocalAddress()
    {
        return m_local;
    }

    public NodeAddress getRemoteAddress()
    {
        return m_remote;
    }

    public byte[] getSymmetricKeys()
    {
        return m_symmetricKeys;
    }

    public String getHomeCarrier()
    {
        return m_homeCarrier;
    }

    public String getCarrier()
    {
        return m_carrier;
    }

    public int getClientNonce()
    {
        return m_clientNonce;
    }

    /**
     * The ID of the message carried along, 0 for none.
     */
    public int getMessageID()
    {
        return m_msgID;
    }

    /**
     * The encoded message carried along (of a received packet), null for none.
     */
    public byte[] getMessageData()
    {
        return m_msgData;
    }

    /**
     * The body is encrypted with cryptByte (the session's public encryption type on a secure
     * start, else 0), which goes into the clear part for the receiver.
     */
    public void encode(EncodableOutput out, ILog log, CMCompressor compressor, byte cryptByte, CMEncrypter encrypter) throws IOException, EncryptionException
    {
        super.encode(out, log, compressor, cryptByte, encrypter);
        out.encodeByte(m_compressionType);
        out.encodeByte(m_keyEncType);
        out.encodeByte(cryptByte);
        out.encodeByte(m_sessType);
        out.encodeByte(m_macType);
        final EncodableOutput body = createEncodableOutput(out, isEmulateShortBug(getPacketHeader().getVersion()), compressor, cryptByte, encrypter, -1);
        body.encodeBoolean(m_pushInfo != null);
        if (m_pushInfo != null)
        {
            m_pushInfo.encode(body);
        }
        m_local.encode(body);
        m_remote.encode(body);
        body.encodeByteArray(m_symmetricKeys);
        body.encodeString(m_homeCarrier);
        body.encodeString(m_carrier);
        body.encodeInt(m_clientNonce);
        body.encodeInt(m_msgID);
        body.encodeByteArray(m_data == null ? null : m_data.toByteArray());
        body.close();
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        super.appendToUndecorated(sb, indent);
        sb.append(" comp=").append(m_compressionType);
        sb.append(" enc=").append(m_keyEncType);
        sb.append(" MSG_ID=").append(m_msgID);
    }
}
