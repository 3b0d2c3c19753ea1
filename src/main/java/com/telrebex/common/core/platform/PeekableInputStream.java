package com.telrebex.common.core.platform;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;

/**
 * Wraps a stream so that a selector thread can wait for the next byte (peek) without taking it
 * from the reader.
 */
public class PeekableInputStream extends InputStream
{
	private static final int NONE = -2;

	private final InputStream m_in;
	private volatile int m_peeked = NONE;

	public PeekableInputStream(InputStream in)
	{
		m_in = in;
	}

	/**
	 * Waits until a byte can be read and returns it (0..255) without consuming it, or -1 at the
	 * end of the stream.
	 */
	public int peek() throws IOException
	{
		int b = m_peeked;
		if(b == NONE)
		{
			b = m_in.read();
			if(b >= 0)
			{
				m_peeked = b;
			}
		}
		return b;
	}

	public int read() throws IOException
	{
		int b = m_peeked;
		if(b != NONE)
		{
			m_peeked = NONE;
			return b;
		}
		return m_in.read();
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		if(len == 0)
		{
			return 0;
		}
		int peeked = m_peeked;
		if(peeked != NONE)
		{
			m_peeked = NONE;
			b[off] = (byte)peeked;
			if(len == 1)
			{
				return 1;
			}
			int available = m_in.available();
			int n = available > 0 ? m_in.read(b, off + 1, Math.min(len - 1, available)) : 0;
			return n > 0 ? n + 1 : 1;
		}
		return m_in.read(b, off, len);
	}

	public int available() throws IOException
	{
		return (m_peeked != NONE ? 1 : 0) + m_in.available();
	}

	public void close() throws IOException
	{
		m_in.close();
	}
}
