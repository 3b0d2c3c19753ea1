package com.telrebex.common.toolkit.bl.comm;

import com.telrebex.common.toolkit.messages.Message;

/**
 * Receives the messages of the IDs it subscribed to on a session, and the outcome of the messages
 * of those IDs sent on it. Each callback returns true when the handler has dealt with the
 * message, which ends the search for further handlers of the same ID.
 */
public interface CMMessageHandler
{
    boolean received(CMSession session, Message msg);

    /**
     * The message could not be delivered; errorcode says why (ErrorCodes.ERR_COMM_BOUNCE_*).
     */
    boolean bounced(CMSession session, Message msg, int errorcode);

    /**
     * The peer acknowledged the message. Reported only for messages sent with a mode that asks for
     * confirmation.
     */
    boolean delivered(CMSession session, Message msg);

    boolean statusChanged(CMSession session, Message msg, int status);

    /**
     * The session could not hand a received message to its handlers (for instance it could not be
     * decoded); the counts tell how many dispatch threads exist and how many are free.
     */
    boolean error(CMSession session, int totalthreads, int availablethreads);
}
