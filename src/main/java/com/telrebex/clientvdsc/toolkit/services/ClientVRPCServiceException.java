package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.bl.WrappedException;

public class ClientVRPCServiceException extends WrappedException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param errorCode an error code (ErrorCodes)
     * @param parameters the substitution values of the error text
     */
    public ClientVRPCServiceException(int errorCode, Object[] parameters)
    {
        super(errorCode, parameters);
    }

    public ClientVRPCServiceException(int errorCode, Object[] parameters, Throwable cause)
    {
        super(errorCode, parameters, cause);
    }
}
