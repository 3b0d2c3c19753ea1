// Stand-in for the brokerage's server (which can't be had): the stand-in server's settings.
package standin.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of one server run. Each is taken from an argument "name=value" (or "--name=value"),
 * else from the system property "standin.name", else from its default. Paths are relative to the
 * working directory (the project's root).
 * <ul>
 * <li>properties: the client's settings file, whose CLIENTSERVICE$AUTH_PORT is the port the server
 * listens at (on 127.0.0.1) and whose CLIENTSERVICE$APP_ID names the application the server serves;
 * default src/main/assets/client.properties</li>
 * <li>vrpc: the VRPC metadata table; default src/main/assets/TelraTra.vrpc</li>
 * <li>key: the server's private key (PKCS#8 DER); default stubs/keys/server.key</li>
 * <li>signed: the server's key signed by the root key; default stubs/keys/server.signed</li>
 * <li>busy: true makes every login answer "server busy" (the app shows its maintenance screen);
 * default false</li>
 * <li>busyMessage: the text sent with that answer; default "The service is down for maintenance.
 * Please try again later."</li>
 * <li>handler: the VrpcHandler class that answers the VRPCs (public no-arg constructor, one
 * instance per run); default standin.server.brokerage.Brokerage</li>
 * <li>logLevel: lines of this level and above are printed (30 packets, 50 messages); default 50</li>
 * </ul>
 */
public final class ServerSettings
{
	private static final String[][] DEFAULTS = {
		{ "properties", "src/main/assets/client.properties" },
		{ "vrpc", "src/main/assets/TelraTra.vrpc" },
		{ "key", "stubs/keys/server.key" },
		{ "signed", "stubs/keys/server.signed" },
		{ "busy", "false" },
		{ "busyMessage", "The service is down for maintenance. Please try again later." },
		{ "handler", "standin.server.brokerage.Brokerage" },
		{ "logLevel", "50" },
	};

	private final Map<String, String> m_values = new HashMap<String, String>();

	/**
	 * @throws IllegalArgumentException for an argument that is not "name=value" of a known name
	 */
	public ServerSettings(String... args)
	{
		for (String[] entry : DEFAULTS)
		{
			m_values.put(entry[0], System.getProperty("standin." + entry[0], entry[1]));
		}
		for (String arg : args)
		{
			String text = arg.startsWith("--") ? arg.substring(2) : arg;
			int equals = text.indexOf('=');
			if (equals <= 0 || !m_values.containsKey(text.substring(0, equals)))
			{
				throw new IllegalArgumentException("Unknown setting: " + arg + " (settings: " + m_values.keySet() + ")");
			}
			m_values.put(text.substring(0, equals), text.substring(equals + 1));
		}
	}

	public String getPropertiesPath()
	{
		return m_values.get("properties");
	}

	public String getVrpcTablePath()
	{
		return m_values.get("vrpc");
	}

	public String getPrivateKeyPath()
	{
		return m_values.get("key");
	}

	public String getSignedKeyPath()
	{
		return m_values.get("signed");
	}

	public boolean isBusy()
	{
		return Boolean.parseBoolean(m_values.get("busy").trim());
	}

	public String getBusyMessage()
	{
		return m_values.get("busyMessage");
	}

	public String getHandlerClass()
	{
		return m_values.get("handler");
	}

	public int getLogLevel()
	{
		return Integer.parseInt(m_values.get("logLevel").trim());
	}

	public String toString()
	{
		return m_values.toString();
	}
}
