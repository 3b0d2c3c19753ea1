package com.telrebex.client.toolkit.bl.sync;

import com.telrebex.clientvdsc.toolkit.services.ClientSyncException;
import com.telrebex.common.toolkit.bl.sync.SyncException;

/**
 * Creating a sync service failed; the cause says why.
 */
public class ClientSyncServiceFailedToCreateException extends ClientSyncException
{
    public ClientSyncServiceFailedToCreateException(SyncException cause)
    {
        super(cause);
    }
}
