package com.telrebex.clientvdsc.toolkit.services;

/**
 * A change of state of a sync service's current operation: the operation type (0 sync, 1 full
 * data recovery, ...) and the new state (see ClientSyncServiceImpl for the numbering; 16, 32 and
 * 64 end the operation).
 */
public class ClientSyncEvent
{
    private final int m_syncType;
    private final int m_syncState;

    public ClientSyncEvent(Object source, int syncType, int syncState)
    {
        m_syncType = syncType;
        m_syncState = syncState;
    }

    public String toString()
    {
        return "ClientSyncEvent(type=" + m_syncType + ", state=" + m_syncState + ")";
    }
}
