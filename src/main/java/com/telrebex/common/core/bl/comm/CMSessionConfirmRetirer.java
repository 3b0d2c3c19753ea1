package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;

/**
 * Retires the messages the peer has acknowledged: each leaves the session with a confirmation
 * event, which gives back its send permit and tells the sender when it asked for confirmation.
 */
public final class CMSessionConfirmRetirer extends CMSessionRetirer
{
    private final CMSessionImpl m_sess;

    CMSessionConfirmRetirer(CMSessionImpl sess)
    {
        super(sess);
        m_sess = sess;
    }

    String getActionString()
    {
        return RETIRE_CONFIRM_STR;
    }

    String getGlyph()
    {
        return RETIRE_CONFIRM_GLYPH;
    }

    void process(CMSessionSendInfo ssi) throws CMException
    {
        m_sess.enqueueEvent(new CMSessionBounceEvent(m_sess, ssi));
    }
}
