/*
 * Base for services that keep only their last reported error. reportError wraps a throwable and
 * its source into an ApplicationError, stores it and fires an ApplicationErrorEvent through the
 * subclass's fireEvent. clearError resets it, so isSuccess and getError reflect only what was
 * reported since the last clear. Subclasses supply fireEvent and getLog.
 */
package com.telrebex.clientvdsc.application.services;

import com.telrebex.clientvdsc.application.error.ApplicationError;
import com.telrebex.clientvdsc.application.error.ApplicationErrorEvent;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Provides common functionality for all client's application services.
 *
 */
public abstract class ApplicationService
    extends AbstractService
{
  // attributes
  protected ApplicationError m_error;
  
  
  protected final void clearError()
  {
    m_error = null;
  }


  protected final boolean isSuccess()
  {
    return (m_error == null);
  }
  
  
  public final ApplicationError getLastError()
  {
    return m_error;
  }
  
  
  public final int getError()
  {
    // With no stored error this gives code 0 and getErrorMessage gives null, matching an
    // ApplicationError built from a null exception.
    return (m_error == null) ? 0 : m_error.getError();
  }
  
  
  public final String getErrorMessage()
  {
    return (m_error == null) ? null : m_error.getErrorMessage();
  }
  
  
  protected void reportError(Throwable exception, String source)
  {
    reportError(new ApplicationError(exception, source));
  }
  
  
  protected void reportError(WrappedException exception, String source)
  {
    reportError(new ApplicationError(exception, source));
  }
  
  
  private void reportError(ApplicationError error)
  {
    // The error is stored before the event fires, so a listener calling getLastError sees this
    // error.
    m_error = error;
    fireEvent(new ApplicationErrorEvent(this, error));
  }
  
  
  // protected constructors
  protected ApplicationService()
  {
  }


  public synchronized ServiceListener[] getListeners()
  {
    return super.getListeners();
  }


  /**
   * Called when service is started.
   *
   * @param service The service.
   */
  public final void serviceStarted(Service service)
  {
    // The level check skips building the message when level 50 is not printable.
    if (getLog().isPrintable(50)) {
      getLog().println(50, "Service started:" + service.toString());
    }
  }
  
  
  /**
   * Called when service is stopped.
   *
   * @param service The service.
   */
  public final void serviceStopped(Service service)
  {
    if (getLog().isPrintable(50)) {
      getLog().println(50, "Service stopped:" + service.toString());
    }
  }
  
  protected abstract void fireEvent(IRunnable runnable);
  public abstract ProjectLog getLog();
}
