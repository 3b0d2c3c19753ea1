package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.StringTools;

/**
 * Reader of a data page: DataInputStream codecs, plus helpers that decode a big-endian value in
 * place in a byte array, and strings stored as an int byte count (-1 for null) followed by
 * modified UTF-8. close() marks the reader closed; it can then be reopened at another address.
 */
public abstract class DataReader extends DataInputStream
{
	protected boolean m_isClosed;

	protected DataReader()
	{
	}

	/** Null, or the string written by DataWriter.writeString. */
	public String readString() throws IOException
	{
		int length = readInt();
		return length < 0 ? null : StringTools.decodeUTF8String(this, length);
	}

	public void close() throws IOException
	{
		m_isClosed = true;
	}

	protected static int readUnsignedShort(byte[] buffer, int pos)
	{
		return ((buffer[pos] & 0xFF) << 8) | (buffer[pos + 1] & 0xFF);
	}

	protected static int readInt(byte[] buffer, int pos)
	{
		return ((buffer[pos] & 0xFF) << 24) | ((buffer[pos + 1] & 0xFF) << 16) | ((buffer[pos + 2] & 0xFF) << 8) | (buffer[pos + 3] & 0xFF);
	}

	protected static long readLong(byte[] buffer, int pos)
	{
		return ((readInt(buffer, pos) & 0xFFFFFFFFL) << 32) | (readInt(buffer, pos + 4) & 0xFFFFFFFFL);
	}
}
