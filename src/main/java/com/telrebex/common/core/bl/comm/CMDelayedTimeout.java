package com.telrebex.common.core.bl.comm;

/**
 * Ends a reconnect that the peer has not answered within the reconnect timeout.
 */
final class CMDelayedTimeout extends CMDelayed
{
    CMDelayedTimeout(CMSessionImpl sess)
    {
        super(sess);
    }

    void fire()
    {
        m_sess.onReconnectTimeout();
    }
}
