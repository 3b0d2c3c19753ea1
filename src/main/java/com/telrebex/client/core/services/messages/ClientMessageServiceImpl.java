package com.telrebex.client.core.services.messages;

import com.telrebex.client.core.bl.comm.ClientCMSession;
import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.client.core.services.sync.ClientSyncQueue;
import com.telrebex.client.core.services.transfer.userconnection.ClientUserConnectionService;
import com.telrebex.client.toolkit.services.ClientLoginEvent;
import com.telrebex.client.toolkit.services.ClientServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionSubscriber;
import com.telrebex.common.core.messages.auth.RequestServiceMessage4;
import com.telrebex.common.core.messages.auth.RequestServiceReplyMessage4;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.ApplicationVersion;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.messages.GenericMessageException;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.LogService;
import com.telrebex.common.toolkit.services.ServiceListener;

import java.util.ArrayList;

/**
 * The message service of one application (a service of the server, such as "GarteNor", used by
 * an application of a version). Its messages travel over the client's auth session.
 * <p>
 * Once started and whenever the client has logged in (each login makes a new auth session), it
 * subscribes its message types to the auth session and asks the server for the service with
 * RequestServiceMessage4. The answer (RequestServiceReplyMessage4, handed over by the client
 * service) grants the service, and the status becomes 1 (available), denies it, or fails; a
 * bounce of the request fails it too. A logout makes the service unavailable again.
 * <p>
 * Server events go to the service's listeners and to the message listeners; received, delivered
 * and bounced messages go to the message listeners registered for their message ID. As a user
 * connection (data transfers) it is valid while granted, and its connection listeners hear when it
 * becomes available or unavailable.
 */
public final class ClientMessageServiceImpl extends ClientUserConnectionService
    implements ClientMessageService, ClientServiceListener, CMMessageHandler
{
    /** Status: no grant (not started, not logged in, or logged out). */
    private static final int STATUS_UNAVAILABLE = 0;
    /** Status: granted; messages can be sent. */
    private static final int STATUS_AVAILABLE = 1;
    /** Status: the service request is under way. */
    private static final int STATUS_REQUESTING = 2;
    /** Status: the server denied the service or the request failed. */
    private static final int STATUS_REFUSED = 3;

    private final ClientServiceImpl m_clientService;
    private final LogService m_log;
    private final String m_service;
    private final ApplicationInfo m_appInfo;
    private final String m_key;

    private final ArrayList<ClientMessageServiceListenerImpl> m_messageListeners = new ArrayList<ClientMessageServiceListenerImpl>();
    private final Object m_outcomeLock = new Object();

    private volatile int m_status = STATUS_UNAVAILABLE;
    private volatile long m_requestId;
    private volatile ClientCMSession m_session;
    private ClientSyncQueue m_syncQueue;
    private ClientPushNotificationRequest m_pushRequest;

    private String m_secondLoginDomain;
    private String m_secondLoginUser;
    private String m_secondLoginPassword;

    ClientMessageServiceImpl(ClientServiceImpl clientService, String service, ApplicationInfo appInfo)
    {
        super("MessageService " + service + "/" + appInfo);
        m_clientService = clientService;
        m_log = clientService.getLog();
        m_service = service;
        m_appInfo = appInfo;
        m_key = service + "/" + appInfo;
        m_clientService.addServiceListener(this);
    }

    /**
     * Identifies this service among the client's message services (service and application).
     */
    public String getKey()
    {
        return m_key;
    }

    /**
     * The application this service serves, "Name.major.minor.micro" (e.g. "GarteNor.2.0.0").
     */
    public String getID()
    {
        return m_appInfo.toString();
    }

    /**
     * The client's credentials (the client service).
     */
    public Credentials getCredentials()
    {
        return m_clientService.getCredentials();
    }

    public synchronized ClientSyncQueue getSyncQueue()
    {
        if (m_syncQueue == null)
        {
            m_syncQueue = new ClientSyncQueue();
        }
        return m_syncQueue;
    }

    /**
     * The auth session the service was last requested on; null before and after logout.
     */
    public CMSession getCMSession()
    {
        return m_session;
    }

    /**
     * Subscribes the subscriber's messages to the current session, if any; later sessions get
     * them when the service is requested on them.
     */
    public void register(UserConnectionSubscriber subscriber)
    {
        final ClientCMSession session = m_session;
        if ((session != null) && !session.isClosed())
        {
            try
            {
                subscriber.subscribe(session.getSubscribers());
            }
            catch (CMException e)
            {
                m_log.println("Cannot listen to session", 60, e);
            }
        }
    }

    /**
     * True when the service is granted and its auth session is open.
     */
    public boolean isValidConnection()
    {
        final ClientCMSession session = m_session;
        return (m_status == STATUS_AVAILABLE) && (session != null) && !session.isClosed();
    }

    //--------------------------------------------------------------
    // ClientMessageService
    //--------------------------------------------------------------

    public int getMessageServiceStatus()
    {
        return m_status;
    }

    /**
     * Starts the service and, when the client is logged in, asks for the service at once (else at
     * the next login). Without async it waits for the server's answer, at most the client's login
     * timeout.
     */
    public void start(boolean async)
    {
        super.start();
        if (m_log.isPrintable(30))
        {
            m_log.println("Starting " + this, 30);
        }
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverStarting(ClientMessageServiceImpl.this); } });
        if (m_clientService.isLoggedIn())
        {
            final long requestId = requestService();
            if (!async)
            {
                waitForOutcome(requestId);
            }
        }
    }

    public void stop()
    {
        m_session = null;
        setStatus(STATUS_UNAVAILABLE);
        super.stop();
    }

    /**
     * @throws GenericMessageException if the service is not granted or the session refuses the
     *         message
     */
    public void sendMessage(Message message, SendMode mode) throws GenericMessageException
    {
        final ClientCMSession session = m_session;
        if ((m_status != STATUS_AVAILABLE) || (session == null))
        {
            throw new GenericMessageException("Service " + m_key + " not available");
        }
        try
        {
            session.send(message, mode);
        }
        catch (CMException e)
        {
            throw new GenericMessageException(e);
        }
    }

    /**
     * The listener gets the messages of the prototype's ID, decoded into the prototype of the
     * first listener of that ID, and the server events.
     */
    public void addMessageServiceListener(Message prototype, ClientMessageServiceListener listener)
    {
        final ClientMessageServiceListenerImpl entry = new ClientMessageServiceListenerImpl(prototype, listener);
        synchronized (m_messageListeners)
        {
            if (m_messageListeners.contains(entry))
            {
                return;
            }
            m_messageListeners.add(entry);
        }
        final ClientCMSession session = m_session;
        if (session != null)
        {
            subscribeTo(session);
        }
    }

    public void removeMessageServiceListener(Message prototype, ClientMessageServiceListener listener)
    {
        synchronized (m_messageListeners)
        {
            m_messageListeners.remove(new ClientMessageServiceListenerImpl(prototype, listener));
        }
    }

    /**
     * The application's server: the service, for the application.
     */
    public NodeAddress getDestinationAddress()
    {
        return NodeAddress.getInstance(m_service, m_appInfo.toString());
    }

    public void registerForPushNotification()
    {
        m_clientService.registerForPushNotification(getPushRequest(), this);
    }

    public void unregisterFromPushNotification()
    {
        m_clientService.unregisterFromPushNotification(getPushRequest(), this);
    }

    /**
     * The grant of the auth server covers the application: no second login is asked for.
     */
    public boolean isSecondLoginRequired()
    {
        return false;
    }

    public String getSecondLoginDomain()
    {
        return m_secondLoginDomain;
    }

    public void setSecondLoginDomain(String domain)
    {
        m_secondLoginDomain = domain;
    }

    public String getSecondLoginUser()
    {
        return m_secondLoginUser;
    }

    public void setSecondLoginUser(String user)
    {
        m_secondLoginUser = user;
    }

    public String getSecondLoginPassword()
    {
        return m_secondLoginPassword;
    }

    public void setSecondLoginPassword(String password)
    {
        m_secondLoginPassword = password;
    }

    //--------------------------------------------------------------
    // Service request (called by the client service)
    //--------------------------------------------------------------

    /**
     * The request ID of the service request under way or last answered; 0 before the first.
     */
    long getRequestId()
    {
        return m_requestId;
    }

    /**
     * The server's answer to the service request (on the dispatching thread).
     */
    public void handleRequestServiceReplyMessage(RequestServiceReplyMessage4 msg)
    {
        if ((msg.getRequestId() != m_requestId) || !isStarted())
        {
            if (m_log.isPrintable(50))
            {
                m_log.println("Dropped answer to an old service request " + msg.getRequestId(), 50);
            }
            return;
        }
        final ApplicationPermission permission = msg.getPermission();
        if (permission == null)
        {
            requestFailed(msg.getErrorCode());
        }
        else if (permission.isGranted())
        {
            setStatus(STATUS_AVAILABLE);
            if (m_log.isPrintable(50))
            {
                m_log.println("Service granted: " + m_key, 50);
            }
            fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverConnectionRequestGranted(ClientMessageServiceImpl.this, permission); } });
            fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverAvailable(ClientMessageServiceImpl.this); } });
            notifyConnectionListeners(this, true);
            serviceAvailableNotify(this, true);
        }
        else
        {
            setStatus(STATUS_REFUSED);
            if (m_log.isPrintable(60))
            {
                m_log.println("Service denied: " + m_key + " " + permission, 60);
            }
            fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverConnectionRequestDenied(ClientMessageServiceImpl.this, permission); } });
        }
    }

    /**
     * The service request could not be delivered.
     */
    public void handleRequestServiceMessageBounced(int errorCode)
    {
        requestFailed(errorCode);
    }

    private void requestFailed(final int errorCode)
    {
        setStatus(STATUS_REFUSED);
        if (m_log.isPrintable(60))
        {
            m_log.println("Service request failed: " + m_key + " " + Platform.getErrorString(errorCode, null), 60);
        }
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverConnectionRequestFailed(ClientMessageServiceImpl.this, errorCode); } });
    }

    /**
     * Subscribes to the current auth session and sends the service request on it; returns the
     * request ID.
     */
    private long requestService()
    {
        final long requestId = Platform.createUID();
        m_requestId = requestId;
        setStatus(STATUS_REQUESTING);
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverConnectionRequestAttempted(ClientMessageServiceImpl.this); } });
        try
        {
            final ClientCMSession session = (ClientCMSession)m_clientService.getCMSession();
            if ((session == null) || session.isClosed())
            {
                requestFailed(ErrorCodes.ERR_COMM_BOUNCE_CLOSED_SESSION);
                return requestId;
            }
            m_session = session;
            subscribeTo(session);
            final ApplicationVersion version = m_appInfo.getVersion();
            session.send(new RequestServiceMessage4(requestId, m_service, m_appInfo.getName(), version.getMajor(), version.getMinor(), version.getMicro()),
                         SendMode.SENDMODE_BOUNCE_UNSENDABLE);
            if (m_log.isPrintable(30))
            {
                m_log.println("Service requested: " + m_key + " (" + requestId + ")", 30);
            }
        }
        catch (CMException e)
        {
            m_log.println("Cannot request service " + m_key, 60, e);
            requestFailed((e instanceof CMDisconnectedException) ? ((CMDisconnectedException)e).getType() : ErrorCodes.ERR_REQUEST_SERVICE_UNKNOWN_REASON);
        }
        return requestId;
    }

    /**
     * Subscribes this service, for each message ID of its listeners, and the user connection
     * handlers to the session.
     */
    private void subscribeTo(ClientCMSession session)
    {
        final ClientMessageServiceListenerImpl[] entries = getMessageListeners();
        try
        {
            final CMSubscribers subscribers = session.getSubscribers();
            for (int i = 0; i < entries.length; i++)
            {
                if (getPrototype(entries[i].getMessage().getID()) == entries[i].getMessage())
                {
                    subscribers.addHandler(this, entries[i].getMessage());
                }
            }
            subscribe(subscribers);
        }
        catch (CMException e)
        {
            m_log.println("Cannot subscribe " + m_key + " to the session", 60, e);
        }
    }

    private void waitForOutcome(long requestId)
    {
        final long end = Platform.getCurrentTime() + 1000L * m_clientService.getProperties().getInt(ClientServiceImpl.LOGIN_TIMEOUT, 120);
        synchronized (m_outcomeLock)
        {
            for (long now = Platform.getCurrentTime(); (m_status == STATUS_REQUESTING) && (m_requestId == requestId) && (now < end); now = Platform.getCurrentTime())
            {
                try
                {
                    m_outcomeLock.wait(end - now);
                }
                catch (java.lang.InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private void setStatus(int status)
    {
        synchronized (m_outcomeLock)
        {
            m_status = status;
            m_outcomeLock.notifyAll();
        }
    }

    //--------------------------------------------------------------
    // ClientServiceListener
    //--------------------------------------------------------------

    /**
     * A login made a new auth session: ask for the service on it.
     */
    public void clientLoggedIn()
    {
        if (isStarted())
        {
            requestService();
        }
    }

    public void clientLoggedOut(final int reason)
    {
        m_session = null;
        final boolean bWasAvailable = (m_status == STATUS_AVAILABLE);
        setStatus(STATUS_UNAVAILABLE);
        if (bWasAvailable)
        {
            fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.serverUnavailable(ClientMessageServiceImpl.this, reason); } });
            notifyConnectionListeners(this, false);
            serviceAvailableNotify(this, false);
        }
    }

    /**
     * The client's login events concern the client service's own listeners; this service acts on
     * clientLoggedIn and clientLoggedOut only.
     */
    public void loginStarting()
    {
    }

    public void loginCompleted(ClientLoginEvent event)
    {
    }

    public void loginFailed(ClientLoginEvent event)
    {
    }

    public void usernameChanged()
    {
    }

    public void dayChanged()
    {
    }

    //--------------------------------------------------------------
    // CMMessageHandler (the auth session's messages of this service's types)
    //--------------------------------------------------------------

    public boolean received(CMSession session, final Message msg)
    {
        return fireMessageEvent(msg, new Event() { void fire(ClientMessageServiceListener l) { l.messageReceived(ClientMessageServiceImpl.this, msg); } });
    }

    public boolean bounced(CMSession session, final Message msg, final int errorcode)
    {
        return fireMessageEvent(msg, new Event() { void fire(ClientMessageServiceListener l) { l.messageBounced(ClientMessageServiceImpl.this, msg, errorcode); } });
    }

    public boolean delivered(CMSession session, final Message msg)
    {
        return fireMessageEvent(msg, new Event() { void fire(ClientMessageServiceListener l) { l.messageDelivered(ClientMessageServiceImpl.this, msg); } });
    }

    public boolean statusChanged(CMSession session, final Message msg, int status)
    {
        return fireMessageEvent(msg, new Event() { void fire(ClientMessageServiceListener l) { l.messageStatusChanged(ClientMessageServiceImpl.this, msg); } });
    }

    public boolean error(CMSession session, int totalthreads, int availablethreads)
    {
        if (m_log.isPrintable(60))
        {
            m_log.println("Message of " + m_key + " lost in dispatch", 60);
        }
        return true;
    }

    //--------------------------------------------------------------
    // Push notification (called by ClientPushNotificationRequest)
    //--------------------------------------------------------------

    void pushNotificationRegistrationSucceeded(byte[] token)
    {
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.pushNotificationRegistrationSucceeded(ClientMessageServiceImpl.this); } });
    }

    void pushNotificationRegistrationCancelled()
    {
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.pushNotificationRegistrationCancelled(ClientMessageServiceImpl.this); } });
    }

    void firePushNotificationRegistrationFailedEvent(final int errorCode, final String errorText)
    {
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.pushNotificationRegistrationFailed(ClientMessageServiceImpl.this, errorCode, errorText); } });
    }

    void firePushedDataReceivedEvent(final IProperty data)
    {
        fireServerEvent(new Event() { void fire(ClientMessageServiceListener l) { l.pushedDataWereReceived(ClientMessageServiceImpl.this, data); } });
    }

    private synchronized ClientPushNotificationRequest getPushRequest()
    {
        if (m_pushRequest == null)
        {
            m_pushRequest = new ClientPushNotificationRequest(m_clientService.getTimer(), m_key.getBytes());
        }
        return m_pushRequest;
    }

    //--------------------------------------------------------------
    // Listeners
    //--------------------------------------------------------------

    private ClientMessageServiceListenerImpl[] getMessageListeners()
    {
        synchronized (m_messageListeners)
        {
            return m_messageListeners.toArray(new ClientMessageServiceListenerImpl[m_messageListeners.size()]);
        }
    }

    /**
     * The prototype received messages of the ID are decoded into: the first listener's.
     */
    private Message getPrototype(int msgID)
    {
        synchronized (m_messageListeners)
        {
            for (int i = 0; i < m_messageListeners.size(); i++)
            {
                if (m_messageListeners.get(i).getMessage().getID() == msgID)
                {
                    return m_messageListeners.get(i).getMessage();
                }
            }
        }
        return null;
    }

    /**
     * Fires to the message listeners of the message's ID; false when it has none.
     */
    private boolean fireMessageEvent(Message msg, Event event)
    {
        final ClientMessageServiceListenerImpl[] entries = getMessageListeners();
        boolean bFired = false;
        for (int i = 0; i < entries.length; i++)
        {
            if (entries[i].getMessage().getID() == msg.getID())
            {
                bFired = true;
                try
                {
                    event.fire(entries[i]);
                }
                catch (Throwable t)
                {
                    m_log.println("Message listener failed", 70, t);
                }
            }
        }
        return bFired;
    }

    /**
     * Fires to every service listener that is a ClientMessageServiceListener and to every message
     * listener, once each.
     */
    private void fireServerEvent(Event event)
    {
        final ArrayList<ClientMessageServiceListener> targets = new ArrayList<ClientMessageServiceListener>();
        final ServiceListener[] listeners = getListeners();
        for (int i = 0; i < listeners.length; i++)
        {
            if (listeners[i] instanceof ClientMessageServiceListener)
            {
                addOnce(targets, (ClientMessageServiceListener)listeners[i]);
            }
        }
        final ClientMessageServiceListenerImpl[] entries = getMessageListeners();
        for (int i = 0; i < entries.length; i++)
        {
            addOnce(targets, entries[i].getListener());
        }
        for (int i = 0; i < targets.size(); i++)
        {
            try
            {
                event.fire(targets.get(i));
            }
            catch (Throwable t)
            {
                m_log.println("Message service listener failed", 70, t);
            }
        }
    }

    private static void addOnce(ArrayList<ClientMessageServiceListener> list, ClientMessageServiceListener listener)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) == listener)
            {
                return;
            }
        }
        list.add(listener);
    }

    /**
     * One call of a listener method.
     */
    private abstract static class Event
    {
        abstract void fire(ClientMessageServiceListener listener);
    }
}
