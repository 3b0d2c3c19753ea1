package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.bl.WrappedException;

public class ClientVSSCServiceException extends WrappedException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param errorCode an error code (ErrorCodes)
     * @param parameters the substitution values of the error text
     */
    public ClientVSSCServiceException(int errorCode, Object[] parameters)
    {
        super(errorCode, parameters);
    }

    public ClientVSSCServiceException(int errorCode, Object[] parameters, Throwable cause)
    {
        super(errorCode, parameters, cause);
    }
}
