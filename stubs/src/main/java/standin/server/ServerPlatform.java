// Stand-in for the brokerage's server (which can't be had): the platform of the stand-in server's plain JVM.
package standin.server;

import com.telrebex.cldc2.core.platform.CorePlatformImpl;
import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.cldc2.core.platform.JavaFormat;
import com.telrebex.cldc2.core.platform.JavaInputStream;
import com.telrebex.cldc2.core.platform.JavaOutputStream;
import com.telrebex.cldc2.core.platform.OutputStreamImpl;
import com.telrebex.common.core.bl.PersistentObject;
import com.telrebex.common.core.bl.encryption.EncryptionManager;
import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.core.platform.ThreadedSelectorImpl;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.NotImplementedPlatformException;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.bl.log.Log;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * The platform of the stand-in server: the JVM base (CorePlatformImpl) plus what a plain JVM gives
 * for the rest. Compression type 1 is raw deflate through the served jzlib, as on the client.
 * The server keeps its state in memory and takes its connections with java.net.ServerSocket, so
 * local storage, outgoing platform sockets and the client's encryption manager are not offered.
 * Install it with {@link #install()} before any other platform class is used.
 */
public class ServerPlatform extends CorePlatformImpl
{
	/**
	 * Makes a ServerPlatform the platform of this JVM. Platform keeps values it got from the
	 * platform when it is first used, so this must run first.
	 */
	public static void install()
	{
		CorePlatformRegistry.setPlatform(new ServerPlatform());
	}

	/** Null sorts before any string; two nulls are equal. */
	public int compareStringsIgnoreCase(String s1, String s2)
	{
		if (s1 == null)
		{
			return s2 == null ? 0 : -1;
		}
		return s2 == null ? 1 : s1.compareToIgnoreCase(s2);
	}

	public int indexOfNonDigit(String s, int start)
	{
		for (int i = start; i < s.length(); i++)
		{
			if (!Character.isDigit(s.charAt(i)))
			{
				return i;
			}
		}
		return -1;
	}

	public int indexOfNonLetter(String s, int start)
	{
		for (int i = start; i < s.length(); i++)
		{
			if (!Character.isLetter(s.charAt(i)))
			{
				return i;
			}
		}
		return -1;
	}

	public int indexOfNonLetterOrDigit(String s, int start)
	{
		for (int i = start; i < s.length(); i++)
		{
			if (!Character.isLetterOrDigit(s.charAt(i)))
			{
				return i;
			}
		}
		return -1;
	}

	public boolean compressWrappedException()
	{
		return true;
	}

	public IFormat createDateFormat(String pattern, boolean utc)
	{
		return new JavaFormat(dateFormat(pattern, utc));
	}

	public IFormat createTimeFormat(String pattern, boolean utc)
	{
		return new JavaFormat(dateFormat(pattern, utc));
	}

	public IFormat createTimestampFormat(String pattern, boolean utc)
	{
		return new JavaFormat(dateFormat(pattern, utc));
	}

	public IFormat createMessageFormat(String pattern)
	{
		return new JavaFormat(new MessageFormat(pattern));
	}

	public IFormat createBooleanFormat(String pattern)
	{
		throw new NotImplementedPlatformException("createBooleanFormat");
	}

	public IFormat createCurrencyFormat(String pattern)
	{
		throw new NotImplementedPlatformException("createCurrencyFormat");
	}

	public IFormat createFloatFormat(String pattern)
	{
		throw new NotImplementedPlatformException("createFloatFormat");
	}

	public IFormat createIntegerFormat(String pattern)
	{
		throw new NotImplementedPlatformException("createIntegerFormat");
	}

	private static SimpleDateFormat dateFormat(String pattern, boolean utc)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		if (utc)
		{
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		return format;
	}

	public void printStackTrace(Throwable t, boolean error)
	{
		t.printStackTrace(error ? System.err : System.out);
	}

	/** Type 1: raw deflate (no zlib header or checksum). */
	public InputStream decompressStream(InputStream in, byte compressionType) throws IOException
	{
		if (compressionType == 1)
		{
			try
			{
				return new InputStreamImpl(new com.jcraft.jzlib.ZInputStream(new JavaInputStream(in), true));
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e);
			}
		}
		return super.decompressStream(in, compressionType);
	}

	/** Type 1: raw deflate at jzlib's default level; closing the stream finishes it and closes out. */
	public OutputStream compressStream(OutputStream out, byte compressionType) throws IOException
	{
		if (compressionType == 1)
		{
			try
			{
				return new OutputStreamImpl(new com.jcraft.jzlib.ZOutputStream(new JavaOutputStream(out), -1, true));
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e);
			}
		}
		return super.compressStream(out, compressionType);
	}

	public Selector createSelector(ILog log) throws IOException
	{
		return new ThreadedSelectorImpl(log);
	}

	/** The server keeps its state in memory: it has no local storage. */
	public Connection createConnection(String location) throws IOException
	{
		throw new NotImplementedPlatformException("createConnection");
	}

	public ExternalConnection createExternalConnection(String location) throws IOException
	{
		throw new NotImplementedPlatformException("createExternalConnection");
	}

	/** No persistent objects, as on the client. */
	public PersistentObject getPersistentObject(String name, boolean create) throws IOException
	{
		return null;
	}

	/** The server accepts its connections (java.net.ServerSocket); it opens none through the platform. */
	public SocketOptions parseSocketOptions(ILog log, Properties properties) throws IOException
	{
		throw new NotImplementedPlatformException("parseSocketOptions");
	}

	public SocketConnection createSocketConnection(String host, int port, SocketOptions options) throws IOException
	{
		throw new NotImplementedPlatformException("createSocketConnection");
	}

	/** The server's keys are its key files (ServerSettings); the client's manager has no use here. */
	public EncryptionManager createEncryptionManager(Log log, Properties properties) throws IOException
	{
		throw new NotImplementedPlatformException("createEncryptionManager");
	}
}
