package com.telrebex.common.core.bl.comm;

/**
 * An entry of a session's event queue. The types are 0 DECRYPT (a DATA payload still packed),
 * 1 RECEIVE (a message ready to decode), 2 CONFIRM and 3 BOUNCE (a sent message leaves the
 * session: acknowledged or bounced; both give back the send permit), 4 BEGIN_CLOSE and 5 CLOSE.
 */
public abstract class CMSessionEvent
{
    static final int DECRYPT = 0;
    static final int RECEIVE = 1;
    static final int CONFIRM = 2;
    static final int BOUNCE = 3;
    static final int BEGIN_CLOSE = 4;
    static final int CLOSE = 5;

    private final int m_type;

    CMSessionEvent(int type)
    {
        m_type = type;
    }

    public int getType()
    {
        return m_type;
    }

    public static String toStringType(int type)
    {
        switch (type)
        {
        case DECRYPT:     return "DECRYPT";
        case RECEIVE:     return "RECEIVE";
        case CONFIRM:     return "CONFIRM";
        case BOUNCE:      return "BOUNCE";
        case BEGIN_CLOSE: return "BEGIN_CLOSE";
        case CLOSE:       return "CLOSE";
        default:          return "?(" + type + ")";
        }
    }

    public String toString()
    {
        return toStringType(m_type);
    }
}
