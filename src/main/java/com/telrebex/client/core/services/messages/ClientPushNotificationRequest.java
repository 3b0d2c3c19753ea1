/*
 * Tracks one push notification registration for a single identifier and passes the platform's
 * results on to every message service that asked for it. registerForPushNotification and
 * unregisterFromPushNotification record the service as a callback and, when the current status
 * allows, start a platform request. The request handle is kept until the matching success, failure
 * or cancellation callback arrives. When a handle reports a positive polling interval, a timer
 * keyed by a per-instance id drives timerFired, which polls that handle. A successful registration
 * also attaches this object to the push notifier, so pushed data reaches the same callbacks;
 * cancelRequest abandons pending requests and detaches from the notifier.
 */
package com.telrebex.client.core.services.messages;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.platform.push.ClientPushListener;
import com.telrebex.client.core.platform.push.ClientPushNotifier;
import com.telrebex.client.core.platform.push.ClientPushRegistrationCallback;
import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.platform.IPlatformRequestHandle;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;

/**
 * Manage a push notification request for one identifier with the platform, and
 * pass the registration results and pushed data on to the registered message services.
 *
 * This class keeps a reference to the request handles so that the requests can be
 * polled and cancelled.
 *
 */

public final class ClientPushNotificationRequest implements ClientPushRegistrationCallback,
                                                            ClientPushListener,
                                                            ClientTimerServiceListener
{      
    /**
     * Status values kept in m_status. It starts at 0, which matches none of them, until the first
     * platform result callback arrives.
     */
    private static final int SUCCEEDED = 1;
    private static final int FAILED = 2;
    private static final int CANCELLED = 3;
    
        
    /**
     * Identifier sent with both register and unregister requests. equals and hashCode use its
     * contents, so two requests holding the same bytes compare equal.
     */
    private byte[] m_identifier;
    /**
     * Message services to notify, created on first use by addCallback. contains rejects
     * duplicates, so each service is notified once per event.
     */
    private ArrayImpl m_callbacks;
    /**
     * Non-null only while a registration request is outstanding. registerForPushNotification
     * checks it to avoid sending a second request, and the result callbacks and cancelRequest
     * clear it.
     */
    private IPlatformRequestHandle m_registerHandle;
    private IPlatformRequestHandle m_unregisterHandle;
    private ClientPushNotifier m_notifier;
    private ClientTimerService m_timer;
    private int m_status; 
    /**
     * Token from the last successful registration. It is replayed to services that register later
     * and cleared on cancellation.
     */
    private byte[] m_token;
    
    /**
     * Two separate timer ids let the single timer listener, timerFired, tell which outstanding
     * handle to poll.
     */
    private final long REGISTER_TIMERID = Platform.createUID();
    private final long UNREGISTER_TIMERID = Platform.createUID();
    
    
    public ClientPushNotificationRequest(ClientTimerService timer,byte[] identifier)
    {
        m_timer = timer;
        m_identifier = identifier;
    }
    
    /**
     * Add the specific message service to the callbacks. Return whether it
     * was not already in the queue.
     * @param messageService
     */
    private synchronized boolean addCallback(ClientMessageServiceImpl messageService)
    {
        if(m_callbacks == null)
        {
            m_callbacks = new ArrayImpl();
        }
        if(m_callbacks.contains(messageService))
        {
            return false;
        }
        m_callbacks.add(messageService);
        return true;
    }
    
    /**
     * Register for push notification.
     * @param messageService
     */
    public synchronized void registerForPushNotification(ClientMessageServiceImpl messageService)
    {
        // Add callback, if this message service is new
        if(addCallback(messageService)) 
        {
            // If the success callback already came from platform, then fire callback
            if(m_status == SUCCEEDED)
            {
                // A service that joins after success gets the stored token at once, since the
                // platform result has already been delivered. A service already in the list is not
                // notified again.
                messageService.pushNotificationRegistrationSucceeded(m_token);
            }
        }
         // Else if no success callback from platform, send push notification request
        if( !(m_status == SUCCEEDED || m_registerHandle != null ))
        {
            // A request is sent only when there is neither a success nor a pending request. So the
            // initial status 0, FAILED and CANCELLED all allow a new attempt; for example, after a
            // failure the handle is null and the status is FAILED, so the next call sends again.
            m_registerHandle = ClientCorePlatformRegistry.getPlatform().registerForPushNotification(
                                    m_identifier, this);
            // A null handle leaves m_registerHandle null, so the next registerForPushNotification
            // call sends a fresh request.
            if(m_registerHandle != null)
            {
                int interval = m_registerHandle.getPollingInterval();
                // Only a positive interval schedules polling. Otherwise no timer runs and only the
                // platform callbacks complete the request.
                if(interval > 0)
                {
                    // Cancelling before scheduling keeps at most one polling timer running for
                    // this id.
                    m_timer.cancel(REGISTER_TIMERID);
                    m_timer.schedule(REGISTER_TIMERID, interval, true, true, this);
                }
            }
        }        
    }
    
    /**
     * Unregister from push notification
     * @param messageService
     */
    public synchronized void unregisterFromPushNotification(ClientMessageServiceImpl messageService)
    {
        // Add callback, if this message service is new
        if(addCallback(messageService)) 
        {
            // A new service arriving after cancellation is told at once. One already in the list
            // is not notified again.
            if(m_status == CANCELLED)
            {
                messageService.pushNotificationRegistrationCancelled();
            }
        }
        // Send unregistration to the platform if the last status callback was success, and
        // no earlier request for this unregistration was sent to the platform
        if(m_status == SUCCEEDED && m_unregisterHandle == null)
        {
            m_unregisterHandle = ClientCorePlatformRegistry.getPlatform().unregisterFromPushNotification(
                                        m_identifier, this);
            if(m_unregisterHandle != null)
            {
                int interval = m_unregisterHandle.getPollingInterval();
                if(interval > 0)
                {
                    m_timer.cancel(UNREGISTER_TIMERID);
                    m_timer.schedule(UNREGISTER_TIMERID, interval, true, true, this);
                }
            }
        }       
    }
    
    /**
     * ClientPushRegistration success callback
     * @param identifier
     * @param token
     * @param pushNotifier
     */
    public synchronized void pushNotificationRegistrationSucceeded(byte[] identifier, 
                            byte[] token, ClientPushNotifier pushNotifier)
    {
        // The handle and polling timer are cleared and the status becomes SUCCEEDED, so a later
        // registerForPushNotification call sends nothing and only replays the token.
        if(m_registerHandle != null)
        {
            m_registerHandle = null;
            m_timer.cancel(REGISTER_TIMERID);
        }
        m_status = SUCCEEDED;
        m_token = token;
        m_notifier = pushNotifier;
        // Attaching as a push listener routes pushed data through pushedDataWereReceived to the
        // callbacks.
        if(m_notifier != null)
        {
            m_notifier.addPushListener(this);
        }
        if(m_callbacks != null)
        {
            int len = m_callbacks.size();
            // Callbacks are called over a copied array, so a callback that changes m_callbacks
            // does not disturb this loop. The lock is reentrant, so such a callback can run on
            // this same thread.
            ClientMessageServiceImpl[] impls = new ClientMessageServiceImpl[len];
            m_callbacks.copyTo(impls);
            for (int i = 0; i < len; i++)
            {
                impls[i].pushNotificationRegistrationSucceeded(token);
            }
        }
    }
    
    /**
     * ClientPushRegistration failed callback 
     * @param identifier
     * @param errorCode
     * @param errorText
     */
    public synchronized void pushNotificationRegistrationFailed(byte[] identifier, 
                                int errorCode, String errorText)
    {
        if(m_registerHandle != null)
        {
            m_registerHandle = null;
            m_timer.cancel(REGISTER_TIMERID);
        }
        // FAILED with a null handle lets the next registerForPushNotification call retry. The
        // token and notifier from any earlier success are left as they were.
        m_status = FAILED;
        if(m_callbacks != null)
        {
            int len = m_callbacks.size();
            ClientMessageServiceImpl[] impls = new ClientMessageServiceImpl[len];
            m_callbacks.copyTo(impls);
            for (int i = 0; i < len; i++)
            {
                impls[i].firePushNotificationRegistrationFailedEvent(errorCode, errorText);
            }
        }
    }
    
    /**
     * ClientPushRegistration unregister callback
     * @param identifier
     */
    public synchronized void pushNotificationRegistrationCancelled(byte[] identifier)
    {
        if(m_unregisterHandle != null)
        {
            m_unregisterHandle = null;
            m_timer.cancel(UNREGISTER_TIMERID);
        }
        // CANCELLED drops the token and detaches from the notifier, so pushed data is no longer
        // forwarded. A later registerForPushNotification call may then register again.
        m_status = CANCELLED;
        m_token = null;
        if(m_notifier != null)
        {
            m_notifier.removePushListener(this);
            m_notifier = null;
        }
        if(m_callbacks != null)
        {
            int len = m_callbacks.size();
            ClientMessageServiceImpl[] impls = new ClientMessageServiceImpl[len];
            m_callbacks.copyTo(impls);
            for (int i = 0; i < len; i++)
            {
                impls[i].pushNotificationRegistrationCancelled();
            }
        }
        
    }
    
    public int hashCode()
    {
        // Hashes on the identifier length only, which agrees with equals because equal contents
        // imply equal length. For example, {1,2,3} and {4,5,6} both hash to 3 but are not equal.
        return m_identifier == null ? 0 : m_identifier.length;
    }
    
    public boolean equals(Object obj)
    {
        if(obj instanceof ClientPushNotificationRequest)
        {
            byte[] ident = ((ClientPushNotificationRequest)obj ).m_identifier;
            // The same array, or two nulls, counts as equal. Otherwise both arrays must be
            // non-null, of the same length, and compare as 0 byte by byte.
            if(m_identifier == ident)
            {
                return true;
            }
            if(m_identifier != null && ident != null)
            {
                int len = m_identifier.length;
                if(len == ident.length)
                {
                    return Platform.arraycompare(m_identifier, 0, ident, 0, len) == 0;
                }
            }
        }
        return false;
    }
    
    /**
     * Cancel the request.
     *
     */
    public synchronized void cancelRequest()
    {
        // Abandons any outstanding platform requests with their polling timers and stops receiving
        // pushed data. m_status, m_token and the callback list stay unchanged, and no callback is
        // fired.
        if(m_registerHandle != null)
        {
            m_registerHandle.cancelRequest();
            m_registerHandle = null;
            m_timer.cancel(REGISTER_TIMERID);
        }
        if(m_unregisterHandle != null)
        {
            m_unregisterHandle.cancelRequest();
            m_unregisterHandle = null;
            m_timer.cancel(UNREGISTER_TIMERID);
        }
        if(m_notifier != null)
        {
            m_notifier.removePushListener(this);
            m_notifier = null;
        }
    }
    
    public byte[] getIdentifier()
    {
        return m_identifier;
    }

    public void pushedDataWereReceived(IProperty data)
    {
        // Forwards pushed data to a snapshot of the callbacks, the same way the result callbacks
        // do.
        int len = m_callbacks.size();
        ClientMessageServiceImpl[] impls = new ClientMessageServiceImpl[len];
        m_callbacks.copyTo(impls);
        for (int i = 0; i < len; i++)
        {
            impls[i].firePushedDataReceivedEvent(data);
        }
    }

    public void timerFired(ClientTimerEvent event)
    {
        long id = event.getTimerID();
        // The handle check skips polling when a result already arrived and cleared the handle.
        if(id == REGISTER_TIMERID && m_registerHandle != null)
        {
            m_registerHandle.pollRequest();
        }
        else if(id == UNREGISTER_TIMERID && m_unregisterHandle != null)
        {
            m_unregisterHandle.pollRequest();
        }
        
    }

    /**
     * Timer service lifecycle events need no action here.
     */
    public void serviceStarted(Service service)
    {
    }

    public void serviceStopped(Service service)
    {
    }
}
