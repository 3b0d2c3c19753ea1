package com.telrebex.application.toolkit.ui;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * One client-service event queued to the UI thread by a UIApplication. run() hands it to the
 * ApplicationListeners registered when it runs.
 */
class ApplicationEvent implements IRunnable
{
	static final int LOGGED_IN = 0;
	static final int LOGGED_OUT = 1;
	static final int LOGIN_STARTING = 2;
	static final int LOGIN_FAILED = 3;
	static final int LOGIN_COMPLETED = 4;
	static final int USER_CHANGED = 5;
	static final int DAY_CHANGED = 6;
	static final int USER_INACTIVITY = 7;

	private final UIApplication m_application;
	private final int m_type;
	private final int m_code;
	private final String m_info;

	/**
	 * @param application the application whose listeners are told
	 * @param type one of the type constants; an unknown type tells nobody
	 * @param code error or reason code (logged out, login failed)
	 * @param info message text (login failed, login completed)
	 */
	ApplicationEvent(final UIApplication application, final int type, final int code, final String info)
	{
		m_application = application;
		m_type = type;
		m_code = code;
		m_info = info;
	}

	public void run()
	{
		// Other ServiceListener kinds registered on the application are skipped.
		for (ServiceListener listener : m_application.getListeners())
		{
			if (listener instanceof ApplicationListener)
			{
				notify((ApplicationListener) listener);
			}
		}
	}

	private void notify(final ApplicationListener listener)
	{
		// Caught per listener, so one failing listener does not keep the event from the others.
		try
		{
			switch (m_type)
			{
			case LOGGED_IN:
				listener.onLoggedIn();
				break;

			case LOGGED_OUT:
				listener.onLoggedOut(m_code);
				break;

			case LOGIN_STARTING:
				listener.onLoginStarting();
				break;

			case LOGIN_FAILED:
				listener.onLoginFailed(m_code, m_info);
				break;

			case LOGIN_COMPLETED:
				listener.onLoginCompleted(m_info);
				break;

			case USER_CHANGED:
				listener.onUserChanged();
				break;

			case DAY_CHANGED:
				listener.onDayChanged();
				break;

			case USER_INACTIVITY:
				listener.onUserInactivity();
				break;

			default:
				break;
			}
		}
		catch (Exception e)
		{
			m_application.getLog().println(70, "Exception in ApplicationEvent.run", e);
		}
	}
}
