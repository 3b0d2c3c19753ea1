package com.telrebex.common.toolkit.bl.io;

/**
 * Byte input of the toolkit. Subclasses supply read(); the other methods are built on it and may
 * be overridden for speed.
 */
public abstract class InputStream
{
	/** The next byte as 0..255, or -1 at the end of the stream. */
	public abstract int read() throws IOException;

	public int read(byte[] b) throws IOException
	{
		return read(b, 0, b.length);
	}

	/**
	 * Reads up to len bytes into b at off. Returns the number read, or -1 when the stream ended
	 * before any byte. A len of 0 returns 0.
	 */
	public int read(byte[] b, int off, int len) throws IOException
	{
		if(off < 0 || len < 0 || off + len > b.length)
		{
			throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException();
		}
		int count = 0;
		while(count < len)
		{
			int c = read();
			if(c < 0)
			{
				return count == 0 ? -1 : count;
			}
			b[off + count++] = (byte)c;
		}
		return count;
	}

	public void readFully(byte[] b) throws IOException
	{
		readFully(b, 0, b.length);
	}

	/** Reads exactly len bytes; EOFException when the stream ends first. */
	public void readFully(byte[] b, int off, int len) throws IOException
	{
		while(len > 0)
		{
			int n = read(b, off, len);
			if(n < 0)
			{
				throw new EOFException();
			}
			off += n;
			len -= n;
		}
	}

	/** Reads the rest of the stream, then closes it. */
	public byte[] readAll() throws IOException
	{
		final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		final byte[] buf = new byte[4096];
		int n;
		try
		{
			while((n = read(buf, 0, buf.length)) != -1)
			{
				out.write(buf, 0, n);
			}
		}
		finally
		{
			close();
		}
		return out.toByteArray();
	}

	/** Skips up to n bytes; returns the number skipped, fewer only at the end of the stream. */
	public long skip(long n) throws IOException
	{
		long skipped = 0;
		while(skipped < n && read() >= 0)
		{
			skipped++;
		}
		return skipped;
	}

	/** Bytes that can be read without blocking; 0 when unknown. */
	public int available() throws IOException
	{
		return 0;
	}

	public void close() throws IOException
	{
	}
}
