/*
 * Repository-level transfer service built on a DataTransferServiceImpl, reusing its connections,
 * log, properties and timer. A download is queued as a DataTransferInfoRequest on the owner's
 * connection state after a duplicate check on the URL. An upload is started by sending a
 * RequestTransferInfoMessage to the owner. Incoming request-info and status messages reach
 * requestDownload and updateStatus through the registered callbacks, and updateStatus turns them
 * into RepositoryTransferEvents. Incoming transfer info queries are answered by createResponse
 * with a listing of the repository's entries.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestData;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.services.RepositoryService;
import com.telrebex.common.toolkit.services.RepositoryTransferEvent;
import com.telrebex.common.toolkit.services.RepositoryTransferService;
import com.telrebex.common.toolkit.services.TransferEventError;

public class RepositoryTransferServiceImpl extends TransferServiceImpl implements RepositoryTransferService
{

	/**
	 * Owning data transfer service; println output and getTransferService both go through it.
	 */
	final protected DataTransferServiceImpl m_transfer;

	/**
	 * Opens and creates repositories from URLs, using the credentials of the connection involved.
	 */
	final protected RepositoryService       m_repositoryService;

	public RepositoryTransferServiceImpl(final DataTransferServiceImpl data)
	{
		super(data.getConnections().getName() + " Repository Transfer", data.getLog(), data.getProperties(), data.getConnections(), data.getTimer());
		m_transfer = data;
		m_repositoryService = data.getRepositoryService();
		// this service answers transfer info messages itself
		register(new TransferInfoMessage(), this);
		// Request-info and status messages are handed to callbacks that call back into
		// requestDownload and updateStatus.
		register( new RequestTransferInfoMessage(), new RequestTransferInfoCallback(this) );
		register( new RequestTransferStatusMessage(), new RequestTransferStatusCallback(this) );
	}

	protected String getId()
	{
		return "RT";
	}

	public boolean startDownload(String token, int mode, long expire, Repository repository) throws TransferException
	{
		try
		{
			// If the owner has no connection state, nothing is queued and false is returned.
			ConnectionState state = findUserState(repository.getOwner());
			if (state == null)
				return false;
			// Runs before addRequest, so the check on this URL sees the connection state before
			// the new request is added.
			checkForDuplicates(state, repository.getUrl());
			addRequest(state, new DataTransferInfoRequest(token, this, repository, mode, expire, false));
			return true;
		}
		catch (RepositoryException ex)
		{
			throw new TransferException(ex);
		}

	}

	public boolean startUpload(String token, int mode, long expire, Repository repository) throws TransferException
	{
		try
		{
			ConnectionState state = findUserState(repository.getOwner());
			if (state == null)
				return false;
			// The message carries the token, URL and expiry; its constructor leaves version and
			// size UNDEFINED, and the mode is set separately on the next line.
			RequestTransferInfoMessage rtim = new RequestTransferInfoMessage(token, repository.getUrl(), expire);
			rtim.setMode(mode);
			rtim.resetUID();
			_send(state, rtim);
			return true;
		}
		catch (Throwable ex)
		{
			// Unlike startDownload, any Throwable raised while building or sending the message is
			// wrapped, not only RepositoryException.
			throw new TransferException(ex);
		}
	}

	/**
	 * Called by RequestTransferInfoCallback for an incoming request: the repository is created
	 * from the URL with the sender's credentials, and a DataTransferInfoRequest is queued on that
	 * connection. Failures are only logged, so no error reply goes back from here.
	 */
	void requestDownload(ConnectionState reply, String token, int mode, long expire, String url, boolean overwrite)
	{
		try
		{
			checkForDuplicates(reply, url);
			Repository rep = m_repositoryService.createRepository(url, reply.getCredentials());
			addRequest(reply, new DataTransferInfoRequest(token, this, rep, mode, expire, overwrite));
		}
		catch (Throwable ex)
		{
			m_log.println(70, "Error while invoking remove transfer request for: " + toString(), ex);
		}
	}

	/**
	 * Reopens the repository named by the URL and fires a RepositoryTransferEvent for the token.
	 * When error is non-null, the event carries a TransferEventError built from the error's code
	 * and message. Any failure, including a failed open, is logged and no event is fired.
	 */
	void updateStatus(ConnectionState reply, String token, String url, int type, UserMessageError error)
	{
		try
		{
			Repository repository = m_repositoryService.openRepository(url, reply.getCredentials());
			if (error != null)
				fireTransferEvent(token, new RepositoryTransferEvent(repository, type, new TransferEventError(error.getCode(), error
						.getMessage())));
			else
				fireTransferEvent(token, new RepositoryTransferEvent(repository, type));
		}
		catch (Throwable ex)
		{
			m_log.println(70, "Error while invoking remove transfer request for: " + toString(), ex);
		}

	}

	public int getDownloadStatus(Repository repository) throws TransferException
	{
		try
		{
			// Both the status lookup here and the stop below use the repository's owner and URL as
			// the key.
			return getRequestStatus(repository.getOwner(), repository.getUrl());
		}
		catch (RepositoryException ex)
		{
			throw new TransferException(ex);
		}
	}

	public boolean stopDownload(Repository repository) throws TransferException
	{
		try
		{
			return stopRequest( repository.getOwner(), repository.getUrl() );
		}
		catch (RepositoryException ex)
		{
			throw new TransferException(ex);
		}
	}

	public Repository[] getActiveTransfers(Credentials credentials)
	{
		UserRequestData[] requests = getActiveRequests(credentials);
		ArrayImpl list = new ArrayImpl();
		for (int i = 0; i < requests.length; i++)
		{
			UserRequestData request = requests[i];
			// Only DataTransferInfoRequest entries carry a repository; other active requests for
			// these credentials are skipped.
			if (request instanceof DataTransferInfoRequest)
				list.add(((DataTransferInfoRequest) request).getRepository());
		}
		// When nothing matches, an empty array is returned, not null.
		Repository[] result = new Repository[list.size()];
		list.copyTo(result);
		return result;
	}

	public void println(int level, String message)
	{
		m_transfer.println(level, message);
	}

	public DataTransferServiceImpl getTransferService()
	{
		return m_transfer;
	}

	/**
	 * Builds one TransferInfo per listed entry from its URL, version and size, leaving the mode at
	 * 0. A null listing is returned as null.
	 */
	private static TransferInfo[] getInfosFromRepository(Repository repository) throws IOException, RepositoryException
	{
		RepositoryConnection[] list = repository.list();
		if (list == null)
			return null;
		TransferInfo[] infos = new TransferInfo[list.length];
		for (int i = 0; i < list.length; i++)
		{
			RepositoryConnection state = list[i];
			infos[i] = new TransferInfo(state.getUrl(), state.getVersion(), state.getSize());
		}
		return infos;
	}

	protected UserMessage createResponse(ConnectionState reply, UserMessage message)
	{
		TransferInfoMessage response;
		// Only ID 1413 is answered, treated as a TransferInfoMessage query; any other ID yields
		// null. The reply echoes the query's transfer info together with either the listing or the
		// exception caught while opening or listing.
		switch (message.getID())
		{
			case 1413:
				TransferInfoMessage tim = (TransferInfoMessage) message;
				try
				{
					Repository repository = m_repositoryService.openRepository(tim.getUrl(), reply.getCredentials());
					TransferInfo[] infos = getInfosFromRepository(repository);
					response = new TransferInfoMessage(1, tim.getTransferInfo(), infos);
				}
				catch (Throwable ex)
				{
					response = new TransferInfoMessage(1, tim.getTransferInfo(), ex);
				}
				break;
			default:
				response = null;
		}
		return response;
	}

}
