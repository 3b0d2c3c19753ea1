/*
 * Callback on the data transfer service for incoming RequestTransferMessages (ID 1412). Each one
 * is logged; for type 0 it passes the token, mode, expiry, URL, version and size to
 * requestDownload. Messages with other IDs are ignored.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserCallbackTypes;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionCallback;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.toolkit.platform.Platform;

public class RequestTransferCallback implements UserConnectionCallback
{

	private final DataTransferServiceImpl m_transfer;

	public RequestTransferCallback(final DataTransferServiceImpl transfer)
	{
		m_transfer = transfer;
	}

	public void handleReply(ConnectionState reply, int type, UserMessage message, int level)
	{
		switch (message.getID())
		{
			case 1412 :
				// The message is logged for every type, before the type is checked.
				m_transfer.println(30, Platform.toString(m_transfer) + " <<<<<(" + UserCallbackTypes.toString(type) + ")" + Platform.toString(message));
				// Types other than 0 are only logged.
				if (type == 0)
				{
					RequestTransferMessage request = (RequestTransferMessage) message;
					m_transfer.requestDownload(reply, request.getToken(), request.getMode(), request.getExpirationTime(), request.getUrl(), request.getVersion(), request.getSize());
				}
		}
	}
}
