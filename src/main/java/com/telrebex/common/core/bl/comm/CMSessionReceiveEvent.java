/*
 * Holds one received message after unpacking, together with the session it arrived on and its
 * message ID, until the dispatching thread calls dispatch and hands all three to the session's
 * subscribers.
 */
package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.InputStream;

/**
 * A received message, unpacked: dispatching decodes it for the subscribers of its ID.
 */
public final class CMSessionReceiveEvent extends CMSessionMessageEvent implements CMEvent
{
    private final CMSessionImpl m_sess;
    private final InputStream m_stream;

    public CMSessionReceiveEvent(CMSessionImpl sess, int msgID, InputStream stream)
    {
        super(RECEIVE, msgID);
        m_sess = sess;
        m_stream = stream;
    }

    public void dispatch(CMSubscribers subscribers, EncodableInput in) throws CMException
    {
        // dispatchReceived reads the stream to its end first, then decodes those bytes once for
        // each subscriber of the ID.
        subscribers.dispatchReceived(m_sess, getMessageID(), m_stream, in);
    }
}
