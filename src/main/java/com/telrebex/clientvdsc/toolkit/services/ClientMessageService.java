package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.messages.GenericMessageException;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.services.Service;

/**
 * The message service of one application: it sends the application's messages to its server
 * and hands the messages that come back to the listeners registered for their type.
 * <P>
 * The service listeners that are {@link ClientMessageServiceListener}s also hear about the
 * server's status (starting, available, unavailable...) and about the grant of the service
 * request.
 */
public interface ClientMessageService extends Service
{
    /**
     * The server's status as this service sees it: 1 when the server is available (a message
     * sent now goes out at once); any other value means it is not.
     */
    int getMessageServiceStatus();

    /**
     * Starts the service: the server is asked for permission once the client is logged in.
     * @param async true to return at once, false to wait for the outcome
     */
    void start(boolean async);

    /**
     * Sends a message to the application's server.
     * @param message the message; its UID is set before sending
     * @param mode how to send it (confirmation, blocking...)
     * @exception GenericMessageException if the message cannot be sent
     */
    void sendMessage(Message message, SendMode mode) throws GenericMessageException;

    /**
     * Registers a listener for the messages of the prototype's type (its message ID): received,
     * delivered, bounced and status changes of those messages go to it.
     */
    void addMessageServiceListener(Message prototype, ClientMessageServiceListener listener);

    void removeMessageServiceListener(Message prototype, ClientMessageServiceListener listener);

    /**
     * The address of the server this service sends to.
     */
    NodeAddress getDestinationAddress();

    void registerForPushNotification();

    void unregisterFromPushNotification();

    /**
     * True if the application's server asks for a second login of its own.
     */
    boolean isSecondLoginRequired();

    String getSecondLoginDomain();

    void setSecondLoginDomain(String domain);

    String getSecondLoginUser();

    void setSecondLoginUser(String user);

    String getSecondLoginPassword();

    void setSecondLoginPassword(String password);
}
