/*
 * Builds each packet kind, encodes it with CMSessionImpl.encodePacket using one shared
 * BasicCMCompressor and a BasicCMEncrypter, and reads the bytes back with a header decoder
 * followed by the packet's reading constructor on the same EncodableInput. A client encrypter
 * built from the server's RSA public key and random send, receive and secret keys is paired with a
 * server encrypter that holds the private key. The server gets the same keys through setPeerKeys,
 * or by unwrapping them from a decoded start packet. Message bodies are encoded with
 * VariableEncodableOutput and decoded after uncompressing, and after decrypting when the encrypt
 * type isn't 0. One 2048-bit RSA key pair is made per class.
 */
package com.telrebex.common.core.bl.comm.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.core.bl.comm.BasicCMEncrypter;
import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.core.bl.comm.CMPacketVersionException;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.MessageRegistry;
import com.telrebex.common.core.bl.comm.compress.BasicCMCompressor;
import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.core.messages.BasicLoginMessageRegistry;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage2;
import com.telrebex.common.core.messages.auth.RequestServiceMessage4;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.messages.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

/**
 * Packets decode, at the other end, to the header and fields they were encoded with, through
 * compression, encryption and MAC as a session applies them.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketTest
{
    private static final byte RSA = EncryptionManagerConstants.ENCRYPTION_RSA2048;
    private static final byte SESSION = EncryptionManagerConstants.ENCRYPTION_SESSION;
    private static final byte HMAC = EncryptionManagerConstants.MAC_HMAC_SHA256;

    /**
     * Set once by makeKeys before any test runs and shared by all of them.
     */
    private static KeyPair s_server;

    /**
     * The same compressor packs data when encoding and unpacks it when the tests read it back, so
     * both ends use the same settings.
     */
    private final CMCompressor m_comp = new BasicCMCompressor(false, (byte)1);
    /**
     * Passed to DataPacket and asked for encrypt types. Here RequestServiceMessage4 gets the
     * session type and RequestKeyReplyMessage2 gets 0.
     */
    private final MessageRegistry m_reg = new BasicLoginMessageRegistry();

    @BeforeClass
    public static void makeKeys() throws Exception
    {
        final KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        s_server = g.generateKeyPair();
    }

    private static byte[] random(int n)
    {
        final byte[] b = new byte[n];
        // Random key material, so no test depends on particular key values.
        new SecureRandom().nextBytes(b);
        return b;
    }

    /** As CMSessionImpl.sendPacket: the packet, then its MAC when it has one. */
    private byte[] encode(Packet p, byte crypt, CMEncrypter enc) throws Exception
    {
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        OutputStream stream = buf;
        // A packet with a MAC is written through the encrypter's MAC appender, with buf as its
        // sink, so the MAC lands in the same buffer as the packet.
        if (p.hasMAC())
        {
            final AppendMacOutputStream mac = enc.getMacAppender();
            mac.setSink(buf);
            stream = mac;
        }
        CMSessionImpl.encodePacket(p, null, stream, CMSessionImpl.getEncodableOutput(), m_comp, crypt, enc);
        // The stream is closed before buf is read, so a MAC appender has finished writing into
        // buf.
        stream.close();
        return buf.toByteArray();
    }

    private static ByteArrayIOStream encodeMessage(Message m) throws Exception
    {
        final ByteArrayIOStream data = new ByteArrayIOStream();
        final VariableEncodableOutput enc = new VariableEncodableOutput(false, data);
        m.encode(enc);
        // seal ends the encoding, and flip then hands the written bytes on as readable packet
        // data.
        enc.seal();
        return data.flip();
    }

    private static <M extends Message> M decodeMessage(InputStream in, M into) throws Exception
    {
        // The false flag must match the one given to VariableEncodableOutput when encoding, or the
        // fields would be read in a different form.
        into.decode(new VariableEncodableInput(false, in));
        return into;
    }

    private static <M extends Message> M decodeMessage(byte[] bytes, M into) throws Exception
    {
        return decodeMessage(new ByteArrayInputStream(bytes), into);
    }

    @Test
    public void dataPacketCarriesItsMessageEncryptedWithMacAndNonceAndCanBeResent() throws Exception
    {
        final byte[] send = random(16);
        final byte[] recv = random(16);
        final byte[] secret = random(32);
        // The client and server hold the same send, receive and secret keys. The server gets them
        // in packed form, as a decoded start packet would hand them over.
        final BasicCMEncrypter client = new BasicCMEncrypter(RSA, s_server.getPublic(), HMAC, send, recv, secret);
        final BasicCMEncrypter server = new BasicCMEncrypter(s_server.getPrivate());
        server.setPeerKeys(RSA, HMAC, BasicCMEncrypter.packKeys(send, recv, secret));

        final ByteArrayIOStream data = encodeMessage(new RequestServiceMessage4(99L, "GarteNor", "GarteNor", 2, 0, 0));
        // Sequence number -2 and ack number Short.MAX_VALUE check that both signed 16-bit fields
        // keep negative and maximum values. The nonce is 555.
        final DataPacket sent = new DataPacket(new ConnectedHeader(Packet.DATA, (short)-2, Short.MAX_VALUE), RequestServiceMessage4.MSG_ID,
                                               data, m_reg, true, 555);
        assertTrue(sent.hasMAC());
        // The registry chooses the session encrypt type for this message, given the client's
        // public encryption type.
        final byte crypt = m_reg.getEncryptType(RequestServiceMessage4.MSG_ID, true, client.getPublicEncryptionType());
        assertEquals(SESSION, crypt);
        // The same packet is encoded twice, and both copies must decode fully, so encoding must
        // not use up the packet's message data.
        for (int attempt = 0; attempt < 2; attempt++)
        {
            final byte[] bytes = encode(sent, crypt, client);
            // The MAC is checked over the whole byte array before any field is decoded.
            assertTrue(server.checkMac(bytes));
            final EncodableInput in = CMSessionImpl.getEncodableInput(bytes);
            // The header is read first, and DataPacket then reads the rest from the same input, so
            // the two must stay in this order.
            final PacketHeader hdr = ConnectedHeader.decode(in);
            assertEquals(Packet.DATA, hdr.getPacketType());
            assertEquals(-2, hdr.getSeqNo());
            assertEquals(Short.MAX_VALUE, hdr.getAckNo());
            final DataPacket got = new DataPacket(in, hdr, m_reg, true, true);
            assertEquals(RequestServiceMessage4.MSG_ID, got.getMessageID());
            assertEquals(555, got.getNonce());
            // Reading goes decrypt, then uncompress, then decode, so on the sending side the data
            // was compressed before it was encrypted.
            final RequestServiceMessage4 msg = decodeMessage(m_comp.uncompress(server.decrypt(crypt, got.getIncomingData())), new RequestServiceMessage4());
            assertEquals(99L, msg.getRequestId());
            assertEquals("GarteNor", msg.getService());
        }

        final RequestKeyReplyMessage2 keyReply = new RequestKeyReplyMessage2();
        keyReply.setAuthSignedKey(new byte[] { 9, 8 });
        final DataPacket clear = new DataPacket(new ConnectedHeader(Packet.DATA, (short)1, (short)2), RequestKeyReplyMessage2.MSG_ID,
                                                encodeMessage(keyReply), m_reg, true);
        // This packet is built without a nonce and carries no MAC.
        assertFalse(clear.hasMAC());
        final byte clearCrypt = m_reg.getEncryptType(RequestKeyReplyMessage2.MSG_ID, true, RSA);
        assertEquals(0, clearCrypt);
        // With encrypt type 0, an empty BasicCMEncrypter is enough to encode, and reading needs
        // only the uncompress step.
        final EncodableInput in = CMSessionImpl.getEncodableInput(encode(clear, clearCrypt, new BasicCMEncrypter()));
        final DataPacket got = new DataPacket(in, ConnectedHeader.decode(in), m_reg, true, false);
        final RequestKeyReplyMessage2 gotReply = decodeMessage(m_comp.uncompress(got.getIncomingData()), new RequestKeyReplyMessage2());
        assertArrayEquals(new byte[] { 9, 8 }, gotReply.getAuthSignedKey());
    }

    @Test
    public void startPacketCarriesTheSessionKeysUnderTheServerKeyAndTheFirstMessage() throws Exception
    {
        final byte[] send = random(16);
        final byte[] recv = random(16);
        final byte[] secret = random(32);
        final BasicCMEncrypter client = new BasicCMEncrypter(RSA, s_server.getPublic(), HMAC, send, recv, secret);
        final NodeAddress local = NodeAddress.getInstance("alice@bank", "GarteNor.2.0.0", "a:0123");
        final NodeAddress remote = NodeAddress.getInstance("AUTH_SERVER", "AuthJob");
        final ByteArrayIOStream first = encodeMessage(new RequestServiceMessage4(5L, null, "x", 1, 2, 3));
        // The start packet carries compression type 1, key encryption RSA, session type 1, no push
        // info, both addresses, the packed session keys, a home carrier but no carrier, HMAC,
        // client nonce 12345 and a first message.
        final StartPacket3 start = new StartPacket3(new StartHeader2((byte)Packet.START, (short)1000, (short)0), (byte)1, RSA, (byte)1, null,
                                                    local, remote, BasicCMEncrypter.packKeys(send, recv, secret), "Home", null, HMAC, 12345,
                                                    RequestServiceMessage4.MSG_ID, first);
        assertFalse(start.hasMAC());
        // Encoded with RSA as the encrypt type and the client encrypter, which holds only the
        // server's public key.
        final byte[] bytes = encode(start, RSA, client);

        final BasicCMEncrypter server = new BasicCMEncrypter(s_server.getPrivate());
        final EncodableInput in = CMSessionImpl.getEncodableInput(bytes);
        // PreviewHeader.decode picks the header kind from the bytes, so the test checks that it
        // returned a StartHeader2.
        final PacketHeader hdr = PreviewHeader.decode(in);
        assertTrue(hdr instanceof StartHeader2);
        assertEquals(1000, hdr.getSeqNo());
        // The server's private key is needed here to recover the session keys from the packet.
        final StartPacket3 got = new StartPacket3(in, hdr, server);
        assertEquals(1, got.getCompressionType());
        assertEquals(RSA, got.getKeyEncryptionType());
        assertEquals(1, got.getSessionType());
        assertEquals(HMAC, got.getMacType());
        assertNull(got.getDevicePushInfo());
        assertEquals(local, got.getLocalAddress());
        assertEquals(remote, got.getRemoteAddress());
        assertEquals("Home", got.getHomeCarrier());
        assertNull(got.getCarrier());
        assertEquals(12345, got.getClientNonce());
        assertEquals(RequestServiceMessage4.MSG_ID, got.getMessageID());
        // The first message is decoded from getMessageData directly, with no uncompress step.
        final RequestServiceMessage4 msg = decodeMessage(got.getMessageData(), new RequestServiceMessage4());
        assertEquals(5L, msg.getRequestId());
        assertNull(msg.getService());

        // Once the server adopts the unwrapped keys, a byte it encrypts with the session type must
        // decrypt on the client. That proves the keys arrived intact.
        server.setPeerKeys(got.getKeyEncryptionType(), got.getMacType(), got.getSymmetricKeys());
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final OutputStream enc = server.encrypt(SESSION, out);
        enc.write(7);
        enc.close();
        assertEquals(7, client.decrypt(SESSION, new ByteArrayInputStream(out.toByteArray())).read());

        // A start packet with no keys: key encryption type 0, push info, null keys and carriers,
        // MAC type 0, message ID 0 and no message data. Absent fields must come back as null or 0.
        final StartPacket3 keyless = new StartPacket3(new StartHeader2((byte)Packet.START, (short)3, (short)0), (byte)1, (byte)0, (byte)1,
                                                      new DevicePushInfo("10.0.0.1", 7000), local, remote, null, null, null, (byte)0, 1, 0, null);
        final EncodableInput in2 = CMSessionImpl.getEncodableInput(encode(keyless, (byte)0, new BasicCMEncrypter()));
        final StartPacket3 got2 = new StartPacket3(in2, PreviewHeader.decode(in2), new BasicCMEncrypter(s_server.getPrivate()));
        assertEquals(0, got2.getKeyEncryptionType());
        assertEquals(7000, got2.getDevicePushInfo().getPort());
        assertNull(got2.getSymmetricKeys());
        assertNull(got2.getHomeCarrier());
        assertEquals(0, got2.getMessageID());
        assertNull(got2.getMessageData());
    }

    @Test
    public void acknowledgementAndRestartPacketsKeepTheirFields() throws Exception
    {
        final byte[] send = random(16);
        final byte[] recv = random(16);
        final byte[] secret = random(32);
        final BasicCMEncrypter client = new BasicCMEncrypter(RSA, s_server.getPublic(), HMAC, send, recv, secret);
        final BasicCMEncrypter server = new BasicCMEncrypter(s_server.getPrivate());
        server.setPeerKeys(RSA, HMAC, BasicCMEncrypter.packKeys(send, recv, secret));

        // The fields are error code 0, response nonce 12346, nonce 777, GSID 42 and idle timeout
        // 0xFFFF. The final true makes the packet carry a MAC, and the false in the plain ack
        // below makes it carry none.
        final StartAckPacket3 ack = new StartAckPacket3(new ConnectedHeader(Packet.START_ACK, Short.MAX_VALUE, (short)1001), 0, 12346, 777, 42, 0xFFFF, true);
        assertTrue(ack.hasMAC());
        // This time the server sends and the client checks the MAC, which tests the opposite
        // direction.
        final byte[] ackBytes = encode(ack, SESSION, server);
        assertTrue(client.checkMac(ackBytes));
        EncodableInput in = CMSessionImpl.getEncodableInput(ackBytes);
        final ConnectedHeader ackHdr = ConnectedHeader.decode(in);
        final StartAckPacket3 gotAck = new StartAckPacket3(in, ackHdr, m_comp, client, true);
        assertEquals(Short.MAX_VALUE, ackHdr.getSeqNo());
        assertEquals(1001, ackHdr.getAckNo());
        assertEquals(0, gotAck.getErrorCode());
        assertEquals(12346, gotAck.getResponseNonce());
        assertEquals(777, gotAck.getNonce());
        assertEquals(42, gotAck.getGSID());
        assertEquals(0xFFFF, gotAck.getIdleTimeout());

        // Error code 64 with no MAC must decode with an empty encrypter.
        final StartAckPacket3 plainAck = new StartAckPacket3(new ConnectedHeader(Packet.START_ACK, (short)4, (short)5), 64, 1, 2, 3, 4, false);
        assertFalse(plainAck.hasMAC());
        in = CMSessionImpl.getEncodableInput(encode(plainAck, (byte)0, new BasicCMEncrypter()));
        assertEquals(64, new StartAckPacket3(in, ConnectedHeader.decode(in), m_comp, new BasicCMEncrypter(), false).getErrorCode());

        in = CMSessionImpl.getEncodableInput(encode(new RestartPacket3(new GSIDHeader(Packet.RESTART, 42, (short)5, (short)6), 778, null), (byte)0, client));
        // A restart packet's header carries the GSID, and PreviewHeader.decode returns it as a
        // GSIDHeader.
        final PacketHeader restartHdr = PreviewHeader.decode(in);
        assertEquals(42, ((GSIDHeader)restartHdr).getGSID());
        assertEquals(5, restartHdr.getSeqNo());
        assertEquals(6, restartHdr.getAckNo());
        final RestartPacket3 restart = new RestartPacket3(in, restartHdr);
        assertEquals(778, restart.getNonce());
        assertNull(restart.getCarrier());

        in = CMSessionImpl.getEncodableInput(encode(new RestartAckPacket3(new ConnectedHeader(Packet.RESTART_ACK, (short)6, (short)5), 0, 900), (byte)0, server));
        final RestartAckPacket3 restartAck = new RestartAckPacket3(in, ConnectedHeader.decode(in), m_comp, client);
        assertEquals(0, restartAck.getErrorCode());
        assertEquals(900, restartAck.getNonce());

        in = CMSessionImpl.getEncodableInput(encode(new DataAckPacket(new ConnectedHeader(Packet.DATA_ACK, (short)-32768, (short)-1)), (byte)0, client));
        final ConnectedHeader dataAck = ConnectedHeader.decode(in);
        assertEquals(Packet.DATA_ACK, dataAck.getPacketType());
        assertEquals(-32768, dataAck.getSeqNo());
        assertEquals(-1, dataAck.getAckNo());
    }

    @Test
    public void headersOfAnotherProtocolVersionAreRefused() throws Exception
    {
        final byte[] bytes = encode(new DataAckPacket(new ConnectedHeader(Packet.DATA_ACK, (short)1, (short)1)), (byte)0, new BasicCMEncrypter());
        // The first byte is the protocol version. Both 3 and -1 must be refused, by
        // ConnectedHeader.decode and by PreviewHeader.decode respectively.
        bytes[0] = 3;
        try
        {
            ConnectedHeader.decode(CMSessionImpl.getEncodableInput(bytes));
            fail("version 3 accepted");
        }
        catch (CMPacketVersionException expected)
        {
        }
        bytes[0] = -1;
        try
        {
            PreviewHeader.decode(CMSessionImpl.getEncodableInput(bytes));
            fail("version -1 accepted");
        }
        catch (CMPacketVersionException expected)
        {
        }
    }
}
