/*
 * Carries one transfer notification and, when run, calls the matching
 * ApplicationFileTransferListener method on every listener of the owning ApplicationFileTransfer,
 * which creates these events and queues them on the UI with invokeLater.
 */
package com.telrebex.application.toolkit.services.transfer;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.ServiceListener;

public class ApplicationFileTransferEvent implements IRunnable
{
	public static final int STARTED = 0;
	public static final int RESUMED = 1;
	public static final int COMPLETE = 2;
	public static final int NO_CHANGES = 3;
	public static final int FAILED = 4;
	public static final int TIME_OUT = 5;
	public static final int AVAILABLE = 6;
	public static final int NOT_AVAILABLE = 7;

	private int m_type;
	ApplicationFileTransfer m_transfer;
	/**
	 * Set only by the three-argument constructor. FAILED passes it to onTransferFailed, and every
	 * other type ignores it.
	 */
	private String m_error;

	public ApplicationFileTransferEvent(ApplicationFileTransfer transfer, int type)
	{
		m_type = type;
		m_transfer = transfer;
	}

	public ApplicationFileTransferEvent(ApplicationFileTransfer transfer, int type, String error)
	{
		m_type = type;
		m_error = error;
		m_transfer = transfer;
	}

	public String getError()
	{
		return m_error;
	}

	public void run()
	{
		for (ServiceListener serviceListener : m_transfer.getListeners())
		{
			if (serviceListener instanceof ApplicationFileTransferListener)
			{
				notify((ApplicationFileTransferListener)serviceListener);
			}
		}
	}

	private void notify(ApplicationFileTransferListener listener)
	{
		// Exceptions are caught per listener and logged at level 70 through the transfer's log, so
		// the remaining listeners are still notified. A type outside 0..7 calls nothing.
		try
		{
			switch (m_type)
			{
			case STARTED:
				listener.onTransferStarted();
				break;							

			case RESUMED:
				listener.onTransferResumed();
				break;

			case COMPLETE:
				listener.onTransferCompleted();
				break;

			case NO_CHANGES:
				listener.onTransferNoChanges();
				break;

			case FAILED:
				listener.onTransferFailed(m_error);
				break;						

			case TIME_OUT:
				listener.onTransferTimeout();
				break;

			case AVAILABLE:
				listener.onTransferAvailable();
				break;

			case NOT_AVAILABLE:
				listener.onTransferNotAvailable();
				break;
			}
		}
		catch (Exception e)
		{
			m_transfer.getLog().println(70, "Exception in ApplicationFileTransferEvent.notify", e);
		}
	}
}
