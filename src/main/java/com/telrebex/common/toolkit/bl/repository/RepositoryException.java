package com.telrebex.common.toolkit.bl.repository;

import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Built without a message, this exception takes the default repository error code.
 */
public class RepositoryException extends WrappedException
{
    /**
     * Construct a <code>RepositoryException</code>.
     */
    public RepositoryException()
    {
        super(393217);
    }

    /**
     * Construct a <code>RepositoryException</code>.
     *
     * @param errorCode code that identifies the error
     */
    public RepositoryException(int errorCode)
    {
        super(errorCode);
    }

    /**
     * Construct a <code>RepositoryException</code>.
     *
     * @param errorCode code that identifies the error
     * @param object more detailed information
     */
    protected RepositoryException(int errorCode, Object object)
    {
        // The detail object is converted to a string and becomes the only substitution variable.
        // Being protected, this constructor is reachable only from subclasses and this package.
        super(errorCode, new Object[] { Platform.toString(object) });
    }

    /**
     * Construct a RepositoryException, supply own description for this error.
     */
    public RepositoryException(String message)
    {
        // A custom message keeps the same default code as the no-argument constructor.
        super(message, 393217);
    }

    /**
     * Construct a RepositoryException, wrapping a Throwable.
     */
    public RepositoryException(Throwable cause)
    {
        super(cause);
    }
}
