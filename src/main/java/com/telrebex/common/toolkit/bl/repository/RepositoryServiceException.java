/*
 * Repository service exception built from an error code, a code plus a detail object, or a wrapped
 * cause.
 */
package com.telrebex.common.toolkit.bl.repository;

import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.Platform;

public class RepositoryServiceException extends WrappedException
{
    public RepositoryServiceException(int errorCode)
    {
        super(errorCode);
    }

    /**
     * The detail object becomes the single message parameter, as a string.
     */
    public RepositoryServiceException(int errorCode, Object object)
    {
        super(errorCode, new Object[] { Platform.toString(object) });
    }

    public RepositoryServiceException(Throwable cause)
    {
        super(cause);
    }
}
