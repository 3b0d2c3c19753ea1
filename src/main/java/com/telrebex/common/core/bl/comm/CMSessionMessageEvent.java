package com.telrebex.common.core.bl.comm;

/**
 * An event about one message, identified by its message ID.
 */
public abstract class CMSessionMessageEvent extends CMSessionEvent
{
    private final int m_msgID;

    CMSessionMessageEvent(int type, int msgID)
    {
        super(type);
        m_msgID = msgID;
    }

    public int getMessageID()
    {
        return m_msgID;
    }

    public String toString()
    {
        return super.toString() + "(" + m_msgID + ")";
    }
}
