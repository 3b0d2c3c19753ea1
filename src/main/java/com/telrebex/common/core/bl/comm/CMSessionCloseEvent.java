package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;

/**
 * Queued once a closing session has nothing left to send or acknowledge: the dispatching thread
 * concludes the close, unregistering the session and releasing its resources.
 */
public final class CMSessionCloseEvent extends CMSessionEvent implements CMEvent
{
    private final CMSessionImpl m_sess;

    public CMSessionCloseEvent(CMSessionImpl sess)
    {
        super(CLOSE);
        m_sess = sess;
    }

    public void dispatch(CMSubscribers subscribers, EncodableInput in) throws CMException
    {
        m_sess.concludeClose();
    }
}
