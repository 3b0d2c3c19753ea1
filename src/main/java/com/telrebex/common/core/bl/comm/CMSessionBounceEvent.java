package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;

/**
 * A sent message leaves the session: bounced with a cause (type 3), or acknowledged by the peer
 * (type 2, made by CMSessionConfirmRetirer). Dispatching decodes the sent bytes for the
 * subscribers of the message's ID; an acknowledgement reaches them only when the message was sent
 * with a mode that asks for confirmation.
 */
public final class CMSessionBounceEvent extends CMSessionMessageEvent implements CMEvent
{
    private final CMSessionImpl m_sess;
    private final CMSessionSendInfo m_sent;
    private final int m_nCause;

    public CMSessionBounceEvent(CMSessionImpl sess, CMSessionSendInfo sent, int nCause)
    {
        super(BOUNCE, sent.m_msgID);
        m_sess = sess;
        m_sent = sent;
        m_nCause = nCause;
    }

    /**
     * The acknowledgement form.
     */
    CMSessionBounceEvent(CMSessionImpl sess, CMSessionSendInfo sent)
    {
        super(CONFIRM, sent.m_msgID);
        m_sess = sess;
        m_sent = sent;
        m_nCause = 0;
    }

    public void dispatch(CMSubscribers subscribers, EncodableInput in) throws CMException
    {
        if (getType() == BOUNCE)
        {
            subscribers.dispatchBounced(m_sess, m_sent, m_nCause, in);
        }
        else if (m_sent.m_mode.isConfirmRequested())
        {
            subscribers.dispatchDelivered(m_sess, m_sent, in);
        }
    }

    public String toString()
    {
        return super.toString() + (getType() == BOUNCE ? " ERR=" + m_nCause : "");
    }
}
