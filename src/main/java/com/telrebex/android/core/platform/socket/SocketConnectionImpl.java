/*
 * Opens a TCP socket to a host and port on Android and exposes it as the toolkit's selectable
 * connection with input and output streams. The constructor checks that a network is available and
 * connects with the timeout from AndroidSocketOptions. It maps a refused connection, an unknown
 * host and some timeouts to CMDisconnectedException. After a successful connect it records the
 * active network type and registers a connectivity broadcast receiver that sets a shared volatile
 * flag when the network appears to change. Every read, write and flush on the wrapped streams
 * checks that flag and throws IOException once it is set. close releases the streams, the socket
 * and the receiver.
 */
package com.telrebex.android.core.platform.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.cldc2.core.platform.OutputStreamImpl;
import com.telrebex.common.core.bl.io.AbstractSelectableConnection;
import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.platform.PeekableInputStream;
import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;
import com.telrebex.common.toolkit.bl.io.IOException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Socket implementation.
 * 
 * Uses com.telrebex.cldc2.core.platform.InputStreamImpl
 * and com.telrebex.cldc2.core.platform.OutputStreamImpl
 */
public final class SocketConnectionImpl extends AbstractSelectableConnection implements SocketConnection
{
	private Socket m_socket;
	private PeekableInputStream m_in;
	private OutputStreamImpl m_out;

	private Context m_context;
	private BroadcastReceiver m_broadcastReceiver;
	/**
	 * Written by the receiver and read by stream calls on other threads, hence volatile; the
	 * receiver only writes it while it is false, so once true it stays true.
	 */
	private volatile boolean m_bConnectivityChanged;
	/**
	 * Network type active right after connecting; the receiver compares each broadcast's network
	 * type with it.
	 */
	private int m_networkType;
	/**
	 * Together with m_socketTimeout this sets a window after the connect starts during which
	 * broadcasts are ignored.
	 */
	private long m_socketCreationStartTime;
	private int m_socketTimeout;


	public SocketConnectionImpl(Context context, String hostName, int port, AndroidSocketOptions options) throws IOException
	{
		if(!Network.isAvailable(context))
		{
			// Fails before any DNS lookup or connect attempt when no network is both available and
			// connected.
			throw new CMDisconnectedException(65641);
		}
		try
		{
			try
			{
				m_socketTimeout = options.getSocketTimeout();
				// The start time is taken before connecting, so the receiver's grace window also
				// covers the time spent connecting.
				m_socketCreationStartTime = System.currentTimeMillis();
				m_socket = new Socket();
				// The host name is resolved here, and the timeout bounds only the connect; a
				// timeout of 0 means no limit.
				m_socket.connect(new InetSocketAddress(InetAddress.getByName(hostName), port), m_socketTimeout);
				m_out = wrap(m_socket.getOutputStream());
				m_in = new PeekableInputStream(wrap(m_socket.getInputStream()));
			}
			catch(ConnectException e)
			{
				// Only a refusal is reported as a disconnect; other connect failures are rethrown
				// and wrapped below.
				if(e.getMessage().startsWith("Connection refused"))
				{
					throw new CMDisconnectedException(65639, e);
				}
				throw e;
			}
			catch(UnknownHostException e)
			{
				throw new CMDisconnectedException(65639, e);
			}
			catch(SocketTimeoutException e)
			{
				String message = e.getMessage();
				// A timeout whose message says the socket is not connected counts as a disconnect;
				// any other timeout is rethrown.
				if(message != null && message.indexOf("is not connected") != -1)
				{
					throw new CMDisconnectedException(65639, e);
				}
				throw e;
			}
		}
		catch(java.io.IOException e)
		{
			// Wraps the remaining java.io failures in the toolkit's own IOException type.
			throw new IOException(e);
		}
		m_networkType = Network.getActiveNetworkType(context);
		m_context = context;
		m_broadcastReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				long currentTime = System.currentTimeMillis();
				// Example: with a start time of 1000 and a timeout of 30000, a broadcast at time
				// 20000 is skipped and one at 31001 is checked.
				if(!m_bConnectivityChanged && (currentTime > m_socketCreationStartTime + m_socketTimeout))
				{
					NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
					if(info != null)
					{
						if(info.isAvailable() && info.isConnected())
						{
							// A connected network of another type invalidates the socket, for
							// example wifi coming up when the socket was opened on mobile.
							m_bConnectivityChanged = m_networkType != Network.getNetworkType(info.getType());
						}
						else
						{
							// A network of the socket's own type going down invalidates it; losing
							// a network of some other type does not.
							m_bConnectivityChanged = m_networkType == Network.getNetworkType(info.getType());
						}
					}
				}
			}
		};
		// The receiver is registered only after a successful connect, so a failed constructor
		// leaves nothing to unregister.
		m_context.registerReceiver(m_broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * Throws an IOException if the connectivity state of the device has changed.
	 * 
	 * @throws IOException
	 *             if the connectivity state has changed
	 */
	private void assertConnectivityNotChanged() throws IOException
	{
		if(m_bConnectivityChanged)
		{
			throw new IOException("socket invalidated due to connectivity change");
		}
	}

	@Override
	public String toString()
	{
		return (m_socket == null ? "[]" : m_socket.getRemoteSocketAddress().toString());
	}

	/**
	 * Wrap raw inputStream with inputStream that asserts connectivity state each time.
	 * 
	 * @param inputStream
	 * @return new wrapper inputStream
	 */
	private InputStreamImpl wrap(InputStream inputStream)
	{
		// Each read checks the flag first, so reads made after a connectivity change fail at once
		// with IOException.
		return new InputStreamImpl(inputStream)
		{
			@Override
			public int read(byte[] a, int offset, int len) throws IOException
			{
				assertConnectivityNotChanged();
				return super.read(a, offset, len);
			}

			@Override
			public int read() throws IOException
			{
				assertConnectivityNotChanged();
				return super.read();
			}
		};
	}

	/**
	 * Wrap raw outputStream with outputStream that asserts connectivity state each time.
	 * 
	 * @param outputStream
	 * @return new wrapper outputStream
	 */
	private OutputStreamImpl wrap(OutputStream outputStream)
	{
		// Writes and flushes are guarded by the same check as reads.
		return new OutputStreamImpl(outputStream)
		{
			@Override
			public void write(byte[] a, int offset, int len) throws IOException
			{
				assertConnectivityNotChanged();
				super.write(a, offset, len);
			}

			@Override
			public void write(int b) throws IOException
			{
				assertConnectivityNotChanged();
				super.write(b);
			}

			@Override
			public void flush() throws IOException
			{
				assertConnectivityNotChanged();
				super.flush();
			}
		};
	}

	@Override
	public com.telrebex.common.toolkit.bl.io.OutputStream openOutputStream() throws IOException
	{
		return m_out;
	}

	@Override
	public com.telrebex.common.toolkit.bl.io.InputStream openInputStream() throws IOException
	{
		return getInputStream();
	}

	final PeekableInputStream getInputStream()
	{
		return m_in;
	}

	@Override
	public void close() throws IOException
	{
		try
		{
			// Each resource is set to null after closing, so a second call to close skips it.
			if(m_out != null)
			{
				m_out.close();
				m_out = null;
			}
			if(m_in != null)
			{
				m_in.close();
				m_in = null;
			}
			if(m_socket != null)
			{
				m_socket.close();
				m_socket = null;
			}
		}
		catch(java.io.IOException e)
		{
			throw new IOException(e);
		}
		finally
		{
			// This runs even when a close throws, so the base cleanup and the unregistering always
			// happen; clearing the field keeps the receiver from being unregistered twice.
			super.close();
			if(m_context != null && m_broadcastReceiver != null)
			{
				m_context.unregisterReceiver(m_broadcastReceiver);
				m_broadcastReceiver = null;
			}
		}
	}
}
