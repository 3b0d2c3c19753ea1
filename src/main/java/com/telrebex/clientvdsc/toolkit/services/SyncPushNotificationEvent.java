package com.telrebex.clientvdsc.toolkit.services;

/**
 * The server asked for a sync: event type 0 for a normal sync, 1 for a full data recovery.
 */
public class SyncPushNotificationEvent
{
    private final Object m_source;
    private final int m_eventType;

    public SyncPushNotificationEvent(Object source, int eventType)
    {
        m_source = source;
        m_eventType = eventType;
    }

    public Object getSource()
    {
        return m_source;
    }

    public int getEventType()
    {
        return m_eventType;
    }
}
