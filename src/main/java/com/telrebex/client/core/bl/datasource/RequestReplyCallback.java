package com.telrebex.client.core.bl.datasource;

import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A pending request of a RequestReply: the UID of the message that carries it, and the timer
 * that limits the wait for its reply. Read and changed under the RequestReply's lock.
 */
public abstract class RequestReplyCallback
{
	/**
	 * UID of the sent message; null while the request waits to be sent.
	 */
	public String m_uid;

	/**
	 * ID of the reply timer; null when no timer runs.
	 */
	public ILong m_timerId;

	/**
	 * Starts the reply timer. When it fires, the RequestReply removes this entry and calls
	 * timeout.
	 *
	 * @param timer the timer service
	 * @param seconds how long to wait; nothing is started for 0 or less
	 * @param listener the RequestReply that owns this entry
	 */
	protected final void startTimer(ClientTimerService timer, int seconds, RequestReply listener)
	{
		cancelTimer(timer);

		if (seconds > 0)
		{
			long id = Platform.createUID();

			m_timerId = Platform.createLong(id);
			timer.schedule(id, seconds * 1000, false, false, listener);
		}
	}

	protected final void cancelTimer(ClientTimerService timer)
	{
		if (m_timerId != null)
		{
			timer.cancel(m_timerId.longValue());
			m_timerId = null;
		}
	}

	/**
	 * No reply came in time. The entry has already left its RequestReply's list.
	 */
	public abstract void timeout();
}
