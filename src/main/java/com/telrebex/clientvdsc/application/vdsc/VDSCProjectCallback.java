package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.toolkit.services.ClientSyncListener;
import com.telrebex.clientvdsc.toolkit.services.SyncPushNotificationListener;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;

/**
 * What a VDSC project listens to: its sync service (states and the server's sync requests) and
 * its connection's data.
 */
public interface VDSCProjectCallback extends ClientSyncListener, SyncPushNotificationListener, DataSourceListener
{
}
