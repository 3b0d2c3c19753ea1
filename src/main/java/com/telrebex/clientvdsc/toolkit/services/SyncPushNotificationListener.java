package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * A listener of a sync service that decides itself when to run a sync the server asked for. While
 * a service has such listeners, it does not start the sync on its own.
 */
public interface SyncPushNotificationListener extends ServiceListener
{
    void handleSyncPushNotificationEvent(SyncPushNotificationEvent event);
}
