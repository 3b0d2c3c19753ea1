/*
 * Handles incoming RequestTransferInfoMessages (ID 1414) for the repository transfer service. Type
 * 0 queues a download through requestDownload, and type 1 reports the URL as unreachable through
 * updateStatus. Other IDs are ignored, and any other type is only logged.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserCallbackTypes;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionCallback;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.toolkit.platform.Platform;

public class RequestTransferInfoCallback implements UserConnectionCallback
{

	private final RepositoryTransferServiceImpl m_transfer;

	public RequestTransferInfoCallback(final RepositoryTransferServiceImpl transfer)
	{
		m_transfer = transfer;
	}

	public void handleReply(ConnectionState reply, int type, UserMessage message, int level)
	{
		switch (message.getID())
		{
			case 1414 :
				m_transfer.println(30, Platform.toString(m_transfer) + " <<<<<(" + UserCallbackTypes.toString(type) + ")" + Platform.toString(message));
				if (type == 0)
				{
					RequestTransferInfoMessage request = (RequestTransferInfoMessage) message;
					// Overwrite is always true here, whereas startDownload queues its request with
					// overwrite false.
					m_transfer.requestDownload(reply, request.getToken(), request.getMode(), request.getExpirationTime(), request.getUrl(), true);
				}
				else
					if (type == 1)
					{
						RequestTransferInfoMessage request = (RequestTransferInfoMessage) message;
						// Status type 5 is sent with TRANSFER_UNREACHABLE_ERROR, so updateStatus
						// attaches that error's code and message to the fired event.
						m_transfer.updateStatus(reply, request.getToken(), request.getUrl(), 5,
								UserMessageError.TRANSFER_UNREACHABLE_ERROR);
					}
				break;
		}
	}
}
