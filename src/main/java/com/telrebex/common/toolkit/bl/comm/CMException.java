package com.telrebex.common.toolkit.bl.comm;

import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Failure in the communication layer.
 */
public class CMException extends IOException
{
    public CMException(String message)
    {
        super(message);
    }

    public CMException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Returns t itself when it is a CMException, otherwise a CMException wrapping it.
     */
    public static CMException convertToCMException(Throwable t)
    {
        if (t instanceof CMException)
        {
            return (CMException)t;
        }
        return new CMException(t);
    }
}
