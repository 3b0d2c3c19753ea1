package com.telrebex.common.toolkit.bl.io;

/**
 * Byte output of the toolkit. Subclasses supply write(int); the other methods are built on it and
 * may be overridden for speed.
 */
public abstract class OutputStream
{
	/** Writes the low 8 bits of b. */
	public abstract void write(int b) throws IOException;

	public void write(byte[] b) throws IOException
	{
		write(b, 0, b.length);
	}

	public void write(byte[] b, int off, int len) throws IOException
	{
		if(off < 0 || len < 0 || off + len > b.length)
		{
			throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException();
		}
		for(int i = 0; i < len; i++)
		{
			write(b[off + i]);
		}
	}

	public void flush() throws IOException
	{
	}

	public void close() throws IOException
	{
	}
}
