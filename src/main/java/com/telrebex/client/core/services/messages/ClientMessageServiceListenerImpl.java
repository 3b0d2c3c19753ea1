/*
 * Forwards every client message service event and service lifecycle event unchanged to a wrapped
 * listener, and carries an owner message alongside it. The pair is fixed in the constructor, and
 * both equals and hashCode are built from the two fields. This lets an instance stand for one
 * listener registered for one message, and getMessage and getListener give back either half.
 */
package com.telrebex.client.core.services.messages;

import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.services.Service;

/**
 * An internal implementation of ClientMessageServiceListener.
 * It pairs an owner message with a wrapped listener. The events are
 * just passed on to the wrapped ClientMessageServiceListener.
 */
final class ClientMessageServiceListenerImpl implements ClientMessageServiceListener
{
    /**
     * Owner message. equals compares it by reference, so two wrappers around distinct Message
     * objects are not equal even if those messages are equal.
     */
    private final Message m_message;
    private final ClientMessageServiceListener m_listener;
    
    /**
     * Both arguments are stored as given. hashCode calls hashCode on both fields and every event
     * method calls the listener, so each must be non-null for those calls to work.
     */
    public ClientMessageServiceListenerImpl(Message message,
            ClientMessageServiceListener listener)
    {
        m_message = message;
        m_listener = listener;
    }

    public Message getMessage()
    {
        return m_message;
    }

    public ClientMessageServiceListener getListener()
    {
        return m_listener;
    }

    /**
     * Each event method below passes its arguments straight to m_listener on the calling thread,
     * with no filtering, reordering or added state.
     */
    public void serverStarting(ClientMessageService messageService)
    {
        m_listener.serverStarting(messageService);
    }

    public void serverRecovering(ClientMessageService messageService)
    {
        m_listener.serverRecovering(messageService);
    }

    public void serverAvailable(ClientMessageService messageService)
    {
        m_listener.serverAvailable(messageService); 
    }

    public void serverUnavailable(ClientMessageService messageService,
            int reason)
    {
        m_listener.serverUnavailable(messageService, reason);
    }

    public void serverConnectionRequestAttempted(
            ClientMessageService messageService)
    {
        m_listener.serverConnectionRequestAttempted(messageService);
    }

    public void serverConnectionRequestGranted(
            ClientMessageService messageService,
            ApplicationPermission serverPermission)
    {
        m_listener.serverConnectionRequestGranted(messageService, serverPermission); 
    }

    public void serverConnectionRequestDenied(
            ClientMessageService messageService, ApplicationPermission serverPermission)
    {
        m_listener.serverConnectionRequestDenied(messageService, serverPermission);
    }

    public void serverConnectionRequestFailed(
            ClientMessageService messageService, int reason)
    {
        m_listener.serverConnectionRequestFailed(messageService, reason);
    }

    public void messageReceived(ClientMessageService messageService,
            Message message)
    {
        m_listener.messageReceived(messageService, message);
    }

    public void messageBounced(ClientMessageService messageService,
            Message message, int reason)
    {
        m_listener.messageBounced(messageService, message, reason);
    }

    public void messageDelivered(ClientMessageService messageService,
            Message message)
    {
        m_listener.messageDelivered(messageService, message);
    }

    public void messageStatusChanged(ClientMessageService messageService,
            Message message)
    {
        m_listener.messageStatusChanged(messageService, message);
    }
    
    public void pushedDataWereReceived(ClientMessageService messageService,
            IProperty data)
    {
        m_listener.pushedDataWereReceived(messageService, data);
    }

    public void pushNotificationRegistrationSucceeded(
            ClientMessageService messageService)
    {
        m_listener.pushNotificationRegistrationSucceeded(messageService);
    }

    public void pushNotificationRegistrationFailed(
            ClientMessageService messageService, int errorCode, String errorText)
    {
        m_listener.pushNotificationRegistrationFailed(messageService, errorCode, errorText);
    }

    public void pushNotificationRegistrationCancelled(
            ClientMessageService messageService)
    {
        m_listener.pushNotificationRegistrationCancelled(messageService);
    }

	public void serviceStarted(Service service) {
		m_listener.serviceStarted(service);		
	}

	public void serviceStopped(Service service) {
		m_listener.serviceStopped(service);		
	}

    /**
     * Combines both hashes with XOR. equals requires the very same two objects, so equal wrappers
     * always produce the same hash, as the hashCode contract needs.
     */
    public int hashCode()
    {
        return m_message.hashCode() ^ m_listener.hashCode();
    }

    /**
     * Uses reference identity (==) on both fields rather than their equals methods. So one
     * listener registered for two different messages gives two distinct wrappers, and any argument
     * that is not this type, including null, gives false.
     */
    public boolean equals(Object obj)
    {
        if(obj instanceof ClientMessageServiceListenerImpl)
        {
            ClientMessageServiceListenerImpl other = 
                (ClientMessageServiceListenerImpl)obj;
            return m_message == other.m_message && 
                   m_listener == other.m_listener;
        }
        return false;
    }
}
