/*
 * Transfer message with ID 1411 that carries one TransferBlock after the inherited transfer
 * fields. TransferBlock.EMPTY marks "no block": the no-argument constructor, the constructors that
 * take no block, and resetThisMessage all use it. decode always builds a fresh block from the
 * input.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class TransferBlockMessage extends TransferMessage
{

	public final static int MSG_ID = 1411;

	private TransferBlock   m_data;

	public TransferBlockMessage()
	{
		m_data = TransferBlock.EMPTY;
	}

	public TransferBlockMessage(int type, String url, long version, long size)
	{
		super(type, url, version, size);
		m_data = TransferBlock.EMPTY;
	}

	public TransferBlockMessage(int type, TransferInfo info, TransferBlock data)
	{
		super(type, info);
		m_data = data;
	}

	public TransferBlockMessage(int type, TransferInfo info, Throwable ex)
	{
		super(type, info, ex);
		m_data = TransferBlock.EMPTY;
	}

	public void toString(StringBuffer buffer)
	{
		buffer.append("D:");
		super.toString(buffer);
		buffer.append("/");
		m_data.toString(buffer);
		buffer.append("/");
	}

	public TransferBlock getData()
	{
		return m_data;
	}

	public void setData(TransferBlock data)
	{
		if (data == null)
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Null repository");
		m_data = data;
	}

	public boolean isEmpty()
	{
		// This is an identity check, so a decoded or separately built block with no bytes still
		// counts as non-empty.
		return m_data == TransferBlock.EMPTY;
	}

	public int getID()
	{
		return MSG_ID;
	}

	public void decode(EncodableInput in) throws IOException
	{
		super.decode(in);
		m_data = new TransferBlock(in);
	}

	public void encode(EncodableOutput out) throws IOException
	{
		super.encode(out);
		m_data.encode(out);
	}

	protected void resetThisMessage()
	{
		super.resetThisMessage();
		// Drops the block along with the inherited reset, so a reused message reports isEmpty.
		m_data = TransferBlock.EMPTY;
	}

}
