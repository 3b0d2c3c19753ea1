/*
 * Decodes the fixed-width big-endian format. Every read goes through the replaceable source, and
 * readByte turns its end into EOFException. Strings, byte arrays and segments start with a count
 * from decodeLength, which a subclass may override (VariableEncodableInput reads it as a
 * variable-length int). Values must be decoded in the order they were encoded.
 */
package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.StringTools;

/**
 * Reads what FixedEncodableOutput writes.
 */
public class FixedEncodableInput extends InputStream implements EncodableInput
{
	private InputStream m_source;

	/** A decoder without a source; setSource must be called before input. */
	public FixedEncodableInput()
	{
	}

	public FixedEncodableInput(InputStream source)
	{
		m_source = source;
	}

	public void setSource(InputStream source)
	{
		m_source = source;
	}

	private InputStream getSource() throws IOException
	{
		if(m_source == null)
		{
			throw new IOException("No source");
		}
		return m_source;
	}

	public int read() throws IOException
	{
		return getSource().read();
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		return getSource().read(b, off, len);
	}

	public int available() throws IOException
	{
		return getSource().available();
	}

	/** The next byte; EOFException at the end of the source. */
	protected final int readByte() throws IOException
	{
		int c = read();
		if(c < 0)
		{
			throw new EOFException();
		}
		return c;
	}

	public boolean decodeBoolean() throws IOException
	{
		return readByte() != 0;
	}

	public byte decodeByte() throws IOException
	{
		return (byte)readByte();
	}

	public short decodeShort() throws IOException
	{
		int high = readByte();
		// The cast keeps the low 16 bits, so bytes FF FE give -2.
		return (short)((high << 8) | readByte());
	}

	public int decodeInt() throws IOException
	{
		int value = 0;
		for(int i = 0; i < 4; i++)
		{
			// Shifts in one byte per step, high byte first; bytes 00 00 01 02 give 258.
			value = (value << 8) | readByte();
		}
		return value;
	}

	public long decodeLong() throws IOException
	{
		long high = decodeInt() & 0xFFFFFFFFL;
		return (high << 32) | (decodeInt() & 0xFFFFFFFFL);
	}

	public String decodeString() throws IOException
	{
		int length = decodeLength(true);
		return length < 0 ? null : StringTools.decodeUTF8String(this, length);
	}

	public byte[] decodeByteArray() throws IOException
	{
		int length = decodeLength(true);
		if(length < 0)
		{
			return null;
		}
		byte[] value = new byte[length];
		readFully(value, 0, length);
		return value;
	}

	public InputStream decodeSegment() throws IOException
	{
		// A segment is never null, so -1 is rejected here. Its bytes are read whole into a stream
		// of their own, which leaves the source positioned just after them.
		int length = decodeLength(false);
		byte[] data = new byte[length];
		readFully(data, 0, length);
		return new ByteArrayInputStream(data);
	}

	public void close() throws IOException
	{
		if(m_source != null)
		{
			m_source.close();
		}
	}

	/** Reads a byte count; -1 (null) only where nullable. */
	private int decodeLength(boolean nullable) throws IOException
	{
		int length = decodeLength();
		// The floor is -1 when nullable and 0 otherwise; e.g. -1 passes for a string but fails for
		// a segment, and -2 always fails.
		if(length < (nullable ? -1 : 0))
		{
			throw new IOException("Bad length: " + length);
		}
		return length;
	}

	/** Reads a byte count as encodeLength wrote it: 4 bytes here. */
	protected int decodeLength() throws IOException
	{
		return decodeInt();
	}
}
