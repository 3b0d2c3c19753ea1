/*
 * One block of transfer content: an offset, a hash and the data bytes. Instances are mutable and
 * are refilled through reset. The wire form is offset, hash, then data, in the same order for the
 * decoding constructor and encode. setData and reset(offset, data) replace a null data array with
 * EMPTY_DATA.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public class TransferBlock
{

	/**
	 * TransferBlockMessage compares against this shared instance by identity to detect a message
	 * that carries no block.
	 */
	public static final TransferBlock EMPTY      = new TransferBlock();

	public static final byte[]        EMPTY_DATA = new byte[0];

	private long                      m_offset;
	private byte[]                    m_hash     = EMPTY_DATA;
	private byte[]                    m_data     = EMPTY_DATA;

	public TransferBlock(long offset, byte[] hash, byte[] data)
	{
		m_hash = hash;
		m_data = data;
		m_offset = offset;
	}

	public TransferBlock(EncodableInput in) throws IOException
	{
		m_offset = in.decodeLong();
		m_hash = in.decodeByteArray();
		m_data = in.decodeByteArray();
	}

	public TransferBlock()
	{
		this(0, EMPTY_DATA, EMPTY_DATA);
	}

	public void reset(long offset)
	{
		m_offset = offset;
		// Clears both hash and data, so the block starts empty for its new offset.
		m_hash = EMPTY_DATA;
		m_data = EMPTY_DATA;
	}

	public void reset(long offset, byte[] data)
	{
		m_offset = offset;
		m_hash = EMPTY_DATA;
		m_data = data == null ? EMPTY_DATA : data;
	}

	public void encode(EncodableOutput out)
	{
		out.encodeLong(m_offset);
		out.encodeByteArray(m_hash);
		out.encodeByteArray(m_data);
	}

	public void toString(StringBuffer buffer)
	{
		buffer.append(m_offset);
		buffer.append(":");
		// Only the data length is printed, never the bytes themselves.
		buffer.append(m_data != null ? Platform.toString(m_data.length) : "<nodata>");
	}

	public byte[] getHash()
	{
		return m_hash;
	}

	public void setHash(byte[] hash)
	{
		m_hash = hash;
	}

	public byte[] getData()
	{
		return m_data;
	}

	public void setData(byte[] data)
	{
		m_data = data == null ? EMPTY_DATA : data;
	}

	public long getOffset()
	{
		return m_offset;
	}

	public void setOffset(long offset)
	{
		m_offset = offset;
	}

}
