/*
 * Plays the server side of a client session over a loopback socket, framing packets by hand and
 * building them with the same packet, compressor and encrypter classes the session uses. Each test
 * creates a session with `createSession`, sends a message so that the session connects, accepts
 * the connection with `accept`, then alternates between `readPacket` and `writePacket` to drive
 * the handshake and the data exchange. Results come back through the `Recorder` queue and are
 * polled with a timeout. The manager, server socket and accepted peer are set up per test and
 * closed in `tearDown`.
 */
package com.telrebex.client.core.bl.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.android.core.platform.encryption.EncryptionManagerImpl;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.bl.comm.BasicCMEncrypter;
import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.core.bl.comm.CMLink;
import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.MessageRegistry;
import com.telrebex.common.core.bl.comm.compress.BasicCMCompressor;
import com.telrebex.common.core.bl.comm.packet.ConnectedHeader;
import com.telrebex.common.core.bl.comm.packet.DataAckPacket;
import com.telrebex.common.core.bl.comm.packet.DataPacket;
import com.telrebex.common.core.bl.comm.packet.Packet;
import com.telrebex.common.core.bl.comm.packet.PacketHeader;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.core.bl.comm.packet.StartAckPacket3;
import com.telrebex.common.core.bl.comm.packet.StartPacket3;
import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.core.bl.encryption.EncryptionLog;
import com.telrebex.common.core.bl.encryption.SignedKey;
import com.telrebex.common.core.messages.BasicLoginMessageRegistry;
import com.telrebex.common.core.messages.auth.LoginMessage;
import com.telrebex.common.core.messages.auth.LoginReplyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyMessage2;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage2;
import com.telrebex.common.core.messages.auth.RequestServiceMessage4;
import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.messages.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A client session against a server played by the test on a loopback socket with the shared
 * packet classes: the START carries the first message, sequence and ack numbers advance and wrap,
 * acknowledged messages are confirmed when asked for, a refused START bounces its message, and on a
 * session with keys the START is encrypted for the server key and a DATA packet with a bad MAC is
 * dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTCPSessionTest
{
    /**
     * Seconds used both for the socket timeouts and for polling the recorder, so a stuck exchange
     * fails the test instead of hanging it.
     */
    private static final int WAIT_S = 10;

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * The same compressor encodes the server's packets and uncompresses the client's data, so both
     * sides agree on the format.
     */
    private final CMCompressor m_comp = new BasicCMCompressor(false, (byte)1);
    /**
     * Used to build and parse DATA packets and to look up each message's encryption type.
     */
    private final MessageRegistry m_reg = new BasicLoginMessageRegistry();
    private final Recorder m_rec = new Recorder();
    private ClientCMManagerImpl m_mgr;
    private ServerSocket m_server;
    private Socket m_peer;
    private DataInputStream m_peerIn;
    private DataOutputStream m_peerOut;

    /**
     * Only levels of 60 or more are printed; everything goes to standard output.
     */
    private static final Log LOG = new Log()
    {
        public boolean isPrintable(int level) { return level >= 60; }
        public void println(String text, int level) { System.out.println(text); }
        public void println(String text, int level, Throwable t) { System.out.println(text + " " + t); }
        public void println(Throwable t, int level) { System.out.println(t); }
    };

    @Before
    public void setUp() throws Exception
    {
        // The platform needs an application context before the manager can be built.
        ClientCorePlatformImpl.setApplicationContext(RuntimeEnvironment.getApplication());
        final PropertiesImpl props = new PropertiesImpl(null);
        // Sets the socket timeout the manager reads from the COMM properties.
        props.getProperties("COMM", true).setInt("SOCKET_TIMEOUT", 5);
        m_mgr = new ClientCMManagerImpl(new WrapperLog(LOG, "CM"), 4, props);
        m_mgr.enable();
        // Port 0 picks a free port on the loopback address; the session is pointed at it in
        // `createSession`.
        m_server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        m_server.setSoTimeout(WAIT_S * 1000);
    }

    @After
    public void tearDown() throws Exception
    {
        // The manager is shut down first; the peer is closed only if `accept` got that far, since
        // a test can fail before accepting.
        m_mgr.shutdown();
        if (m_peer != null)
        {
            m_peer.close();
        }
        m_server.close();
    }

    private ClientCMSession createSession(ClientCMEncrypter encrypter) throws Exception
    {
        // Links the client node to the auth server node and dials the test's server socket on the
        // loopback address.
        return m_mgr.createSession(new CMLink(NodeAddress.getInstance("alice", "GarteNor.2.0.0", "a:0123"), NodeAddress.getInstance("AUTH_SERVER", "AuthJob")),
                                   encrypter, new CMRawAddress("127.0.0.1", m_server.getLocalPort()));
    }

    private void accept() throws Exception
    {
        // Blocks for at most the server socket timeout set in `setUp`.
        m_peer = m_server.accept();
        m_peer.setSoTimeout(WAIT_S * 1000);
        m_peerIn = new DataInputStream(m_peer.getInputStream());
        m_peerOut = new DataOutputStream(m_peer.getOutputStream());
    }

    private byte[] readPacket() throws Exception
    {
        // Each frame is a big-endian 4-byte length followed by that many packet bytes.
        final byte[] packet = new byte[m_peerIn.readInt()];
        m_peerIn.readFully(packet);
        return packet;
    }

    /** Encodes as a session does (MAC appended when the packet has one) and sends it framed. */
    private void writePacket(Packet p, byte crypt, CMEncrypter enc, boolean bBreakMac) throws Exception
    {
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        OutputStream stream = buf;
        if (p.hasMAC())
        {
            // The MAC appender wraps the buffer, so the encoded packet passes through it and the
            // MAC ends up after the packet bytes.
            final AppendMacOutputStream mac = enc.getMacAppender();
            mac.setSink(buf);
            stream = mac;
        }
        CMSessionImpl.encodePacket(p, null, stream, CMSessionImpl.getEncodableOutput(), m_comp, crypt, enc);
        // Closed before the buffer is read so that everything written through the wrapper is in
        // the bytes.
        stream.close();
        final byte[] bytes = buf.toByteArray();
        if (bBreakMac)
        {
            // Flipping the lowest bit of the last byte alters the appended MAC, so the receiving
            // session's MAC check fails.
            bytes[bytes.length - 1] ^= 1;
        }
        // Same framing as `readPacket`: length first, then the bytes.
        m_peerOut.writeInt(bytes.length);
        m_peerOut.write(bytes);
        m_peerOut.flush();
    }

    private static ByteArrayIOStream encodeMessage(Message m) throws Exception
    {
        final ByteArrayIOStream data = new ByteArrayIOStream();
        final VariableEncodableOutput enc = new VariableEncodableOutput(false, data);
        m.encode(enc);
        // Sealed and then flipped so the returned stream reads the encoded message from its start.
        enc.seal();
        return data.flip();
    }

    private static <M extends Message> M decodeMessage(InputStream in, M into) throws Exception
    {
        // Returns the object it decoded into, so a caller can read a field in the same expression.
        into.decode(new VariableEncodableInput(false, in));
        return into;
    }

    private static RequestKeyMessage2 keyRequest(int type)
    {
        final RequestKeyMessage2 m = new RequestKeyMessage2();
        m.setPublicEncryptionType((byte)type);
        return m;
    }

    @Test
    public void sequenceAndAckNumbersAdvanceAndMessagesAreConfirmedOrBounced() throws Exception
    {
        // No encryption manager, so the START carries key encryption type 0, as asserted below.
        final ClientCMSession sess = createSession(new ClientCMEncrypterImpl(null));
        // Registers the reply type to see it received and the request type to see it delivered or
        // bounced.
        sess.getSubscribers().addHandler(m_rec, new RequestKeyReplyMessage2());
        sess.getSubscribers().addHandler(m_rec, new RequestKeyMessage2());
        // Sent before any connection exists; the message rides inside the START, as checked below.
        sess.send(keyRequest(6), SendMode.SENDMODE_BOUNCE_UNSENDABLE);

        accept();
        EncodableInput in = CMSessionImpl.getEncodableInput(readPacket());
        // The START is read with a preview header, later packets with a connected header.
        final PacketHeader startHdr = PreviewHeader.decode(in);
        assertEquals(Packet.START, startHdr.getPacketType());
        final short cli = startHdr.getSeqNo();
        // A keyless encrypter is enough to read a START whose key encryption type is 0.
        final StartPacket3 start = new StartPacket3(in, startHdr, new BasicCMEncrypter());
        assertEquals(0, start.getKeyEncryptionType());
        assertEquals(RequestKeyMessage2.MSG_ID, start.getMessageID());
        assertEquals(6, decodeMessage(new ByteArrayInputStream(start.getMessageData()), new RequestKeyMessage2()).getPublicEncryptionType());

        final BasicCMEncrypter keyless = new BasicCMEncrypter();
        // Starting the server's numbers at the largest short makes the next one wrap.
        final short srv = Short.MAX_VALUE;
        // Accepts the START: acks sequence cli + 1 and echoes the client nonce plus one.
        writePacket(new StartAckPacket3(new ConnectedHeader(Packet.START_ACK, srv, (short)(cli + 1)), 0, start.getClientNonce() + 1, 555, 77, 0xFFFF, false),
                    (byte)0, keyless, false);
        final RequestKeyReplyMessage2 reply = new RequestKeyReplyMessage2();
        reply.setAuthSignedKey(new byte[] { 1, 2, 3 });
        writePacket(new DataPacket(new ConnectedHeader(Packet.DATA, srv, (short)(cli + 1)), RequestKeyReplyMessage2.MSG_ID, encodeMessage(reply), m_reg, true),
                    (byte)0, keyless, false);
        assertEquals("received 1047 [1, 2, 3]", m_rec.m_events.poll(WAIT_S, TimeUnit.SECONDS));

        in = CMSessionImpl.getEncodableInput(readPacket());
        // The client acknowledges the server's DATA without using a sequence number: the ack keeps
        // seq cli + 1, and the next DATA still uses cli + 1.
        final ConnectedHeader ack = ConnectedHeader.decode(in);
        assertEquals(Packet.DATA_ACK, ack.getPacketType());
        assertEquals((short)(cli + 1), ack.getSeqNo());
        // The server's DATA had seq Short.MAX_VALUE, so the expected next number wraps to
        // Short.MIN_VALUE (32767 + 1 = -32768).
        assertEquals(Short.MIN_VALUE, ack.getAckNo());

        // Asks for a confirmation, which arrives as a delivered event once the server acks this
        // DATA.
        sess.send(keyRequest(2), SendMode.SENDMODE_CONFIRM_SENT);
        in = CMSessionImpl.getEncodableInput(readPacket());
        PacketHeader hdr = ConnectedHeader.decode(in);
        assertEquals(Packet.DATA, hdr.getPacketType());
        assertEquals((short)(cli + 1), hdr.getSeqNo());
        assertEquals(Short.MIN_VALUE, hdr.getAckNo());
        final DataPacket first = new DataPacket(in, hdr, m_reg, true, true);
        // The START_ACK gave 555, and the first DATA after it carries the next value, 556.
        assertEquals(556, first.getNonce());
        // The data is only compressed, not encrypted, on this keyless session.
        assertEquals(2, decodeMessage(m_comp.uncompress(first.getIncomingData()), new RequestKeyMessage2()).getPublicEncryptionType());

        // Ack number cli + 2 acknowledges the DATA sent with seq cli + 1; its seq is the wrapped
        // Short.MIN_VALUE the client expects next.
        writePacket(new DataAckPacket(new ConnectedHeader(Packet.DATA_ACK, Short.MIN_VALUE, (short)(cli + 2))), (byte)0, keyless, false);
        assertEquals("delivered 1046 2", m_rec.m_events.poll(WAIT_S, TimeUnit.SECONDS));

        // A bounce-unsendable send gets no delivered event, so the queue stays empty after this
        // DATA, even though it is never acked.
        sess.send(keyRequest(3), SendMode.SENDMODE_BOUNCE_UNSENDABLE);
        in = CMSessionImpl.getEncodableInput(readPacket());
        hdr = ConnectedHeader.decode(in);
        // The previous DATA used cli + 1, so this one takes cli + 2.
        assertEquals((short)(cli + 2), hdr.getSeqNo());
        assertEquals(RequestKeyMessage2.MSG_ID, new DataPacket(in, hdr, m_reg, true, false).getMessageID());

        assertNull(m_rec.m_events.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void refusedStartBouncesTheMessageItCarried() throws Exception
    {
        final ClientCMSession sess = createSession(new ClientCMEncrypterImpl(null));
        // Only the request type is registered, since the bounce hands back the request that was
        // sent.
        sess.getSubscribers().addHandler(m_rec, new RequestKeyMessage2());
        sess.send(keyRequest(6), SendMode.SENDMODE_BOUNCE_UNSENDABLE);

        accept();
        final EncodableInput in = CMSessionImpl.getEncodableInput(readPacket());
        final PacketHeader startHdr = PreviewHeader.decode(in);
        final StartPacket3 start = new StartPacket3(in, startHdr, new BasicCMEncrypter());
        // Differs from the accepted START_ACK in the first number after the header, 64 instead of
        // 0; the session then bounces the message carried in the START with the error code
        // asserted below.
        writePacket(new StartAckPacket3(new ConnectedHeader(Packet.START_ACK, (short)1, (short)(startHdr.getSeqNo() + 1)), 64, start.getClientNonce() + 1, 1, 79, 0xFFFF, false),
                    (byte)0, new BasicCMEncrypter(), false);
        assertEquals("bounced 1046 6 65642", m_rec.m_events.poll(WAIT_S, TimeUnit.SECONDS));
    }

    @Test
    public void keyedSessionEncryptsForTheServerKeyAndDropsDataWithABadMac() throws Exception
    {
        // Two RSA pairs: one root whose public key the manager loads from a file, and one server
        // pair whose public key the root signs.
        final KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        final KeyPair root = g.generateKeyPair();
        final KeyPair serverKeys = g.generateKeyPair();
        final File rootFile = m_tmp.newFile("root.key");
        Files.write(rootFile.toPath(), root.getPublic().getEncoded());
        final EncryptionManagerImpl em = new EncryptionManagerImpl(new EncryptionLog(LOG), (byte)6, (byte)3, rootFile.getPath(), m_tmp.newFile("auth.key").getPath());
        // Key type 6 matches the type given to the manager, and the START later reports it.
        em.setAuthSignedKey(SignedKey.sign((byte)6, serverKeys.getPublic(), root.getPrivate()));
        final byte[] send = new byte[16];
        final byte[] recv = new byte[16];
        final byte[] secret = new byte[32];
        // Two 16-byte session keys, one for each direction, and a 32-byte secret give the client
        // encrypter its symmetric material.
        em.generateSessionKey(send);
        em.generateSessionKey(recv);
        em.generateSessionSecret(secret);

        final ClientCMSession sess = createSession(new ClientCMEncrypterImpl(em, send, recv, secret));
        sess.getSubscribers().addHandler(m_rec, new LoginReplyMessage());
        final LoginMessage login = new LoginMessage();
        login.setUsername("alice");
        login.setCaseSensitive(false);
        // Sent before accepting, so the login travels encrypted inside the START.
        sess.send(login);

        accept();
        EncodableInput in = CMSessionImpl.getEncodableInput(readPacket());
        final PacketHeader startHdr = PreviewHeader.decode(in);
        final short cli = startHdr.getSeqNo();
        final BasicCMEncrypter server = new BasicCMEncrypter(serverKeys.getPrivate());
        // Only the server's private key can open this START; decoding the username below shows it
        // worked.
        final StartPacket3 start = new StartPacket3(in, startHdr, server);
        assertEquals(6, start.getKeyEncryptionType());
        assertEquals("alice", decodeMessage(new ByteArrayInputStream(start.getMessageData()), new LoginMessage()).getUsername());
        // Hands the symmetric keys from the START to the server's encrypter so it can MAC, encrypt
        // and check later packets.
        server.setPeerKeys(start.getKeyEncryptionType(), start.getMacType(), start.getSymmetricKeys());

        final short srv = 500;
        writePacket(new StartAckPacket3(new ConnectedHeader(Packet.START_ACK, srv, (short)(cli + 1)), 0, start.getClientNonce() + 1, 900, 78, 0xFFFF, true),
                    (byte)4, server, false);
        final byte crypt = m_reg.getEncryptType(LoginReplyMessage.MSG_ID, true, server.getPublicEncryptionType());
        final LoginReplyMessage forged = new LoginReplyMessage();
        forged.setUsername("mallory");
        // Written with a broken MAC; the session must drop it, so only the following good reply
        // produces an event.
        writePacket(new DataPacket(new ConnectedHeader(Packet.DATA, srv, (short)(cli + 1)), LoginReplyMessage.MSG_ID, encodeMessage(forged), m_reg, true),
                    crypt, server, true);
        final LoginReplyMessage reply = new LoginReplyMessage();
        reply.setUsername("alice");
        writePacket(new DataPacket(new ConnectedHeader(Packet.DATA, srv, (short)(cli + 1)), LoginReplyMessage.MSG_ID, encodeMessage(reply), m_reg, true),
                    crypt, server, false);
        // Exactly one received event, the good reply, with nothing after it within 300 ms.
        assertEquals("received 1021 alice", m_rec.m_events.poll(WAIT_S, TimeUnit.SECONDS));
        assertNull(m_rec.m_events.poll(300, TimeUnit.MILLISECONDS));

        sess.send(new RequestServiceMessage4(11L, "GarteNor", "GarteNor", 2, 0, 0));
        byte[] packet;
        // Packets that are not DATA, such as the client's ack of the reply, are skipped until the
        // service request arrives.
        do
        {
            packet = readPacket();
            in = CMSessionImpl.getEncodableInput(packet);
        }
        while (ConnectedHeader.decode(in).getPacketType() != Packet.DATA);
        // The MAC is checked on the whole framed packet before decoding.
        assertTrue(server.checkMac(packet));
        in = CMSessionImpl.getEncodableInput(packet);
        final DataPacket data = new DataPacket(in, ConnectedHeader.decode(in), m_reg, true, true);
        // The START_ACK gave 900, so the client's first DATA carries 901.
        assertEquals(901, data.getNonce());
        final byte up = m_reg.getEncryptType(data.getMessageID(), true, server.getPublicEncryptionType());
        // The data is decrypted with the encryption type looked up for the message, then
        // uncompressed and decoded.
        assertEquals(11L, decodeMessage(m_comp.uncompress(server.decrypt(up, data.getIncomingData())), new RequestServiceMessage4()).getRequestId());
    }

    /**
     * Writes each event as a line, taken from the message as it is handed over (the message object
     * is reused for the next one).
     */
    private static final class Recorder implements CMMessageHandler
    {
        /**
         * A blocking queue, so the test can wait on events with poll and a timeout.
         */
        final LinkedBlockingQueue<String> m_events = new LinkedBlockingQueue<String>();

        /**
         * Any message type not named in the first two checks is read as a login reply.
         */
        private static String describe(Message msg)
        {
            if (msg instanceof RequestKeyReplyMessage2)
            {
                return java.util.Arrays.toString(((RequestKeyReplyMessage2)msg).getAuthSignedKey());
            }
            if (msg instanceof RequestKeyMessage2)
            {
                return Integer.toString(((RequestKeyMessage2)msg).getPublicEncryptionType());
            }
            return ((LoginReplyMessage)msg).getUsername();
        }

        public boolean received(CMSession session, Message msg)
        {
            // Each handler returns true after recording, except `statusChanged`, which records
            // nothing.
            m_events.add("received " + msg.getID() + " " + describe(msg));
            return true;
        }

        public boolean bounced(CMSession session, Message msg, int errorcode)
        {
            m_events.add("bounced " + msg.getID() + " " + describe(msg) + " " + errorcode);
            return true;
        }

        public boolean delivered(CMSession session, Message msg)
        {
            m_events.add("delivered " + msg.getID() + " " + describe(msg));
            return true;
        }

        public boolean statusChanged(CMSession session, Message msg, int status)
        {
            // Status changes are not recorded, so they never show up in the queue the tests poll.
            return false;
        }

        public boolean error(CMSession session, int totalthreads, int availablethreads)
        {
            m_events.add("error");
            return true;
        }
    }
}
