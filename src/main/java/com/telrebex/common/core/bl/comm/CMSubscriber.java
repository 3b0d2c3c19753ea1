package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.messages.Message;

/**
 * One subscription: a handler and the message it receives, identified by the message's ID. The
 * message given is the prototype that each received message is decoded into (reset first); a
 * subscription made by class decodes each received message into a new instance instead.
 */
public class CMSubscriber
{
    private final CMMessageHandler m_handler;
    private final Message m_start;
    private final int m_msgID;
    private boolean m_bNewPerMessage;

    public CMSubscriber(CMMessageHandler handler, Message start)
    {
        m_handler = handler;
        m_start = start;
        m_msgID = start.getID();
    }

    public CMMessageHandler getHandler()
    {
        return m_handler;
    }

    public int getMessageID()
    {
        return m_msgID;
    }

    void setNewPerMessage()
    {
        m_bNewPerMessage = true;
    }

    boolean isSame(CMMessageHandler handler, Message start)
    {
        return (m_handler == handler) && (m_start == start);
    }

    /**
     * The message to decode the next received message into.
     */
    Message prepare() throws Exception
    {
        if (m_bNewPerMessage)
        {
            return m_start.getClass().getDeclaredConstructor().newInstance();
        }
        m_start.reset();
        return m_start;
    }

    public String toString()
    {
        return m_msgID + (m_bNewPerMessage ? "*" : "") + "->" + m_handler.getClass().getName();
    }
}
