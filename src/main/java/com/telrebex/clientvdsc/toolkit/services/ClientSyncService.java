/*
 * Declares a sync service that starts and stops sync operations by type and file name, clears its
 * queue, and reports state, message and segment progress.
 */
package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.services.Service;

public interface ClientSyncService extends Service
{
    void clearSyncQueue();
    int getCurrentSegment();
    String getMessage();
    int getSyncState();
    int getSyncType();
    int getTotalSegments();
    boolean isProgressMade();
    void startSyncOperation(int type, String fileName);
    void stopCurrentSyncOperation();
}

/**
 * End Of File.
 */
