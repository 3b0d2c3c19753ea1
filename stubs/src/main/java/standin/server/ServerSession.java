// Stand-in for the brokerage's server (which can't be had): the server end of one client session.
package standin.server;

import com.telrebex.common.core.bl.comm.BasicCMEncrypter;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.MessageRegistry;
import com.telrebex.common.core.bl.comm.compress.BasicCMCompressor;
import com.telrebex.common.core.bl.comm.packet.ConnectedHeader;
import com.telrebex.common.core.bl.comm.packet.DataAckPacket;
import com.telrebex.common.core.bl.comm.packet.DataPacket;
import com.telrebex.common.core.bl.comm.packet.GSIDHeader;
import com.telrebex.common.core.bl.comm.packet.Packet;
import com.telrebex.common.core.bl.comm.packet.PacketHeader;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.core.bl.comm.packet.RestartAckPacket3;
import com.telrebex.common.core.bl.comm.packet.RestartPacket3;
import com.telrebex.common.core.bl.comm.packet.StartAckPacket3;
import com.telrebex.common.core.bl.comm.packet.StartPacket3;
import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.core.messages.BasicLoginMessageRegistry;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.messages.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The server end of one client session (one GSID), which outlives its connections: the session's
 * encrypter (the server key and the client's session keys from the START) and compressor, the
 * sequence and ack numbers of both directions, the DATA the client has not acknowledged yet, and
 * who logged in on it.
 * <p>
 * Numbers are 16-bit and wrap. The ack number is the next client sequence number expected: a DATA
 * with it is taken and the number moves on; any other DATA (a resent one already taken) is only
 * acknowledged again. Every DATA the server sends carries the current ack number; a DATA_ACK goes
 * out only when a received DATA got no answer. The server's own DATA is kept until the client
 * acknowledges it and, after a RESTART, sent again from the client's ack number on, so the client
 * never gets a packet twice.
 */
final class ServerSession
{
	/** Idle timeout sent in START_ACK: none. */
	private static final int NO_IDLE_TIMEOUT = 0xFFFF;

	private static final MessageRegistry REGISTRY = new BasicLoginMessageRegistry();

	private final StandInServer m_server;
	private final int m_gsid;
	private final ILog m_log;
	private final BasicCMEncrypter m_encrypter;
	private final BasicCMCompressor m_compressor;
	private final List<Sent> m_unacked = new ArrayList<Sent>();
	private ServerConnection m_connection;
	/** The server's next sequence number. */
	private short m_seqNo;
	/** The next client sequence number expected. */
	private short m_ackNo;
	/** The server's nonce from the last START_ACK or RESTART_ACK. */
	private int m_nonce;
	/** The ack number the last packet sent carried. */
	private short m_ackNoSent;
	/** The client's first DATA after START_ACK carries the nonce + 1. */
	private boolean m_bExpectNonce;
	/** The user logged in on this session, null before the login and after the logout. */
	private String m_user;
	private boolean m_bGranted;

	/** A DATA packet sent and not yet acknowledged. */
	private static final class Sent
	{
		final short m_seqNo;
		final int m_msgID;
		final ByteArrayIOStream m_data;

		Sent(short seqNo, int msgID, ByteArrayIOStream data)
		{
			m_seqNo = seqNo;
			m_msgID = msgID;
			m_data = data;
		}
	}

	ServerSession(StandInServer server, int gsid, BasicCMEncrypter encrypter, BasicCMCompressor compressor, short seqNo, int nonce)
	{
		m_server = server;
		m_gsid = gsid;
		m_log = server.getLog().wrap("gsid " + gsid);
		m_encrypter = encrypter;
		m_compressor = compressor;
		m_seqNo = seqNo;
		m_nonce = nonce;
	}

	int getGSID()
	{
		return m_gsid;
	}

	ILog getLog()
	{
		return m_log;
	}

	synchronized String getUser()
	{
		return m_user;
	}

	synchronized void setUser(String user)
	{
		m_user = user;
		m_bGranted = false;
	}

	synchronized boolean isGranted()
	{
		return m_bGranted;
	}

	synchronized void setGranted(boolean granted)
	{
		m_bGranted = granted;
	}

	private static int compare(short a, short b)
	{
		return (short)(a - b);
	}

	/**
	 * Answers the START that opened the session on the connection: START_ACK (its ack number
	 * acknowledges the message carried along), then the answer to that message.
	 */
	synchronized void start(ServerConnection connection, PacketHeader header, StartPacket3 start) throws IOException, EncryptionException
	{
		m_connection = connection;
		m_ackNo = (short)(header.getSeqNo() + (start.getMessageID() != 0 ? 1 : 0));
		final boolean bKeys = start.getSymmetricKeys() != null;
		sendPacket(new StartAckPacket3(new ConnectedHeader(Packet.START_ACK, m_seqNo, m_ackNo), 0, start.getClientNonce() + 1, m_nonce, m_gsid, NO_IDLE_TIMEOUT, bKeys),
		           bKeys ? EncryptionManagerConstants.ENCRYPTION_SESSION : EncryptionManagerConstants.ENCRYPTION_NONE);
		m_bExpectNonce = true;
		if (m_log.isPrintable(50))
		{
			m_log.println(50, "Started from " + connection + (bKeys ? " with session keys" : " without keys"));
		}
		if (start.getMessageID() != 0)
		{
			m_server.getMessages().received(this, start.getMessageID(), start.getMessageData());
		}
	}

	/**
	 * Moves the session to a new connection: retires what the client has acknowledged, answers
	 * RESTART_ACK and sends again the DATA the client has not got.
	 *
	 * @return false if the RESTART does not fit the session (the connection is then dropped)
	 */
	synchronized boolean restart(ServerConnection connection, GSIDHeader header, RestartPacket3 restart) throws IOException, EncryptionException
	{
		if (restart.getNonce() != m_nonce + 1)
		{
			m_log.println(60, "RESTART with a wrong nonce from " + connection);
			return false;
		}
		if (compare(header.getAckNo(), m_seqNo) > 0 || compare(header.getSeqNo(), m_ackNo) > 0)
		{
			m_log.println(60, "RESTART with numbers beyond the session's from " + connection);
			return false;
		}
		if (m_connection != null && m_connection != connection)
		{
			m_connection.close();
		}
		m_connection = connection;
		retire(header.getAckNo());
		m_nonce = m_server.createNonce();
		m_bExpectNonce = false;
		sendPacket(new RestartAckPacket3(new ConnectedHeader(Packet.RESTART_ACK, header.getAckNo(), m_ackNo), 0, m_nonce), EncryptionManagerConstants.ENCRYPTION_NONE);
		if (m_log.isPrintable(50))
		{
			m_log.println(50, "Restarted from " + connection + ", " + m_unacked.size() + " DATA to send again");
		}
		for (Sent sent : new ArrayList<Sent>(m_unacked))
		{
			sendData(sent);
		}
		return true;
	}

	/**
	 * A packet of an established connection (its header read).
	 *
	 * @return false if the connection must be dropped
	 */
	synchronized boolean received(ServerConnection connection, ConnectedHeader header, EncodableInput in, byte[] packet) throws IOException, EncryptionException
	{
		if (connection != m_connection)
		{
			m_log.println(60, "Packet on a replaced connection " + connection);
			return false;
		}
		switch (header.getPacketType())
		{
		case Packet.DATA:
			final DataPacket data = new DataPacket(in, header, REGISTRY, true, m_bExpectNonce);
			if (data.hasMAC() && !m_encrypter.checkMac(packet))
			{
				m_log.println(60, "Dropped DATA with a bad MAC (MSG_ID=" + data.getMessageID() + ")");
				return true;
			}
			if (m_bExpectNonce)
			{
				if (data.getNonce() != m_nonce + 1)
				{
					m_log.println(60, "First DATA with a wrong nonce from " + connection);
					return false;
				}
				m_bExpectNonce = false;
			}
			retire(header.getAckNo());
			if (header.getSeqNo() == m_ackNo)
			{
				m_ackNo++;
				final byte encType = REGISTRY.getEncryptType(data.getMessageID(), true, m_encrypter.getPublicEncryptionType());
				final byte[] message = m_compressor.uncompress(m_encrypter.decrypt(encType, data.getIncomingData())).readAll();
				m_server.getMessages().received(this, data.getMessageID(), message);
				// An answer carried the ack number; otherwise acknowledge on its own.
				if (m_ackNoSent != m_ackNo)
				{
					sendAck();
				}
			}
			else
			{
				if (m_log.isPrintable(30))
				{
					m_log.println(30, "DATA " + header.getSeqNo() + " taken before; acknowledged again");
				}
				sendAck();
			}
			return true;

		case Packet.DATA_ACK:
			retire(header.getAckNo());
			return true;

		default:
			m_log.println(60, "Ignored " + Packet.toStringPacketType(header.getPacketType()) + " on an established connection");
			return true;
		}
	}

	/** The connection is gone; the session waits for a RESTART. */
	synchronized void detach(ServerConnection connection)
	{
		if (m_connection == connection)
		{
			m_connection = null;
		}
	}

	/**
	 * Sends a message to the client. When the session has no connection the message waits for
	 * the RESTART.
	 *
	 * @throws IOException if the message cannot be packed (e.g. it is larger than the client takes)
	 */
	synchronized void send(Message message) throws IOException, EncryptionException
	{
		final ByteArrayIOStream data = new ByteArrayIOStream();
		final VariableEncodableOutput out = new VariableEncodableOutput(Packet.isEmulateShortBug(PreviewHeader.VERSION), data);
		message.encode(out);
		out.seal();
		final Sent sent = new Sent(m_seqNo, message.getID(), data);
		// Packed before the number is taken, so a message too large for the client takes none.
		final byte[] packet = packData(sent);
		m_seqNo++;
		m_unacked.add(sent);
		if (m_log.isPrintable(50))
		{
			m_log.println(50, "<-- " + describe(message));
		}
		write(packet);
	}

	private void sendData(Sent sent) throws IOException, EncryptionException
	{
		write(packData(sent));
	}

	private byte[] packData(Sent sent) throws IOException, EncryptionException
	{
		final DataPacket packet = new DataPacket(new ConnectedHeader(Packet.DATA, sent.m_seqNo, m_ackNo), sent.m_msgID, sent.m_data, REGISTRY, true);
		return pack(packet, REGISTRY.getEncryptType(sent.m_msgID, true, m_encrypter.getPublicEncryptionType()));
	}

	private void sendAck() throws IOException, EncryptionException
	{
		sendPacket(new DataAckPacket(new ConnectedHeader(Packet.DATA_ACK, m_seqNo, m_ackNo)), EncryptionManagerConstants.ENCRYPTION_NONE);
	}

	private void sendPacket(Packet packet, byte encType) throws IOException, EncryptionException
	{
		write(pack(packet, encType));
	}

	/**
	 * Encodes a packet as CMSessionImpl does: header and body, compressed and then encrypted
	 * with the type given, the MAC appended when the packet has one.
	 */
	private byte[] pack(Packet packet, byte encType) throws IOException, EncryptionException
	{
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		OutputStream stream = buffer;
		if (packet.hasMAC())
		{
			final AppendMacOutputStream mac = m_encrypter.getMacAppender();
			mac.setSink(buffer);
			stream = mac;
		}
		CMSessionImpl.encodePacket(packet, m_log, stream, CMSessionImpl.getEncodableOutput(), m_compressor, encType, m_encrypter);
		stream.close();
		final byte[] bytes = buffer.toByteArray();
		if (bytes.length > ServerConnection.MAX_PACKET_LENGTH)
		{
			throw new IOException("Packet of " + bytes.length + " bytes is larger than the client takes");
		}
		return bytes;
	}

	/**
	 * Writes a packet to the current connection; without one (or when it fails) DATA waits for
	 * the RESTART. The ack number it carried counts as sent.
	 */
	private void write(byte[] packet)
	{
		m_ackNoSent = m_ackNo;
		if (m_connection != null && !m_connection.write(packet))
		{
			m_connection = null;
		}
	}

	/** Forgets the DATA before the client's ack number. */
	private void retire(short ackNo)
	{
		if (compare(ackNo, m_seqNo) > 0)
		{
			m_log.println(60, "Ack number " + ackNo + " beyond the next DATA " + m_seqNo + " ignored");
			return;
		}
		while (!m_unacked.isEmpty() && compare(m_unacked.get(0).m_seqNo, ackNo) < 0)
		{
			m_unacked.remove(0);
		}
	}

	static String describe(Message message)
	{
		final String name = message.getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1) + " (" + message.getID() + ")";
	}

	public String toString()
	{
		return "session " + m_gsid;
	}
}
