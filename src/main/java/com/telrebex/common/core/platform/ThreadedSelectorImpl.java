package com.telrebex.common.core.platform;

import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.bl.io.StreamConnectionNotifier;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.SelectableConnection;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.io.SelectorHandler;
import com.telrebex.common.toolkit.bl.io.SelectorKey;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Selector with one watching thread per registered connection (SelectorNotifyThread): the thread
 * waits for activity, reports it to the handler, then waits for resume(key) before watching
 * again. A socket is watched by peeking at its PeekableInputStream.
 */
public class ThreadedSelectorImpl implements Selector
{
	/** The registration of one connection. */
	private final class Key implements SelectorKey
	{
		private final SelectableConnection m_connection;
		private final Object m_attachment;
		private volatile boolean m_isValid = true;
		private SelectorNotifyThread m_thread;

		Key(SelectableConnection connection, Object attachment)
		{
			m_connection = connection;
			m_attachment = attachment;
		}

		public SelectableConnection getConnection()
		{
			return m_connection;
		}

		public Object getAttachment()
		{
			return m_attachment;
		}

		public boolean isValid()
		{
			return m_isValid;
		}

		public void cancel()
		{
			SelectorNotifyThread thread;
			synchronized(ThreadedSelectorImpl.this)
			{
				if(!m_isValid)
				{
					return;
				}
				m_isValid = false;
				m_keys.removeElement(this);
				thread = m_thread;
			}
			thread.close();
		}

		public String toString()
		{
			return "SelectorKey[" + m_connection + (m_isValid ? "" : ", cancelled") + "]";
		}
	}

	protected final ILog m_log;
	private final IVector m_keys = Platform.createVector();
	private boolean m_isClosed;

	public ThreadedSelectorImpl(ILog log)
	{
		m_log = log;
	}

	/** Starts a watching thread for connection. */
	public SelectorKey register(SelectableConnection connection, SelectorHandler handler, Object attachment) throws IOException
	{
		Key key = new Key(connection, attachment);
		synchronized(this)
		{
			if(m_isClosed)
			{
				throw new IOException("Selector closed");
			}
			key.m_thread = new SelectorNotifyThread(m_log, key, this, handler);
			m_keys.addElement(key);
		}
		key.m_thread.start();
		return key;
	}

	/** Lets key's thread watch its connection again. */
	public void resume(SelectorKey key) throws IOException
	{
		Key k = (Key)key;
		if(!k.isValid())
		{
			throw new IOException("Cancelled key: " + key);
		}
		k.m_thread.resume();
	}

	/** Cancels every key. */
	public void close()
	{
		Object[] keys;
		synchronized(this)
		{
			m_isClosed = true;
			keys = new Object[m_keys.size()];
			for(int i = 0; i < keys.length; i++)
			{
				keys[i] = m_keys.elementAt(i);
			}
		}
		for(int i = 0; i < keys.length; i++)
		{
			((Key)keys[i]).cancel();
		}
	}

	/**
	 * Waits until connection has data; returns its next byte (not consumed), or -1 when the peer
	 * closed it.
	 */
	protected int waitUntilCanReceive(SocketConnection connection) throws IOException, InterruptedException
	{
		InputStream in = connection.openInputStream();
		if(!(in instanceof PeekableInputStream))
		{
			throw new IOException("Connection cannot be watched: " + connection);
		}
		return ((PeekableInputStream)in).peek();
	}

	/**
	 * Returns at once: accepting blocks in the handler's StreamConnectionNotifier.acceptAndOpen,
	 * which this thread runs, until a connection arrives.
	 */
	protected void waitUntilCanAccept(StreamConnectionNotifier notifier) throws IOException, InterruptedException
	{
		if(notifier == null)
		{
			throw new IOException("No notifier");
		}
	}
}
