package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;

/**
 * Retires sent messages that will not be acknowledged any more, bouncing each with one cause
 * (as its send mode allows).
 */
final class CMSessionBounceRetirer extends CMSessionRetirer
{
    private final CMSessionImpl m_sess;
    private final int m_nCause;

    CMSessionBounceRetirer(CMSessionImpl sess, int nCause)
    {
        super(sess);
        m_sess = sess;
        m_nCause = nCause;
    }

    String getActionString()
    {
        return RETIRE_BOUNCE_STR;
    }

    String getGlyph()
    {
        return RETIRE_BOUNCE_GLYPH;
    }

    void process(CMSessionSendInfo ssi) throws CMException
    {
        m_sess.bounceMessage(ssi, m_nCause);
    }
}
