/*
 * Builds big-endian reads on the single-byte read() of a subclass. Every multi-byte value goes
 * through readByteOrEOF, so a stream that ends in the middle of a value throws EOFException rather
 * than mixing -1 into the bits.
 */
package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.platform.Platform;

/**
 * Input stream that reads big-endian primitives.
 */
public abstract class DataInputStream extends InputStream
{
	private int readByteOrEOF() throws IOException
	{
		int c = read();
		if(c < 0)
		{
			throw new EOFException();
		}
		return c;
	}

	public boolean readBoolean() throws IOException
	{
		return readByteOrEOF() != 0;
	}

	public int readUnsignedShort() throws IOException
	{
		int b1 = readByteOrEOF();
		return (b1 << 8) | readByteOrEOF();
	}

	public char readChar() throws IOException
	{
		return (char)readUnsignedShort();
	}

	public int readInt() throws IOException
	{
		int b1 = readByteOrEOF();
		int b2 = readByteOrEOF();
		int b3 = readByteOrEOF();
		return (b1 << 24) | (b2 << 16) | (b3 << 8) | readByteOrEOF();
	}

	public long readLong() throws IOException
	{
		// Both halves are masked to unsigned so a negative low int cannot sign-extend over the
		// high bits; bytes 00 00 00 00 FF FF FF FF give 4294967295, not -1.
		long high = readInt() & 0xFFFFFFFFL;
		return (high << 32) | (readInt() & 0xFFFFFFFFL);
	}

	public float readFloat() throws IOException
	{
		return Platform.intBitsToFloat(readInt());
	}

	public double readDouble() throws IOException
	{
		return Platform.longBitsToDouble(readLong());
	}
}
