/*
 * Base for data sources that send requests and wait for replies, keeping the pending requests as
 * RequestReplyCallback entries in m_callbackInfo. Subclasses find an entry by uid through
 * getCallbackInfo; when the timer service fires with an entry's timer id, timerFired removes that
 * entry and calls its timeout. DataSourceListeners are kept without duplicates and are told of
 * changes through fireDataSourceEvent. The message service and service lifecycle callbacks
 * implemented here are final no-ops, and fromArray loads nested arrays into the row sets of a
 * MemoryInputOutput.
 */
package com.telrebex.client.core.bl.datasource;

import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.services.Service;

/**
 * Client-related base implementation of a data source that makes requests and waits for replies.
 */
public abstract class RequestReply implements DataSource, ClientMessageServiceListener, ClientTimerServiceListener
{
	protected static SendMode SEND_WITH_CONFIRMATION = new SendMode(24);
	protected static SendMode SEND_WITHOUT_CONFIRMATION = new SendMode(16);

	/**
	 * Never assigned in this class; null is treated as no pending requests, and both methods here
	 * that read or change it hold this object's lock.
	 */
	protected Array					m_callbackInfo;
	private Array					m_listeners;

	/**
	 * timerFired matches the ids of this service's timer events against each entry's m_timerId.
	 */
	protected final ClientTimerService m_timer;
	protected final WrapperLog m_log;

	public RequestReply(final ClientTimerService source, final WrapperLog log)
	{
		m_timer = source;
		m_log = log;
	}

	/**
	 * Returns the position of the first entry whose uid equals the given one, or -1 when none
	 * matches or no list exists; uid must not be null.
	 */
	protected synchronized int getCallbackInfo(final String uid)
	{
		if (m_callbackInfo != null)
		{
			for (int i = 0, size = m_callbackInfo.size(); i < size; i++)
			{
				RequestReplyCallback callback = (RequestReplyCallback) m_callbackInfo.getElement(i);

				if (uid.equals(callback.m_uid))
					return i;
			}
		}
		return -1;
	}

	/**
	 * Element i of data holds the rows for row set i, and each row is an array of String values by
	 * attribute position. Example: [[["a", null]]] adds one row to row set 0 with "a" at attribute
	 * 0 and null at attribute 1, which throws if that attribute is not nullable.
	 */
	public static void fromArray(final MemoryInputOutput mio, final Array data) throws DataSourceException
	{
		for (int i = 0, size1 = data.size(); i < size1; i++)
		{
			MemoryRowSet rowSet = (MemoryRowSet) mio.getRowSet(i);		

			Array rsData = (Array) data.getElement(i);

			for (int j = 0, size2 = rsData.size(); j < size2; j++)
			{
				// The row joins its set as soon as it is built, before its values are written, and
				// the values stay pending because applyUpdates is not called here.
				MemoryRow row = new MemoryRow(rowSet);

				Array rData = (Array) rsData.getElement(j);

				for (int k = 0, size3 = rData.size(); k < size3; k++)
					row.updateString(k, (String) rData.getElement(k));
			}
		}
	}
	
	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#pushedDataWereReceived
	 */
	public final void pushedDataWereReceived(ClientMessageService service, IProperty message)
	{
	}
	
	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#pushNotificationRegistrationSucceeded
	 */
	public final void pushNotificationRegistrationSucceeded(final ClientMessageService service)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#pushNotificationRegistrationFailed
	 */
	public final void pushNotificationRegistrationFailed(final ClientMessageService service, final int reason, final String interestID)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#pushNotificationRegistrationCancelled
	 */
	public final void pushNotificationRegistrationCancelled(final ClientMessageService service)
	{
	}
	
	/**
	 * Service lifecycle events are ignored, and being final, these methods cannot be overridden.
	 */
	public final void serviceStarted(final Service service)
	{
	}

	public final void serviceStopped(final Service service)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverConnectionRequestAttempted
	 */
	public final void serverConnectionRequestAttempted(final ClientMessageService service)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverConnectionRequestGranted
	 */
	public final void serverConnectionRequestGranted(final ClientMessageService service, final ApplicationPermission permission)
	{
	}
	
	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverConnectionRequestDenied
	 */
	public final void serverConnectionRequestDenied(final ClientMessageService service, final ApplicationPermission permission)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverConnectionRequestFailed
	 */
	public final void serverConnectionRequestFailed(final ClientMessageService service, final int reason)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverStarting
	 */
	public final void serverStarting(final ClientMessageService service)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverRecovering
	 */
	public final void serverRecovering(final ClientMessageService service)
	{
	}

	/**
	 * @see com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener#serverUnavailable
	 */
	public final void serverUnavailable(final ClientMessageService service, final int reason)
	{
	}
	
	/**
	 * @see com.telrebex.common.toolkit.bl.datasource.DataSource#getWrapperLog
	 */
	public final WrapperLog getWrapperLog()
	{
		return m_log;
	}

	/**
	 * @see com.telrebex.common.toolkit.bl.datasource.DataSource#addDataSourceListener
	 */
	public final synchronized void addDataSourceListener(DataSourceListener listener)
	{
		// Null listeners are ignored, the list is created on first use, and a listener already
		// present is not added twice.
		if (listener != null)
		{
			if (m_listeners == null)
				m_listeners = new Array();

			if (m_listeners.indexOf(listener) == -1)
				m_listeners.add(listener);
		}
	}
	
	/**
	 * @see com.telrebex.common.toolkit.bl.datasource.DataSource#removeDataSourceListener
	 */
	public final synchronized void removeDataSourceListener(DataSourceListener listener)
	{
		if (listener != null && m_listeners != null)
			m_listeners.remove(listener);
	}
	
	/**
	 * Notification method, informs all registered DataSourceListeners about DataSourceEvents.
	 */
	public final void fireDataSourceEvent(final DataSourceEvent event)
	{
		// Only the copy is taken under the lock. Listeners run on a copy, so one that adds or removes
		// listeners during dispatch does not disturb this loop.
		final DataSourceListener[] listener;

		synchronized (this)
		{
			// No list means no listener was ever added, so nothing is copied or called.
			if (m_listeners == null)
				return;

			listener = new DataSourceListener[m_listeners.size()];
			m_listeners.copyTo(listener);
		}
			
		for (int i = 0; i < listener.length; i++)
			listener[i].dataChanged(this, event);
	}
	
	/**
	 * @see com.telrebex.client.toolkit.services.ClientTimerServiceListener#timerFired(com.telrebex.client.toolkit.services.ClientTimerEvent)
	 */
	public final synchronized void timerFired(ClientTimerEvent event)
	{
		long tid = event.getTimerID();
		
		if (m_callbackInfo != null)
		{
			for (int i = 0, size = m_callbackInfo.size(); i < size; i++)
			{
				RequestReplyCallback callbackInfo = (RequestReplyCallback) m_callbackInfo.getElement(i);
				
				// Only the first entry with a matching timer id is handled per event.
				if (callbackInfo.m_timerId != null && callbackInfo.m_timerId.longValue() == tid)
				{
					// The entry is removed before timeout runs, so getCallbackInfo no longer finds
					// it. The loop then stops, because removal shifts the remaining entries and
					// leaves the saved size stale; timeout runs with this object's lock held.
					m_callbackInfo.remove(i);
					
					callbackInfo.timeout();
					
					break;
				}
			}
		}
	}
}
