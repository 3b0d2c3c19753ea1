package com.telrebex.client.toolkit.bl.transfer;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * Exception thrown by data transfer.
 */
public class ClientDataTransferException extends WrappedException
{
    //Initialization
    /**
     * Constructor allowing wrapped exception.
     * @param wE exception we wrap
     */
    public ClientDataTransferException(Throwable wE)
    {   super(wE);
    }
}
