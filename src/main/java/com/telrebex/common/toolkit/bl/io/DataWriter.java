package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.StringTools;

/**
 * Writer of a data page: DataOutputStream codecs, plus helpers that encode a big-endian value in
 * place in a byte array, and strings stored as an int byte count (-1 for null) followed by
 * modified UTF-8. close() marks the writer closed; it can then be reopened at another address.
 */
public abstract class DataWriter extends DataOutputStream
{
	protected boolean m_isClosed;

	protected DataWriter()
	{
	}

	public void writeString(String s) throws IOException
	{
		writeInt(StringTools.getEncodeUTF8StringLength(s));
		if(s != null)
		{
			StringTools.encodeUTF8String(this, s);
		}
	}

	public void close() throws IOException
	{
		m_isClosed = true;
	}

	protected static void writeShort(byte[] buffer, int pos, int value)
	{
		buffer[pos] = (byte)(value >>> 8);
		buffer[pos + 1] = (byte)value;
	}

	protected static void writeInt(byte[] buffer, int pos, int value)
	{
		buffer[pos] = (byte)(value >>> 24);
		buffer[pos + 1] = (byte)(value >>> 16);
		buffer[pos + 2] = (byte)(value >>> 8);
		buffer[pos + 3] = (byte)value;
	}

	protected static void writeLong(byte[] buffer, int pos, long value)
	{
		writeInt(buffer, pos, (int)(value >>> 32));
		writeInt(buffer, pos + 4, (int)value);
	}
}
