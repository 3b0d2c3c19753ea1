/*
 * Declares the callbacks a ClientMessageService makes to its listeners about message delivery,
 * push-notification registration, server connection state and pushed data. Each callback passes
 * the sending service as its first argument, so one listener registered with several services can
 * tell them apart.
 */
package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.services.ServiceListener;

public interface ClientMessageServiceListener extends ServiceListener
{
    void messageBounced(ClientMessageService sender, Message message, int bounceCode);

    void messageDelivered(ClientMessageService sender, Message message);

    void messageReceived(ClientMessageService sender, Message message);

    void messageStatusChanged(ClientMessageService sender, Message message);

    /**
     * Registration outcome callbacks; only the failure callback carries a numeric code and a text
     * message.
     */
    void pushNotificationRegistrationCancelled(ClientMessageService sender);

    void pushNotificationRegistrationFailed(ClientMessageService sender, int code, String message);

    void pushNotificationRegistrationSucceeded(ClientMessageService sender);
    
    void serverAvailable(ClientMessageService sender);

    void serverConnectionRequestAttempted(ClientMessageService sender);

    /**
     * Denial and grant both carry an ApplicationPermission, while a failed request reports only an
     * int errorCode.
     */
    void serverConnectionRequestDenied(ClientMessageService sender, ApplicationPermission reason);

    void serverConnectionRequestFailed(ClientMessageService sender, int errorCode);

    void serverConnectionRequestGranted(ClientMessageService sender, ApplicationPermission application);

    void serverRecovering(ClientMessageService sender);
    
    void serverStarting(ClientMessageService sender);
    
    void serverUnavailable(ClientMessageService sender, int reason);
    
    void pushedDataWereReceived(ClientMessageService sender, IProperty pushedProperty);
    
}

/**
 * End of File.
 */
