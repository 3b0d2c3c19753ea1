/*
 * Bridges a client message service to application listeners. The constructor looks up the named
 * service for this application's parsed ID and registers itself as that service's listener. Each
 * server-state or push callback from the service is logged at level 50 and turned into a
 * MessageServiceEvent handed to the UI's invokeLater. That event's run() then walks the listener
 * list inherited from ApplicationService and calls the matching MessageServiceListener method.
 * Second-login settings and push registration pass straight through to the wrapped service, and
 * start() turns any failure into a false result.
 */
package com.telrebex.application.toolkit.services.messages;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.application.toolkit.ui.control.Password;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.messages.Message;

public final class ApplicationMessageService extends ApplicationService implements MessageServiceCallback, ClientMessageServiceListener
{
	private UIApplication m_application;
	private ClientMessageService m_service;

	public ApplicationMessageService(UIApplication application, String messageService)
	{
		m_application = application;

		// The client is cast to Client to reach getMessageService; the service is picked by name
		// together with the application info parsed from the application ID.
		m_service = ((Client)m_application.getClient()).getMessageService(messageService, ApplicationInfo.parse(m_application.getApplicationID()));
		// Subscribes this object to the server, message and push callbacks implemented below.
		m_service.addServiceListener(this);
	}

	public ClientMessageService getService()
	{
		return m_service;
	}

	public int getMessageServiceStatus()
	{
		return m_service.getMessageServiceStatus();
	}

	/**
	 * Starts the wrapped service with async passed through. Any Throwable is caught, reported
	 * through the inherited reportError under the tag "start", and turned into false, so callers
	 * only see a boolean.
	 */
	public boolean start(boolean async)
	{
		boolean ok = true;

		try
		{
			m_service.start(async);
		}
		catch (Throwable t)
		{
			ok = false;
			reportError(t, "start");
		}

		return ok;
	}

	public void registerForPushNotification()
	{
		m_service.registerForPushNotification();
	}

	public void unregisterFromPushNotification()
	{
		m_service.unregisterFromPushNotification();
	}

	/**
	 * Second-login values live on the wrapped service; these accessors keep no copy of their own.
	 */
	public boolean isSecondLoginRequired()
	{
		return getService().isSecondLoginRequired();
	}

	public String getSecondLoginDomain()
	{
		return getService().getSecondLoginDomain();
	}

	public void setSecondLoginDomain(String domain)
	{
		getService().setSecondLoginDomain(domain);
	}

	public String getSecondLoginUser()
	{
		return getService().getSecondLoginUser();
	}

	public void setSecondLoginUser(String user)
	{
		getService().setSecondLoginUser(user);
	}

	/**
	 * A new Password wrapper is built around the raw value on each call.
	 */
	public Password getSecondLoginPassword()
	{
		return new Password(getService().getSecondLoginPassword());
	}

	/**
	 * password must not be null, since its raw value is read with getPassword() before being
	 * stored.
	 */
	public void setSecondLoginPassword(Password password)
	{
		getService().setSecondLoginPassword(password.getPassword());
	}

	/**
	 * Listeners go into the list inherited from ApplicationService, which
	 * MessageServiceEvent.run() later reads through getListeners().
	 */
	public void addListener(MessageServiceListener listener)
	{
		addServiceListener(listener);
	}

	public void removeListener(MessageServiceListener listener)
	{
		removeServiceListener(listener);
	}
	
	/**
	 * Each server callback follows one pattern: log at level 50 if printable, then queue a
	 * MessageServiceEvent of the matching type on the UI; no callback here calls a listener
	 * directly.
	 */
	public void serverStarting(ClientMessageService service)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server starting");
	    }

		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_STARTING));
	}

	public void serverRecovering(ClientMessageService service)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server recovering");
	    }

		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_RECOVERING));
	}
	
	public void serverAvailable(ClientMessageService service)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server available");
	    }

		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_AVAILABLE));
	}

	/**
	 * The reason travels in the event's int code, through the (service, type, code) constructor.
	 */
	public void serverUnavailable(ClientMessageService service, int reason)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server unavailable");
	    }
	    
		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_UNAVAILABLE, reason));
	}

	public void serverConnectionRequestAttempted(ClientMessageService service)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server request attempted");
	    }

		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_REQUEST_ATTEMPTED));
	}

	/**
	 * The permission is passed as the event's Object parameter, which notify casts back to
	 * ApplicationPermission.
	 */
	public void serverConnectionRequestGranted(ClientMessageService service, ApplicationPermission permission)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server request granted");
	    }

		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_REQUEST_GRANTED, permission));
	}
	
	public void serverConnectionRequestDenied(ClientMessageService service, ApplicationPermission permission)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server request denied");
	    }
	    
		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_REQUEST_DENIED, permission));
	}

	public void serverConnectionRequestFailed(ClientMessageService service, int reason)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Server request failed");
	    }
	    
		m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.SERVER_REQUEST_FAILED, reason));
	}

	/**
	 * Message-level callbacks queue no event, so MessageServiceListener has no methods for them.
	 */
	public void messageReceived(ClientMessageService service, Message message)
	{
	}

	public void messageBounced(ClientMessageService service, Message message, int reason)
	{
	}

	public void messageDelivered(ClientMessageService service, Message message)
	{
	}
	
	public void messageStatusChanged(ClientMessageService service, Message message)
	{
	}

	/**
	 * The raw IProperty is wrapped in PushedData before queueing, which is the type notify casts
	 * the parameter to.
	 */
	public void pushedDataWereReceived(ClientMessageService service, IProperty data)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Pushed Data Were Received");
	    }

	    m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.PUSHED_DATA_RECEIVED, new PushedData(data)));
	}

	public void pushNotificationRegistrationSucceeded(ClientMessageService service)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Push Notification Registration Succeeded");
	    }

	    m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.PUSH_NOTIFICATION_REGISTRATION_SUCCEEDED));
	}

	/**
	 * Uses the four-argument event constructor so that both the reason code and the error text
	 * reach onPushNotificationRegistrationFailed.
	 */
	public void pushNotificationRegistrationFailed(ClientMessageService service, int reason, String error)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Push Notification Registration Failed");
	    }

	    m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.PUSH_NOTIFICATION_REGISTRATION_FAILED, reason, error));
	}

	public void pushNotificationRegistrationCancelled(ClientMessageService service)
	{
	    if (getLog().isPrintable(50))
	    {
	    	getLog().println(50, "Push Notification Registration Cancelled");
	    }

	    m_application.getUI().invokeLater(new MessageServiceEvent(this, MessageServiceEvent.PUSH_NOTIFICATION_REGISTRATION_CANCELLED));
	}

	/**
	 * Queues any IRunnable on the UI the same way the callbacks above queue their events.
	 */
	protected void fireEvent(IRunnable runnable)
	{
		m_application.getUI().invokeLater(runnable);
	}

	/**
	 * The log belongs to the application and is fetched on each call rather than cached.
	 */
	public ProjectLog getLog()
	{
		return m_application.getLog();
	}
}
