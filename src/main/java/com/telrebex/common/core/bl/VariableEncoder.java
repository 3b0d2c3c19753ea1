package com.telrebex.common.core.bl;

import com.telrebex.common.toolkit.bl.io.EOFException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * Variable-length integers of the message wire format. A value is zigzag-mapped
 * (0, -1, 1, -2, ... become 0, 1, 2, 3, ...), then written 7 bits a byte, lowest group first; every
 * byte but the last has bit 0x80 set. So -64..63 take one byte, -8192..8191 two, an int at most
 * five and a long at most ten.
 */
public final class VariableEncoder
{
	private VariableEncoder()
	{
	}

	/** The number of bytes encodeInt writes for value. */
	public static int getEncodedSizeInt(int value)
	{
		return getEncodedSizeLong(value);
	}

	/** The number of bytes encodeLong writes for value. */
	public static int getEncodedSizeLong(long value)
	{
		long bits = (value << 1) ^ (value >> 63);
		int size = 1;
		while((bits >>>= 7) != 0)
		{
			size++;
		}
		return size;
	}

	public static void encodeInt(OutputStream out, int value) throws IOException
	{
		encodeLong(out, value);
	}

	public static void encodeLong(OutputStream out, long value) throws IOException
	{
		long bits = (value << 1) ^ (value >> 63);
		while((bits & ~0x7FL) != 0)
		{
			out.write((int)((bits & 0x7F) | 0x80));
			bits >>>= 7;
		}
		out.write((int)bits);
	}

	/** Reads a value written by encodeInt; IOException when it does not fit an int. */
	public static int decodeInt(InputStream in) throws IOException
	{
		long value = decodeLong(in);
		if(value != (int)value)
		{
			throw new IOException("Integer out of range: " + value);
		}
		return (int)value;
	}

	/** Reads a value written by encodeLong; EOFException when the input ends inside it. */
	public static long decodeLong(InputStream in) throws IOException
	{
		long bits = 0;
		int shift = 0;
		int b;
		do
		{
			if(shift > 63)
			{
				throw new IOException("Variable integer too long");
			}
			b = in.read();
			if(b < 0)
			{
				throw new EOFException();
			}
			bits |= (long)(b & 0x7F) << shift;
			shift += 7;
		}
		while((b & 0x80) != 0);
		return (bits >>> 1) ^ -(bits & 1);
	}
}
