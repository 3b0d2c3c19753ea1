package com.telrebex.common.toolkit.bl.io;

/**
 * A byte buffer that is first written, then flipped and read. Reading does not consume the
 * buffer for writeTo, so the same data can be sent again (e.g. a message resent after a
 * reconnect).
 */
public class ByteArrayIOStream extends ByteArrayOutputStream
{
	private int m_readPos;

	public ByteArrayIOStream()
	{
		super();
	}

	/** Starts reading at the first byte written; returns this. */
	public synchronized ByteArrayIOStream flip()
	{
		m_readPos = 0;
		return this;
	}

	/** The next unread byte as 0..255, or -1 when all written bytes were read. */
	public synchronized int read()
	{
		return m_readPos < m_count ? m_buffer[m_readPos++] & 0xFF : -1;
	}

	/** Reads up to len bytes; -1 when nothing is left. */
	public synchronized int read(byte[] b, int off, int len)
	{
		if(len == 0)
		{
			return 0;
		}
		if(m_readPos >= m_count)
		{
			return -1;
		}
		int n = Math.min(len, m_count - m_readPos);
		com.telrebex.common.toolkit.platform.Platform.arraycopy(m_buffer, m_readPos, b, off, n);
		m_readPos += n;
		return n;
	}

	/** Bytes written and not yet read. */
	public synchronized int available()
	{
		return m_count - m_readPos;
	}

	public synchronized void reset()
	{
		super.reset();
		m_readPos = 0;
	}
}
