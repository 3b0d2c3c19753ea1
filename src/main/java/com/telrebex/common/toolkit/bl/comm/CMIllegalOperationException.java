package com.telrebex.common.toolkit.bl.comm;

/**
 * The operation is not allowed in the current state, e.g. on a closed session or socket.
 */
public class CMIllegalOperationException extends CMException
{
    public CMIllegalOperationException(String message)
    {
        super(message);
    }
}
