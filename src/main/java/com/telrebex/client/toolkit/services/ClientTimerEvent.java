package com.telrebex.client.toolkit.services;

/**
 * Tells a ClientTimerServiceListener which of its timers fired.
 */
public class ClientTimerEvent {

    private final long m_timerID;

    public ClientTimerEvent(long timerID) {
        m_timerID = timerID;
    }

    public long getTimerID() {
        return m_timerID;
    }
}
