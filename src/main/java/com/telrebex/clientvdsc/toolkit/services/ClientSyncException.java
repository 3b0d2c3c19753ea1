package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * A sync service could not be provided.
 */
public class ClientSyncException extends WrappedException
{
    public ClientSyncException(Throwable cause)
    {
        super(cause);
    }
}
