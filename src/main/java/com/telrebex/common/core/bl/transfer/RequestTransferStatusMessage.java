/*
 * Request message with ID 1415 that reports a status type for a token and URL, with version and
 * size UNDEFINED and expiry Long.MIN_VALUE. The type is encoded after every field of
 * RequestTransferMessage, and decode reads it back from the same position.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class RequestTransferStatusMessage extends RequestTransferMessage
{

	public final static int MSG_ID = 1415;

	private int             m_type;

	public RequestTransferStatusMessage()
	{
	}

	public RequestTransferStatusMessage(String token, String url, int type)
	{
		super(token, url, TransferInfo.UNDEFINED, TransferInfo.UNDEFINED, Long.MIN_VALUE);
		m_type = type;
	}

	public void toString(StringBuffer buffer)
	{
		buffer.append("Status:");
		buffer.append(m_type);
		buffer.append("/");
		super.toString(buffer);
	}

	public void decode(EncodableInput in) throws IOException
	{
		super.decode(in);
		m_type = in.decodeInt();
	}

	public void encode(EncodableOutput out) throws IOException
	{
		super.encode(out);
		out.encodeInt(m_type);
	}

	public int getType()
	{
		return m_type;
	}

	public int getID()
	{
		return MSG_ID;
	}
}
