package com.telrebex.common.toolkit.bl.comm;

import com.telrebex.common.toolkit.messages.Message;

/**
 * A communication session to one peer. Sending only queues the message: the outcome comes back to
 * the session's subscribers as a delivery confirmation or a bounce.
 */
public interface CMSession
{
    /**
     * Queues the message with SendMode.SENDMODE_BOUNCE_UNSENDABLE.
     */
    void send(Message message) throws CMException;

    void send(Message message, SendMode mode) throws CMException;

    /**
     * Asks the session to close. With bNow the messages not yet acknowledged are bounced at once;
     * otherwise the session closes when they have been acknowledged.
     */
    void close(boolean bNow);

    /**
     * True once the session is closed or a close has been asked for.
     */
    boolean isClosed();
}
