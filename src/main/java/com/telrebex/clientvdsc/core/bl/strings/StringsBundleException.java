package com.telrebex.clientvdsc.core.bl.strings;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * A strings bundle could not be read, or a lookup was malformed.
 */
public class StringsBundleException extends WrappedException
{
    private static final long serialVersionUID = 1L;

    public StringsBundleException(int errorCode)
    {
        super(errorCode);
    }

    /**
     * @param errorCode an error code (ErrorCodes)
     * @param name the bundle's file name, the first substitution value
     * @param cause the underlying failure
     */
    public StringsBundleException(int errorCode, String name, Throwable cause)
    {
        super(errorCode, new Object[] { name }, cause);
    }

    public StringsBundleException(Throwable cause)
    {
        super(cause);
    }
}
