// Stand-in for the brokerage's server (which can't be had): the server, its start and its stop.
package standin.server;

import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.bl.comm.BasicCMEncrypter;
import com.telrebex.common.core.bl.comm.compress.BasicCMCompressor;
import com.telrebex.common.core.bl.comm.packet.GSIDHeader;
import com.telrebex.common.core.bl.comm.packet.PacketHeader;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.core.bl.comm.packet.RestartPacket3;
import com.telrebex.common.core.bl.comm.packet.StartPacket3;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.log.ILog;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in for the brokerage's server: listens on 127.0.0.1 at the port the client's
 * settings name (CLIENTSERVICE$AUTH_PORT of client.properties), one thread per connection,
 * and speaks the client's own protocol with the shared common.* classes (packets, encrypter,
 * compressor, messages). It answers the key request with its signed key, the login, the service
 * request and every VRPC (through a VrpcHandler, one per run, whose state lasts while the server
 * runs); see ServerMessages. Settings: ServerSettings.
 * <p>
 * Start it in a JVM of its own (the client's platform is another one):
 * <pre>
 * java -cp target/classes:&lt;jzlib-1.1.3.jar&gt; standin.server.StandInServer [name=value ...]
 * </pre>
 * from the project's root. It prints
 * "[StandIn] Listening on 127.0.0.1:&lt;port&gt;" once it takes connections and runs until
 * stopped (Ctrl-C). {@link #start} runs one in the calling JVM, whose platform must then be set
 * ({@link ServerPlatform#install()} in a plain JVM).
 */
public final class StandInServer
{
	/** The line printed once the server takes connections starts with this. */
	public static final String READY = "[StandIn] Listening on ";

	private final ServerSettings m_settings;
	private final ILog m_log;
	private final PrivateKey m_privateKey;
	private final byte[] m_signedKey;
	private final VRPCMetaDataTable m_table;
	private final VrpcHandler m_handler;
	private final String m_appId;
	private final ServerMessages m_messages = new ServerMessages(this);
	private final SecureRandom m_random = new SecureRandom();
	private final Map<Integer, ServerSession> m_sessions = new HashMap<Integer, ServerSession>();
	private final Set<ServerConnection> m_connections = new HashSet<ServerConnection>();
	private final ServerSocket m_serverSocket;
	private final Thread m_acceptThread;
	private int m_nextGSID = 1;
	private int m_nextConnection = 1;

	private StandInServer(ServerSettings settings) throws Exception
	{
		m_settings = settings;
		m_log = new ServerLog(settings.getLogLevel());
		final PropertiesImpl properties = new PropertiesImpl(null);
		properties.read(new InputStreamImpl(new FileInputStream(settings.getPropertiesPath())));
		final Properties client = properties.getPropertiesWithCheck("CLIENTSERVICE");
		final int port = client.getIntWithCheck("AUTH_PORT");
		m_appId = client.getStringWithCheck("APP_ID");
		final String host = client.getString("AUTH_SERVER", null);
		if (host != null && !InetAddress.getByName(host).isLoopbackAddress())
		{
			m_log.println(60, settings.getPropertiesPath() + " names the auth server " + host + "; this server listens on 127.0.0.1 only");
		}
		m_privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(new File(settings.getPrivateKeyPath()).toPath())));
		m_signedKey = Files.readAllBytes(new File(settings.getSignedKeyPath()).toPath());
		if (m_signedKey.length < 2)
		{
			throw new IllegalArgumentException(settings.getSignedKeyPath() + " is not a signed key");
		}
		m_table = VRPCMetaDataTable.read(new InputStreamImpl(new FileInputStream(settings.getVrpcTablePath())));
		m_handler = (VrpcHandler)Class.forName(settings.getHandlerClass()).getDeclaredConstructor().newInstance();
		m_serverSocket = new ServerSocket();
		m_serverSocket.setReuseAddress(true);
		m_serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
		m_acceptThread = new Thread("StandIn-accept")
		{
			public void run()
			{
				accept();
			}
		};
	}

	/**
	 * Starts a server in this JVM (the platform must be set already) and returns it once it
	 * takes connections.
	 *
	 * @param args settings "name=value" (ServerSettings)
	 */
	public static StandInServer start(String... args) throws Exception
	{
		final StandInServer server = new StandInServer(new ServerSettings(args));
		server.m_acceptThread.start();
		System.out.println(READY + "127.0.0.1:" + server.getPort() + " (" + server.m_table.getCount() + " VRPCs, handler "
		                   + server.m_settings.getHandlerClass() + (server.m_settings.isBusy() ? ", busy" : "") + ")");
		System.out.flush();
		return server;
	}

	/**
	 * Runs a server until the JVM ends.
	 */
	public static void main(String[] args) throws Exception
	{
		ServerPlatform.install();
		final StandInServer server;
		try
		{
			server = start(args);
		}
		catch (Exception e)
		{
			System.err.println("[StandIn] Cannot start: " + e);
			System.exit(1);
			return;
		}
		Runtime.getRuntime().addShutdownHook(new Thread("StandIn-stop")
		{
			public void run()
			{
				server.stop();
			}
		});
	}

	/**
	 * Stops taking connections and closes the open ones.
	 */
	public void stop()
	{
		try
		{
			m_serverSocket.close();
		}
		catch (java.io.IOException e)
		{
			// closed already
		}
		final List<ServerConnection> connections;
		synchronized (m_connections)
		{
			connections = new ArrayList<ServerConnection>(m_connections);
		}
		for (ServerConnection connection : connections)
		{
			connection.close();
		}
		try
		{
			m_acceptThread.join(5000);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		m_log.println(50, "Stopped");
	}

	public int getPort()
	{
		return m_serverSocket.getLocalPort();
	}

	private void accept()
	{
		while (!m_serverSocket.isClosed())
		{
			try
			{
				final Socket socket = m_serverSocket.accept();
				socket.setTcpNoDelay(true);
				final ServerConnection connection;
				synchronized (m_connections)
				{
					connection = new ServerConnection(this, socket, m_nextConnection++);
					m_connections.add(connection);
				}
				if (m_log.isPrintable(50))
				{
					m_log.println(50, "Accepted " + connection);
				}
				connection.start();
			}
			catch (java.io.IOException e)
			{
				if (!m_serverSocket.isClosed())
				{
					m_log.println(60, "Cannot accept: " + e);
				}
			}
		}
	}

	void removeConnection(ServerConnection connection)
	{
		synchronized (m_connections)
		{
			m_connections.remove(connection);
		}
	}

	/**
	 * Opens a session for a START (its header read): reads the body with the server's private key,
	 * takes the client's session keys from it, and answers. Returns null (the connection is then
	 * dropped) for a START of another protocol version.
	 */
	ServerSession startSession(ServerConnection connection, PacketHeader header, EncodableInput in) throws IOException, EncryptionException
	{
		if (header.getVersion() != PreviewHeader.VERSION)
		{
			m_log.println(60, "START of protocol version " + header.getVersion() + " refused");
			return null;
		}
		final BasicCMEncrypter encrypter = new BasicCMEncrypter(m_privateKey);
		final StartPacket3 start = new StartPacket3(in, header, encrypter);
		encrypter.setPeerKeys(start.getKeyEncryptionType(), start.getMacType(), start.getSymmetricKeys());
		final ServerSession session;
		synchronized (m_sessions)
		{
			session = new ServerSession(this, m_nextGSID++, encrypter, new BasicCMCompressor(false, start.getCompressionType()), createSeqNo(), createNonce());
			m_sessions.put(Integer.valueOf(session.getGSID()), session);
		}
		session.start(connection, header, start);
		return session;
	}

	/**
	 * Moves a known session to the connection of a RESTART; null (the connection is then
	 * dropped) for an unknown GSID or a RESTART that does not fit the session.
	 */
	ServerSession restartSession(ServerConnection connection, GSIDHeader header, RestartPacket3 restart) throws IOException, EncryptionException
	{
		final ServerSession session;
		synchronized (m_sessions)
		{
			session = m_sessions.get(Integer.valueOf(header.getGSID()));
		}
		if (session == null)
		{
			m_log.println(60, "RESTART of unknown session " + header.getGSID() + " refused");
			return null;
		}
		return session.restart(connection, header, restart) ? session : null;
	}

	/** A random nonzero first sequence number. */
	private short createSeqNo()
	{
		short seqNo;
		do
		{
			seqNo = (short)m_random.nextInt();
		}
		while (seqNo == 0);
		return seqNo;
	}

	int createNonce()
	{
		return m_random.nextInt() & Integer.MAX_VALUE;
	}

	/** Calls the handler, one call at a time. */
	void handle(VrpcCall call, VrpcReply reply)
	{
		synchronized (m_handler)
		{
			m_handler.handle(call, reply);
		}
	}

	ServerSettings getSettings()
	{
		return m_settings;
	}

	ILog getLog()
	{
		return m_log;
	}

	ServerMessages getMessages()
	{
		return m_messages;
	}

	VRPCMetaDataTable getVrpcTable()
	{
		return m_table;
	}

	String getApplicationID()
	{
		return m_appId;
	}

	byte[] getSignedKey()
	{
		return m_signedKey.clone();
	}

	/** The encryption type the signed key is for (its second byte, SignedKey layout). */
	byte getSignedKeyType()
	{
		return m_signedKey[1];
	}
}
