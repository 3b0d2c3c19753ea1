/*
 * Request message with its own ID 1414 that carries a token, URL and expiry, with version and size
 * UNDEFINED. Its wire format is inherited unchanged from RequestTransferMessage.
 */
package com.telrebex.common.core.bl.transfer;

public class RequestTransferInfoMessage extends RequestTransferMessage
{

	public final static int MSG_ID = 1414;

	public RequestTransferInfoMessage()
	{
	}

	public RequestTransferInfoMessage(String token, String url, long expireTime)
	{
		super(token, url, TransferInfo.UNDEFINED, TransferInfo.UNDEFINED, expireTime);
	}

	public int getID()
	{
		return MSG_ID;
	}

}
