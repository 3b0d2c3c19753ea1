/*
 * Holds one reported error: the throwable, its source and an error code and message, all fixed at
 * construction. A WrappedException gives its own code, while any other throwable gets -1; a null
 * exception gives code 0 and a null message, the same values a service reports when it has no
 * error.
 */
package com.telrebex.clientvdsc.application.error;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * Contains client's application error information.
 *
 */
public class ApplicationError
{
  private final Throwable m_throwable;
  private final String    m_source;
  private final int       m_error;
  private final String    m_errorMessage;


  public ApplicationError(Throwable exception, String source)
  {
    m_throwable = exception;
    m_source = source;
    if (exception != null) {
      // Overloads are chosen at compile time, so a WrappedException held in a Throwable variable
      // lands here and gets -1.
      m_error = -1;
      m_errorMessage = exception.getMessage();
    }
    else {
      m_error = 0;
      m_errorMessage = null;
    }
  }
  
  
  public ApplicationError(WrappedException exception, String source)
  {
    m_throwable = exception;
    m_source = source;
    if (exception != null)
    {
      m_error = exception.getError();
      m_errorMessage = exception.getMessage();
    }
    else {
      m_error = 0;
      m_errorMessage = null;
    }
  }
  
  
  public int getError()
  {
    return m_error;
  }
  
  
  public String getErrorMessage()
  {
    return m_errorMessage;
  }
  
  
  public String getSource()
  {
    return m_source;
  }
  
  
  public Throwable getThrowable()
  {
    return m_throwable;
  }
}
