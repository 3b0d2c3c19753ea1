/*
 * Transfer message with ID 1412 that adds an expiration time, a mode and a token to the inherited
 * transfer fields. encode and decode place these after the superclass fields in the same order
 * (expiry, mode, token), and both sides must keep that order. Subclasses reuse this layout and
 * append their own fields after it.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.RequestConstants;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestStatusConstants;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class RequestTransferMessage extends TransferMessage
{

	public final static int MSG_ID = 1412;

	private long            m_expirationTime;
	private int             m_mode;
	private String          m_token;

	public RequestTransferMessage()
	{
		// This is the default for an instance created empty for decoding; decode overwrites it.
		m_expirationTime = Long.MAX_VALUE;
	}

	public RequestTransferMessage(String token, String url, long version, long size, long time)
	{
		// The base message always receives type 0 from this constructor.
		super(0, url, version, size);
		setExpirationTime(time);
		m_token = token;
	}

	public int getID()
	{
		return MSG_ID;
	}

	public void toString(StringBuffer buffer)
	{
		buffer.append("Request:");
		super.toString(buffer);
		buffer.append("/");
		buffer.append(RequestConstants.toString(m_mode));
		buffer.append("/");
		buffer.append(m_token != null ? m_token : "");
		buffer.append("/");
		UserRequestStatusConstants.expirationToString(buffer, m_expirationTime);
		buffer.append("/");
	}

	public void decode(EncodableInput in) throws IOException
	{
		super.decode(in);
		m_expirationTime = in.decodeLong();
		m_mode = in.decodeInt();
		m_token = in.decodeString();
	}

	public void encode(EncodableOutput out) throws IOException
	{
		super.encode(out);
		out.encodeLong(m_expirationTime);
		out.encodeInt(m_mode);
		// A null token is written as an empty string, so after a round trip getToken returns ""
		// rather than null.
		out.encodeString(m_token != null ? m_token : "");
	}

	public long getExpirationTime()
	{
		return m_expirationTime;
	}

	public void setExpirationTime(long expirationTime)
	{
		m_expirationTime = expirationTime;
	}

	public String getToken()
	{
		return m_token;
	}

	public int getMode()
	{
		return m_mode;
	}

	public void setMode(int mode)
	{
		m_mode = mode;
	}

}
