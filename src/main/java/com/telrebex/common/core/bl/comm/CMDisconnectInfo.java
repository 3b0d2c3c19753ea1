package com.telrebex.common.core.bl.comm;

/**
 * Why a session lost its connection: the bounce cause for its pending messages, a description,
 * and the exception when there was one.
 */
final class CMDisconnectInfo
{
    final int m_nBounceCause;
    final String m_sDesc;
    final Throwable m_t;

    CMDisconnectInfo(int nBounceCause)
    {
        this(nBounceCause, null);
    }

    CMDisconnectInfo(int nBounceCause, String sDesc)
    {
        m_nBounceCause = nBounceCause;
        m_sDesc = sDesc;
        m_t = null;
    }

    /**
     * The cause is derived from the exception (CMSessionImpl.getBounceCause).
     */
    CMDisconnectInfo(Throwable t)
    {
        m_nBounceCause = CMSessionImpl.getBounceCause(t);
        m_sDesc = null;
        m_t = t;
    }

    public String toString()
    {
        return "[ERR=" + m_nBounceCause + "]" + (m_sDesc != null ? " " + m_sDesc : "") + (m_t != null ? " " + CMFormat.toStringTerse(m_t) : "");
    }
}
