/*
 * Drives uploads and downloads between a per-application file repository and the client's
 * repository transfer service, and reports progress to ApplicationFileTransferListener objects.
 * The constructor subscribes to the transfer service and creates the repository at m_url. Each
 * start call stores a fresh token, asks the service to transfer, and arms the reply timer.
 * handleEvent accepts only events carrying that token, and terminal states call complete() to
 * clear the token and cancel the timer; if the timer fires first, run() clears the token and
 * reports a timeout. Each report becomes an ApplicationFileTransferEvent queued on the UI through
 * invokeLater.
 */
package com.telrebex.application.toolkit.services.transfer;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.client.core.bl.repository.BaseRepositoryEntry;
import com.telrebex.client.core.bl.repository.ExternalFileRepositoryEntry;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.clientvdsc.toolkit.services.ClientDataServiceException;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.RepositoryTransferEvent;
import com.telrebex.common.toolkit.services.RepositoryTransferService;
import com.telrebex.common.toolkit.services.TransferEvent;
import com.telrebex.common.toolkit.services.TransferService;

public class ApplicationFileTransfer extends ApplicationService implements ApplicationFileTransferCallback
{
	/**
	 * Application property key. Its int value is the reply timeout in minutes, and 0 or an absent
	 * value arms no timer.
	 */
	public static final String TRANSFER_REPLY_TIMEOUT = "TRANSFER_REPLY_TIMEOUT";

	private final ProjectLog m_log;
	private final UIApplication m_application;
	private final Client m_client;
	private final RepositoryTransferService m_transfer;
	private final String m_id;
	private final String m_url;
	private final Repository m_repository;

	/**
	 * Written by the availability callbacks, which are not synchronized, and read inside the
	 * synchronized start methods.
	 */
	private volatile boolean m_available;
	/**
	 * Token of the transfer this instance started, null when none is pending. It is read and
	 * written only through the synchronized helpers below.
	 */
	private String m_token;
	/**
	 * One UID for the object's lifetime, so every schedule and cancel refers to the same timer.
	 */
	private final long m_timerId;

	public ApplicationFileTransfer(UIApplication application, String path) throws TransferException, RepositoryServiceException, ClientDataServiceException
	{
		m_log = application.getLog();
		m_application = application;

		m_client = (Client)application.getClient();
		m_transfer = m_client.getRepositoryTransferService(m_application.getMessageService().getService());
		// Initial availability is true only when the message service status equals 1; later
		// changes arrive through serviceAvailable and serviceUnavailable.
		m_available = m_application.getMessageService().getService().getMessageServiceStatus() == 1;
		m_transfer.addTransferServiceListener(this);

		m_id = m_application.getApplicationID();
		m_url = "file://" + path + m_id;
		m_timerId = Platform.createUID();

		Credentials credentials = m_client.getClientService().getUserCredentials();
		// Created with the client user's credentials. This call and the lookups above are not
		// caught, so the constructor fails if any of them throws.
		m_repository = m_client.getRepositoryService().createRepository(m_url, credentials);
	}

	public final void addListener(ApplicationFileTransferListener listener)
	{
		addServiceListener(listener);
	}

	public final void removeListener(ApplicationFileTransferListener listener)
	{
		removeServiceListener(listener);
	}

	public final boolean isAvailable()
	{
		return m_available;
	}

	public final void serviceAvailable(Credentials credentials, TransferService service)
	{
		m_available = true;
		notifyTransferAvailable();
	}

	public final void serviceUnavailable(Credentials credentials, TransferService service)
	{
		m_available = false;
		notifyTransferNotAvailable();
	}

	private void stopReplyTimeoutTimer()
	{
		m_client.cancel(m_timerId);
	}
	
	/**
	 * Cancelling first means a restarted transfer replaces the pending timer instead of adding a
	 * second one.
	 */
	private void startReplyTimeoutTimer()
	{
		m_client.cancel(m_timerId);

		int timeout = m_application.getProperties().getInt(ApplicationFileTransfer.TRANSFER_REPLY_TIMEOUT, 0);
        
		// timeout is given in minutes
		if (timeout > 0)
        {
			// this is the timer target, so run() executes when it fires; for example, a property
			// of 5 schedules 5 * 60000 = 300000 ms.
			m_client.schedule(m_timerId, this, timeout * 60000);
        }
	}
	
	/**
	 * Returns false without contacting the service when unavailable, and false with a level-60 log
	 * when the start call throws. The timer is armed only after startUpload returns normally.
	 */
	protected synchronized boolean startUpload()
	{
		boolean ok = true;

		try
		{
			if (m_available)
			{
		        if (m_log.isPrintable(30))
		        {
		        	m_log.println(30, "Starting upload.");
		        }

		        // createToken() is evaluated before startUpload runs, so events for this transfer
		        // already find the matching token.
		        m_transfer.startUpload(createToken(), 0, Long.MAX_VALUE, m_repository);
		        startReplyTimeoutTimer();
			}
			else
			{
		        if (m_log.isPrintable(30))
		        {
		        	m_log.println(30, "Transfer is not available.");
		        }

		        ok = false;
			}
		}
		catch (Throwable t)
		{
			ok = false;

			if (m_log.isPrintable(60))
			{
				m_log.println(60, "failed to start upload.", t);
			}
		}

		return ok;
	}
	
	/**
	 * Same flow as startUpload, using the service's startDownload over the same 0 to
	 * Long.MAX_VALUE range.
	 */
	protected synchronized boolean startDownload()
	{
		boolean ok = true;

		try
		{
			if (m_available)
			{
		        if (m_log.isPrintable(30))
		        {
		        	m_log.println(30, "Starting download.");
		        }

		        m_transfer.startDownload(createToken(), 0, Long.MAX_VALUE, m_repository);
		        startReplyTimeoutTimer();
			}
			else
			{
		        if (m_log.isPrintable(30))
		        {
		        	m_log.println(30, "Transfer is not available.");
		        }

		        ok = false;
			}
		}
		catch (Throwable t)
		{
			ok = false;

			if (m_log.isPrintable(60))
			{
				m_log.println(60, "failed to start download.", t);
			}
		}

		return ok;
	}
	
	/**
	 * A new UID per start replaces any earlier token, so events from a previous transfer stop
	 * matching.
	 */
	private synchronized String createToken()
	{
		m_token = Platform.toString(Platform.createUID());
		return m_token;
	}

	private synchronized String getToken()
	{
		return m_token;
	}
	
	private synchronized void resetToken()
	{
		m_token = null;
	}
	
	public final List listFiles()
	{
		List files = new List();

		try
		{
			RepositoryConnection[] list = m_repository.list();

			if (list != null)
			{
				int prefixlen = m_url.length() + 1;

				for (int i = 0; i < list.length; i++)
				{
					String url = list[i].getUrl();

					files.add(url.substring(prefixlen));
				}
			}
		}
		catch (Throwable t)
		{
			// On failure the returned list holds whatever names were added before the exception,
			// possibly none.
			if (m_log.isPrintable(60))
			{
				m_log.println(60, "failed to list files from repository." + m_id, t);
			}
		}

		return files;
	}

	/**
	 * false means removeAll threw; the error is logged at level 60.
	 */
	public final boolean removeAllFiles()
	{
		boolean ok = true;

		try
		{
			m_repository.removeAll();
		}
		catch (Throwable t)
		{
			ok = false;

			if (m_log.isPrintable(60))
			{
				m_log.println(60, "failed to remove files from repository." + m_id, t);
			}
		}

		return ok;
	}
	
	public final boolean containsFile(String name)
	{
		boolean ok = true;

		try
		{
			String file = m_url + "/" + name;

			// A false result covers both a missing file and a repository error; only the log tells
			// them apart.
			ok = m_repository.exists(file);
		}
		catch (Throwable t)
		{
			ok = false;

			if (m_log.isPrintable(60))
			{
				m_log.println(60, "Cannot access repository to determine whether file exists: " + name, t);
			}
		}

		return ok;
	}

	public final void handleEvent(TransferEvent event, String token, TransferService service)
	{
		int state = event.getEvtState();

		// Only RepositoryTransferEvent instances in the seven listed states are considered; any
		// other event or state is dropped without effect.
		if (event instanceof RepositoryTransferEvent && (state == 0 || 
														 state == 1 ||
														 state == 12 ||
														 state == 6 ||
														 state == 7 ||
														 state == 9 ||
														 state == 5))
		{
			String myToken = getToken();

			// only events of the transfer started by this instance are handled
			if (myToken != null && myToken.equals(token))
			{
				RepositoryTransferEvent transferEvent = (RepositoryTransferEvent)event;

				// States 6, 5/9 and 7/12 end the transfer, so complete() runs before notifying and
				// later events for this token are ignored. States 0 and 1 only report progress and
				// keep the token.
				if (state == 6)
				{
					complete();

					notifyTransferComplete();
				}
				else if (state == 5 || 
						 state == 9)
				{
					complete();

					// The failure text is the event's toString(), passed on as the listener's
					// error string.
					notifyTransferFailed(transferEvent.toString());
				}
				else if (state == 0)
				{
					notifyTransferStarted();
				}
				else if (state == 1)
				{
					notifyTransferResumed();
				}
				else if (state == 7 ||
						 state == 12)
				{
					complete();

					notifyTransferNoChanges();
				}
			}
		}
	}

	/**
	 * Clears the token so stray events are dropped, and cancels the pending reply timer.
	 */
	private void complete()
	{
		resetToken();
		stopReplyTimeoutTimer();
	}
	
	private void notifyTransferComplete()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer completed.");
        }

        fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.COMPLETE));
    }
	
	private void notifyTransferStarted()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer started.");
        }

        fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.STARTED));
    }

	private void notifyTransferResumed()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer resumed.");
        }

        fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.RESUMED));
    }

	private void notifyTransferNoChanges()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer - no changes.");
        }

        fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.NO_CHANGES));
    }

	private void notifyTransferAvailable()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer - is available.");
        }

        fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.AVAILABLE));
    }

	private void notifyTransferNotAvailable()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer - is not available.");
        }

        fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.NOT_AVAILABLE));
    }
	
	private void notifyTransferFailed(String error)
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer failed:" + error);
        }
        
		fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.FAILED, error));
	}

	private void notifyTransferTimeout()
	{
        if (getLog().isPrintable(30))
        {
        	getLog().println(30, "Transfer timed out.");
        }
        
		fireEvent(new ApplicationFileTransferEvent(this, ApplicationFileTransferEvent.TIME_OUT));
	}
	
	protected void fireEvent(IRunnable runnable)
	{
		m_application.getUI().invokeLater(runnable);
	}

	public final ProjectLog getLog()
	{
		return m_log;
	}
	
	/**
	 * Timer callback. Clearing the token makes events that arrive after the timeout fail the token
	 * check in handleEvent.
	 */
	public final void run()
	{
		resetToken();
		notifyTransferTimeout();
	}

	public final Repository getRepository()
	{
		return m_repository;
	}
	
	public final String getUrl()
	{
		return m_url;
	}
	
	/**
	 * Returns the entry's document path, or null when no entry exists or when the lookup or either
	 * cast throws. The repository must be a BaseRepositoryEntry and the entry an
	 * ExternalFileRepositoryEntry.
	 */
	public final String getFilePath(String name)
	{
		String path = null;
		
		try
		{
			String file = m_url + "/" + name;

			ExternalFileRepositoryEntry entry = (ExternalFileRepositoryEntry)((BaseRepositoryEntry)m_repository).find(file);
			
			if (entry != null)
			{
				path = entry.getDocumentPath();
			}
		}
		catch (Throwable t)
		{
			if (m_log.isPrintable(60))
			{
				m_log.println(60, "Cannot access repository to determine whether file exists: " + name, t);
			}
		}
		
		return path;
	}
}
