package com.telrebex.clientvdsc.toolkit.services;

/**
 * The server asked for a sync: event type 0 for a normal sync, 1 for a full data recovery.
 */
public class SyncPushNotificationEvent
{
    private final int m_eventType;

    public SyncPushNotificationEvent(Object source, int eventType)
    {
        m_eventType = eventType;
    }

    public int getEventType()
    {
        return m_eventType;
    }
}
