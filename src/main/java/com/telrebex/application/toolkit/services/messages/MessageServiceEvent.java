/*
 * Carries one notification queued by ApplicationMessageService and, when run, delivers it to every
 * MessageServiceListener in that service's listener list. The int type picks the listener method,
 * while m_code and m_parameter hold the optional reason code and payload. Which of the two a type
 * uses is fixed by the switch in notify.
 */
package com.telrebex.application.toolkit.services.messages;

import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.ServiceListener;

class MessageServiceEvent implements IRunnable
{
	/**
	 * Type codes. Each value selects exactly one case in notify, and a value outside 0..11 matches
	 * none, so no listener is called.
	 */
	static final int SERVER_STARTING = 0;
	static final int SERVER_RECOVERING = 1;
	static final int SERVER_AVAILABLE = 2;
	static final int SERVER_UNAVAILABLE = 3;

	static final int SERVER_REQUEST_ATTEMPTED = 4;
	static final int SERVER_REQUEST_FAILED = 5;
	static final int SERVER_REQUEST_GRANTED = 6;
	static final int SERVER_REQUEST_DENIED = 7;
	
	static final int PUSHED_DATA_RECEIVED = 8;
	
	static final int PUSH_NOTIFICATION_REGISTRATION_SUCCEEDED = 9;
	static final int PUSH_NOTIFICATION_REGISTRATION_FAILED = 10;
	static final int PUSH_NOTIFICATION_REGISTRATION_CANCELLED = 11;

	private ApplicationMessageService m_service;

	private int m_type;
	/**
	 * Only SERVER_UNAVAILABLE, SERVER_REQUEST_FAILED and PUSH_NOTIFICATION_REGISTRATION_FAILED
	 * read m_code; it stays 0 for events built without one.
	 */
	private int m_code;
	/**
	 * Holds an ApplicationPermission, PushedData or String depending on type; a mismatch fails the
	 * cast in notify.
	 */
	private Object m_parameter;
	
	MessageServiceEvent(ApplicationMessageService service, int type)
	{
		m_service = service;

		m_type = type;
	}

	MessageServiceEvent(ApplicationMessageService service, int type, int code)
	{
		this(service, type);

		m_code = code;
	}

	MessageServiceEvent(ApplicationMessageService service, int type, Object parameter)
	{
		this(service, type);

		m_parameter = parameter;
	}

	MessageServiceEvent(ApplicationMessageService service, int type, int code, Object parameter)
	{
		this(service, type, code);

		m_parameter = parameter;
	}

	public void run()
	{
    	// Listeners of other ServiceListener types in the shared list are skipped.
    	for (ServiceListener serviceListener : m_service.getListeners())
    	{
    		if (serviceListener instanceof MessageServiceListener)
    		{
    			notify((MessageServiceListener)serviceListener);
    		}
    	}
	}

	private void notify(MessageServiceListener listener)
	{
		// The catch wraps a single listener call. An exception in one listener, including a
		// ClassCastException from a mismatched parameter, is logged at level 70, and the loop in
		// run() moves on to the next listener.
		try
		{
			switch (m_type)
			{
			case SERVER_STARTING:
				listener.onServerStarting();
				break;

			case SERVER_RECOVERING:
				listener.onServerRecovering();
				break;
				
			case SERVER_AVAILABLE:
				listener.onServerAvailable();
				break;

			case SERVER_UNAVAILABLE:
				listener.onServerUnavailable(m_code);
				break;

			case SERVER_REQUEST_ATTEMPTED:
				listener.onServerRequestAttempted();
				break;
			
			case SERVER_REQUEST_FAILED:
				listener.onServerRequestFailed(m_code);
				break;
					
			case SERVER_REQUEST_GRANTED:
				listener.onServerRequestGranted((ApplicationPermission)m_parameter);
				break;

			case SERVER_REQUEST_DENIED:
				listener.onServerRequestDenied((ApplicationPermission)m_parameter);
				break;
					
			case PUSHED_DATA_RECEIVED:
				listener.onPushedDataReceived((PushedData)m_parameter);
				break;

			case PUSH_NOTIFICATION_REGISTRATION_SUCCEEDED:
				listener.onPushNotificationRegistrationSucceeded();
				break;
				
			case PUSH_NOTIFICATION_REGISTRATION_FAILED:
				listener.onPushNotificationRegistrationFailed(m_code, (String)m_parameter);
				break;
				
			case PUSH_NOTIFICATION_REGISTRATION_CANCELLED:
				listener.onPushNotificationRegistrationCancelled();
				break;
			}
		}
		catch (Exception e)
		{
			m_service.getLog().println(70, "Exception in MessageServiceEvent.notify", e);
		}
	}
}
