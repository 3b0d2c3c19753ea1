package com.telrebex.common.toolkit.messages;

import com.telrebex.common.toolkit.bl.WrappedRuntimeException;

/**
 * A message could not be handed to the connection layer, e.g. because the message service has no
 * usable session or the session refused the send. Unchecked: the application submits analytics
 * events from methods that declare nothing, while the services that can handle it catch it.
 */
public class GenericMessageException extends WrappedRuntimeException
{
    public GenericMessageException(String message)
    {
        super(message, null);
    }

    public GenericMessageException(Throwable cause)
    {
        super(cause);
    }
}
