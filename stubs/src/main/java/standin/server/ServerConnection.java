// Stand-in for the brokerage's server (which can't be had): one TCP connection from the client.
package standin.server;

import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.packet.ConnectedHeader;
import com.telrebex.common.core.bl.comm.packet.GSIDHeader;
import com.telrebex.common.core.bl.comm.packet.Packet;
import com.telrebex.common.core.bl.comm.packet.PacketHeader;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.core.bl.comm.packet.RestartPacket3;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.FixedEncodableOutput;
import com.telrebex.common.toolkit.bl.log.ILog;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.Socket;

/**
 * One TCP connection, served by a thread of its own. Each packet travels as a 4-byte big-endian
 * length and the packet's bytes. The first packet opens a session (START) or moves one to this
 * connection (RESTART, by GSID); the later ones (DATA, DATA_ACK) go to that session. A RESTART for
 * a GSID the server does not know closes the connection, so that the client gives the session up
 * and logs in again.
 */
final class ServerConnection extends Thread
{
	/** The largest packet the client reads (CMBufferedSocket). */
	static final int MAX_PACKET_LENGTH = 256 * 1024;

	private final StandInServer m_server;
	private final Socket m_socket;
	private final ILog m_log;
	private final java.io.OutputStream m_out;
	private final FixedEncodableOutput m_lengthOut = new FixedEncodableOutput();

	ServerConnection(StandInServer server, Socket socket, int number) throws java.io.IOException
	{
		super("StandIn-connection-" + number);
		setDaemon(true);
		m_server = server;
		m_socket = socket;
		m_log = server.getLog().wrap("connection " + number);
		m_out = socket.getOutputStream();
	}

	public void run()
	{
		ServerSession session = null;
		try
		{
			final DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(m_socket.getInputStream()));
			byte[] packet = readPacket(in);
			if (packet == null)
			{
				return;
			}
			EncodableInput decoder = CMSessionImpl.getEncodableInput(packet);
			final PacketHeader first = PreviewHeader.decode(decoder);
			switch (first.getPacketType())
			{
			case Packet.START:
				session = m_server.startSession(this, first, decoder);
				break;

			case Packet.RESTART:
				final RestartPacket3 restart = new RestartPacket3(decoder, first);
				session = m_server.restartSession(this, (GSIDHeader)first, restart);
				break;

			default:
				m_log.println(60, "A connection must open with START or RESTART, not " + Packet.toStringPacketType(first.getPacketType()));
				break;
			}
			if (session == null)
			{
				return;
			}
			while ((packet = readPacket(in)) != null)
			{
				decoder = CMSessionImpl.getEncodableInput(packet);
				if (!session.received(this, ConnectedHeader.decode(decoder), decoder, packet))
				{
					return;
				}
			}
		}
		catch (Exception e)
		{
			if (!m_socket.isClosed())
			{
				// The stack trace only with the packet lines.
				m_log.println(60, "Dropped: " + e, m_log.isPrintable(30) ? e : null);
			}
		}
		finally
		{
			if (session != null)
			{
				session.detach(this);
			}
			close();
			m_server.removeConnection(this);
		}
	}

	/**
	 * The next packet, or null when the client has closed the connection.
	 */
	private byte[] readPacket(DataInputStream in) throws java.io.IOException
	{
		final int length;
		try
		{
			length = in.readInt();
		}
		catch (EOFException e)
		{
			if (m_log.isPrintable(50))
			{
				m_log.println(50, "Closed by the client");
			}
			return null;
		}
		if (length < 0 || length > MAX_PACKET_LENGTH)
		{
			throw new java.io.IOException("Bad packet length " + length);
		}
		final byte[] packet = new byte[length];
		in.readFully(packet);
		if (m_log.isPrintable(30))
		{
			m_log.println(30, "--> " + (4 + length) + " bytes");
		}
		return packet;
	}

	/**
	 * Writes one packet with its length.
	 *
	 * @return false if the connection failed
	 */
	boolean write(byte[] packet)
	{
		try
		{
			final com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream frame = new com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream(4 + packet.length);
			synchronized (m_lengthOut)
			{
				m_lengthOut.setSink(frame);
				m_lengthOut.encodeInt(packet.length);
				m_lengthOut.seal();
			}
			frame.write(packet, 0, packet.length);
			synchronized (m_out)
			{
				m_out.write(frame.toByteArray());
				m_out.flush();
			}
			if (m_log.isPrintable(30))
			{
				m_log.println(30, "<-- " + (4 + packet.length) + " bytes");
			}
			return true;
		}
		catch (Exception e)
		{
			m_log.println(60, "Cannot write: " + e);
			close();
			return false;
		}
	}

	void close()
	{
		try
		{
			m_socket.close();
		}
		catch (java.io.IOException e)
		{
			// closed already
		}
	}

	public String toString()
	{
		return getName() + " (port " + m_socket.getPort() + ")";
	}
}
