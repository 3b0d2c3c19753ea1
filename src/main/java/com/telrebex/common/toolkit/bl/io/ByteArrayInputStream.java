package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.platform.Platform;

/**
 * Reads a byte array. The array can be swapped with setBacking, which restarts reading at its
 * first byte.
 */
public class ByteArrayInputStream extends DataInputStream
{
	private byte[] m_buffer;
	private int m_pos;
	private int m_end;

	public ByteArrayInputStream(byte[] buffer)
	{
		this(buffer, 0, buffer.length);
	}

	/** Reads length bytes of buffer from offset. */
	public ByteArrayInputStream(byte[] buffer, int offset, int length)
	{
		m_buffer = buffer;
		m_pos = offset;
		m_end = Math.min(offset + length, buffer.length);
	}

	/** Reads all of buffer from its start. */
	public synchronized void setBacking(byte[] buffer)
	{
		m_buffer = buffer;
		m_pos = 0;
		m_end = buffer.length;
	}

	public synchronized int read()
	{
		return m_pos < m_end ? m_buffer[m_pos++] & 0xFF : -1;
	}

	public synchronized int read(byte[] b, int off, int len)
	{
		if(off < 0 || len < 0 || off + len > b.length)
		{
			throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException();
		}
		if(len == 0)
		{
			return 0;
		}
		if(m_pos >= m_end)
		{
			return -1;
		}
		int n = Math.min(len, m_end - m_pos);
		Platform.arraycopy(m_buffer, m_pos, b, off, n);
		m_pos += n;
		return n;
	}

	public synchronized long skip(long n)
	{
		long k = Math.max(0, Math.min(n, (long)(m_end - m_pos)));
		m_pos += (int)k;
		return k;
	}

	public synchronized int available()
	{
		return m_end - m_pos;
	}
}
