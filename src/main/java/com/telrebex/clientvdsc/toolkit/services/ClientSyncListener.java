package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * A listener of a sync service that is told each state of its operations; moreInfo is the source
 * of the operation (the caller's key, or the server).
 */
public interface ClientSyncListener extends ServiceListener
{
    void handleSyncEvent(ClientSyncEvent event, String moreInfo);
}
