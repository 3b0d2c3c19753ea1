/*
 * Checked exception of the client data service; it only wraps the cause it is given.
 */
package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.bl.WrappedException;

public class ClientDataServiceException extends WrappedException
{
    private static final long serialVersionUID = 1L;

    public ClientDataServiceException(Throwable cause)
    {
        super(cause);
    }
}
