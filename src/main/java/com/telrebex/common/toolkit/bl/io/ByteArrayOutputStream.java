/*
 * Collects bytes in an array that grows on demand. Both write methods reserve room through
 * ensureCapacity before copying, and size, toByteArray and writeTo read only the first m_count
 * bytes. reset only rewinds the count, so an array that has grown is reused.
 */
package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.platform.Platform;

/**
 * Collects written bytes in a growing array.
 */
public class ByteArrayOutputStream extends DataOutputStream
{
	protected byte[] m_buffer;
	protected int m_count;

	public ByteArrayOutputStream()
	{
		this(64);
	}

	public ByteArrayOutputStream(int initialCapacity)
	{
		m_buffer = new byte[Math.max(1, initialCapacity)];
	}

	private void ensureCapacity(int capacity)
	{
		if(capacity > m_buffer.length)
		{
			// Grows to at least double the current length, so a run of small writes copies a
			// linear amount overall; e.g. with 64 bytes full, writing 100 more gives max(164, 128)
			// = 164.
			byte[] buffer = new byte[Math.max(capacity, m_buffer.length * 2)];
			Platform.arraycopy(m_buffer, 0, buffer, 0, m_count);
			m_buffer = buffer;
		}
	}

	public synchronized void write(int b)
	{
		ensureCapacity(m_count + 1);
		m_buffer[m_count++] = (byte)b;
	}

	public synchronized void write(byte[] b, int off, int len)
	{
		if(off < 0 || len < 0 || off + len > b.length)
		{
			throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException();
		}
		ensureCapacity(m_count + len);
		Platform.arraycopy(b, off, m_buffer, m_count, len);
		m_count += len;
	}

	/** Forgets the bytes written; the array is kept for reuse. */
	public synchronized void reset()
	{
		m_count = 0;
	}

	public synchronized int size()
	{
		return m_count;
	}

	/** A copy of the bytes written. */
	public synchronized byte[] toByteArray()
	{
		byte[] result = new byte[m_count];
		Platform.arraycopy(m_buffer, 0, result, 0, m_count);
		return result;
	}

	public synchronized void writeTo(OutputStream stream) throws IOException
	{
		// Writes straight from the internal array with no copy and leaves the count as it is, so
		// the same bytes can be written again.
		stream.write(m_buffer, 0, m_count);
	}
}
