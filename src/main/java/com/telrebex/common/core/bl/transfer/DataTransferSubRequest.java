/*
 * A child transfer request that takes its token, transfer service, mode and expiration time from
 * its parent and relays its lifecycle callbacks to that parent. Each override first runs the
 * inherited handling, then calls the matching child method on the parent with itself as the child,
 * so the parent sees the state the base class has already updated. completed hands the base result
 * to the parent and returns it unchanged.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.services.TransferEvent;

public class DataTransferSubRequest extends DataTransferRequest
{

	private final DataTransferInfoRequest m_parent;

	public DataTransferSubRequest(DataTransferInfoRequest parent, RepositoryConnection state, long size, long offset, long time, boolean overwrite) throws IOException, RepositoryException
	{
		super(parent.getToken(), parent.getTransferService(), state, size, time, parent.getMode(), parent.getExpirationTime(), overwrite);
		m_parent = parent;
		// The offset is not passed to the base constructor, so the request is positioned here once
		// the base constructor has finished.
		reset(offset);
	}

	public void fireTransferEvent(TransferEvent event)
	{
		// Events are not handled by this request but go straight to the parent.
		m_parent.fireTransferEvent(event);
	}

	public void failed(ConnectionState reply, UserMessage sent, UserMessageError error)
	{
		super.failed(reply, sent, error);
		m_parent.childFailed(this, reply, error);

	}

	public void processed(ConnectionState reply)
	{
		super.processed(reply);
		m_parent.childProcessed(this, reply);

	}

	public void restarted(ConnectionState reply)
	{
		super.restarted(reply);
		m_parent.childRestarted(this, reply);

	}

	public void resumed(ConnectionState reply)
	{
		super.resumed(reply);
		m_parent.childResumed(this, reply);

	}

	public void started(ConnectionState reply)
	{
		super.started(reply);
		m_parent.childStarted(this, reply);

	}

	public void suspended(ConnectionState reply)
	{
		super.suspended(reply);
		m_parent.childSuspended(this, reply);

	}

	public boolean completed(ConnectionState reply, UserMessage sent) throws WrappedException
	{
		boolean result = super.completed(reply, sent);
		m_parent.childCompleted(this, reply, result);
		return result;
	}
}
