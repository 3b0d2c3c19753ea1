package com.telrebex.clientvdsc.application.error;

import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Tells a service's listeners about an error it reported. Queued by the service's fireEvent, so
 * it runs on the application's thread.
 */
public class ApplicationErrorEvent implements IRunnable
{
  private final ApplicationService m_service;
  private final ApplicationError m_error;


  public ApplicationErrorEvent(ApplicationService service, ApplicationError error)
  {
    m_service = service;
    m_error = error;
  }


  public void run()
  {
    ServiceListener[] listeners = m_service.getListeners();

    for (int i = 0; i < listeners.length; i++) {
      if (listeners[i] instanceof ApplicationServiceListener) {
        ((ApplicationServiceListener) listeners[i]).onError(m_service, m_error);
      }
    }
  }
}
