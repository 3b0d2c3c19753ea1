package com.telrebex.client.toolkit.services;

/**
 * Tells a ClientTimerServiceListener which of its timers fired.
 */
public class ClientTimerEvent {

    private final ClientTimerService m_source;
    private final long m_timerID;

    public ClientTimerEvent(ClientTimerService source, long timerID) {
        m_source = source;
        m_timerID = timerID;
    }

    public ClientTimerService getSource() {
        return m_source;
    }

    public long getTimerID() {
        return m_timerID;
    }
}
