package com.telrebex.common.core.bl.comm;

/**
 * A reconnect put off by the reconnect policy.
 */
final class CMDelayedReconnect extends CMDelayed
{
    CMDelayedReconnect(CMSessionImpl sess)
    {
        super(sess);
    }

    void fire()
    {
        m_sess.reconnectNow();
    }
}
