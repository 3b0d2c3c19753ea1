/*
 * Exception that carries a UserMessageError built from a given error, from a string, or from a
 * wrapped throwable. The exception's own message is taken from the wrapped throwable, while the
 * error object is what getUserMessageError returns. The static helpers reuse an existing
 * UserConnectionException, or its error, instead of wrapping it again.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.Platform;

public class UserConnectionException extends WrappedException
{
  private UserMessageError m_error;

  public UserConnectionException(UserMessageError errorMessage)
  {
    this(errorMessage, null);
  }

  public UserConnectionException(UserMessageError  errorMessage, Throwable wrapped)
  {
    super(extractMessage(wrapped), wrapped);
    // An error whose toString is null is rejected with IllegalArgumentException, after the
    // superclass has already been constructed.
    if (errorMessage.toString() == null)
    {
      throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("No exception message");
    }

    m_error = errorMessage;
  }

  public UserConnectionException(String errorMessage)
  {
    this(errorMessage, null);
  }

  public UserConnectionException(String msg, Throwable wrapped)
  {
    this(new UserMessageError(msg), wrapped);
  }

  public UserConnectionException(Throwable wrapped)
  {
    this(convertToError(wrapped), wrapped);
  }

  static public UserMessageError convertToError(Throwable wrapped)
  {
    // The error text falls back to the throwable's class name when getMessage is null, so an
    // exception without a message yields its class name.
    UserMessageError error = (wrapped instanceof UserConnectionException) ?
                  ((UserConnectionException) wrapped).getUserMessageError() :
                  new UserMessageError(wrapped.getMessage()!=null?wrapped.getMessage():Platform.getClass(wrapped).getName());
    return error;
  }

  public static UserConnectionException convertToException(Throwable cause)
  {
    UserConnectionException ex = (cause instanceof UserConnectionException) ? ((UserConnectionException)cause)
                                                    : new UserConnectionException(cause);
    return ex;
  }

  private static String extractMessage(Throwable wrapped)
  {
    return (wrapped != null) ? wrapped.getMessage() : null;
  }


  public UserMessageError getUserMessageError()
  {
    return m_error;
  }
}
