/*
 * Handles incoming RequestTransferStatusMessages (ID 1415). For type 0 it logs the message and
 * forwards the token, URL and status type to updateStatus, which fires the matching repository
 * event. Other IDs are ignored.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserCallbackTypes;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionCallback;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.toolkit.platform.Platform;

public class RequestTransferStatusCallback implements UserConnectionCallback
{

	private final RepositoryTransferServiceImpl m_transfer;

	public RequestTransferStatusCallback(final RepositoryTransferServiceImpl transfer)
	{
		m_transfer = transfer;
	}

	public void handleReply(ConnectionState reply, int type, UserMessage message, int level)
	{
		switch (message.getID())
		{
			case 1415 :
				m_transfer.println(30, Platform.toString(m_transfer) + " <<<<<(" + UserCallbackTypes.toString(type) + ")" + Platform.toString(message));
				if (type == 0)
				{
					RequestTransferStatusMessage request = (RequestTransferStatusMessage) message;
					// The error is passed only when the message is marked failed; otherwise
					// updateStatus fires the event without a TransferEventError.
					UserMessageError error = request.isFailed() ? request.getError() : null;
					m_transfer.updateStatus(reply, request.getToken(), request.getUrl(), request.getType(), error);
				}
		}
	}
}
