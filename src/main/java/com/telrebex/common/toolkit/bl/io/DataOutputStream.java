package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Output stream that writes big-endian primitives, modified UTF-8 strings and plain text.
 */
public abstract class DataOutputStream extends OutputStream
{
	public void writeBoolean(boolean v) throws IOException
	{
		write(v ? 1 : 0);
	}

	/** Writes the low 16 bits of v, high byte first. */
	public void writeShort(int v) throws IOException
	{
		write(v >>> 8);
		write(v);
	}

	public void writeChar(int v) throws IOException
	{
		writeShort(v);
	}

	public void writeInt(int v) throws IOException
	{
		write(v >>> 24);
		write(v >>> 16);
		write(v >>> 8);
		write(v);
	}

	public void writeLong(long v) throws IOException
	{
		writeInt((int)(v >>> 32));
		writeInt((int)v);
	}

	public void writeFloat(float v) throws IOException
	{
		writeInt(Platform.floatToIntBits(v));
	}

	public void writeDouble(double v) throws IOException
	{
		writeLong(Platform.doubleToLongBits(v));
	}

	/** Writes the text as modified UTF-8 with no length, e.g. for a properties file. */
	public void print(String s) throws IOException
	{
		StringTools.encodeUTF8String(this, s);
	}

	public void print(char c) throws IOException
	{
		StringTools.encodeUTF8String(this, String.valueOf(c));
	}

	/** Ends the line with '\n'. */
	public void println() throws IOException
	{
		write('\n');
	}
}
