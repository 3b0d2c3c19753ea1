package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.clientvdsc.core.bl.strings.StringsBundleException;
import com.telrebex.common.toolkit.bl.WrappedException;

public class ClientStringsServiceException extends WrappedException
{
    private static final long serialVersionUID = 1L;

    private ClientStringsServiceException(StringsBundleException cause)
    {
        // Keeps the bundle's error code and parameters, so the message stays the same.
        super(cause.getError(), cause.getParameters(), cause);
    }

    /**
     * Turns a strings bundle failure into the service's exception.
     */
    public static ClientStringsServiceException toStringServiceException(StringsBundleException e)
    {
        return new ClientStringsServiceException(e);
    }
}
