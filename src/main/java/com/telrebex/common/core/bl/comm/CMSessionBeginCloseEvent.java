package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.io.EncodableInput;

/**
 * Queued by CMSessionImpl.close(): the dispatching thread begins the close, bouncing the pending
 * messages when bNow is set.
 */
public final class CMSessionBeginCloseEvent extends CMSessionEvent implements CMEvent
{
    private final CMSessionImpl m_sess;
    private final boolean m_bNow;

    public CMSessionBeginCloseEvent(CMSessionImpl sess, boolean bNow)
    {
        super(BEGIN_CLOSE);
        m_sess = sess;
        m_bNow = bNow;
    }

    public void dispatch(CMSubscribers subscribers, EncodableInput in)
    {
        m_sess.beginClose(m_bNow);
    }
}
