/*
 * Describes one transfer target by URL, version, size and mode. It serializes in the order URL,
 * version, size, mode, and the decoding constructor reads that same order. Version and size start
 * as UNDEFINED (-1) and mode as 0; the three-argument constructor leaves the mode at 0.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class TransferInfo implements EncodableData
{

	public static final long UNDEFINED = -1;

	private long             m_version = UNDEFINED;
	private long             m_size    = UNDEFINED;
	private int              m_mode    = 0;
	private String           m_url;

	public TransferInfo(EncodableInput in) throws IOException
	{
		m_url = in.decodeString();
		m_version = in.decodeLong();
		m_size = in.decodeLong();
		m_mode = in.decodeInt();
	}

	public TransferInfo(String url, long version, long size)
	{
		m_url = url;
		m_version = version;
		m_size = size;
	}

	public TransferInfo(String url, long version, long size, int mode)
	{
		m_url = url;
		m_version = version;
		m_size = size;
		m_mode = mode;
	}

	public void encode(EncodableOutput out) throws IOException
	{
		out.encodeString(m_url);
		out.encodeLong(m_version);
		out.encodeLong(m_size);
		out.encodeInt(m_mode);
	}

	/**
	 * Prints url:version:size:mode; for example, URL a.txt with version 3, size 1024 and the
	 * default mode prints a.txt:3:1024:0.
	 */
	public void toString(StringBuffer buffer)
	{
		buffer.append(m_url);
		buffer.append(':');
		buffer.append(m_version);
		buffer.append(':');
		buffer.append(m_size);
		buffer.append(':');
		buffer.append(m_mode);
	}

	public String toString()
	{
		final StringBuffer buffer = new StringBuffer();
		toString(buffer);
		return buffer.toString();
	}

	public String getUrl()
	{
		return m_url;
	}

	public long getVersion()
	{
		return m_version;
	}

	public long getSize()
	{
		return m_size;
	}

	public int getMode()
	{
		return m_mode;
	}

}
