/*
 * Project that connects the application to VSSC services over a client message service. open
 * registers the project as a listener and obtains a VSSC service, then fetches the connection
 * parameters and starts the project. The project counts as started only once parameters exist, and
 * as available only while the message server is reported up. The driver that VSSCRequest uses is
 * created lazily from the parameters, and VSSCRequest's events are fired through this project.
 */
package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.datasource.DataSourceProject;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCDriver;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.messages.Message;

public class VSSCProject extends DataSourceProject implements ClientMessageServiceListener {

  /**
   * Set at first open from the service status, then kept current by serverAvailable and
   * serverUnavailable.
   */
  private boolean m_available;
  private VSSCDriver m_driver;
  private VSSCConnectionParameters m_parameters;
  private ClientVSSCService m_vsscService;

  public VSSCProject(ApplicationClient client, Application application, String projectID, String projectName) {
    super(client, application, projectID, projectName);
  } 

  /**
   * Needs both the fetched connection parameters and the base class's started state, so a start
   * without parameters does not count.
   */
  public final boolean isStarted() {
    return m_parameters != null && super.isStarted();
  }

  public boolean isAvailable() {
   return isStarted() && m_available;
  }

  /**
   * Registers listeners only while m_vsscService is null and fetches parameters and starts only
   * while not started, so repeated calls after success just clear the error and return the
   * current success state.
   */
  public final boolean open(ClientMessageService service) 
  {
    try {
      clearError();
      if (m_vsscService == null) {
       m_available =  service.getMessageServiceStatus() == 1;
       service.addServiceListener(this);
       // The project listens to both the message service and the VSSC service obtained for it.
       m_vsscService = getClient().getVSSCService(service);
       m_vsscService.addServiceListener(this);
      }
      if (!isStarted()) {
       // If this throws, m_parameters stays null and the project stays unstarted, so the next open
       // tries again.
       m_parameters = m_vsscService.getConnectionParameters(m_application, getApplicationID());
       start();
      }
    } catch (WrappedException e) {
      // Failures are recorded with reportError instead of thrown, and the caller reads the outcome
      // from the returned isSuccess.
      reportError(e, "open");
    }
    return isSuccess();
  }

  /**
   * Package-level bridge that lets VSSCRequest fire events through this project's protected
   * fireEvent.
   */
  void _fireEvent(IRunnable event_) {
    super.fireEvent(event_);
  }

  private void checkIfOpened() throws DataSourceException {
    if (!isStarted()) {
      throw new DataSourceException("Project is not opened");
    }
  }

  /**
   * Throws before opening; after that the driver is created once from the parameters and reused.
   */
  VSSCDriver getDriver() throws DataSourceException {
    checkIfOpened();
    if (m_driver == null && m_parameters != null) {
      m_driver = m_vsscService.getDriver(m_parameters);
    }
    return m_driver;
  }

  /**
   * Only availability changes matter here; the other listener callbacks intentionally do nothing.
   */
  public void serverStarting(ClientMessageService service) {
  }

  public void serverRecovering(ClientMessageService service) {
  }

  public void serverAvailable(ClientMessageService service) {
    m_available = true;
  }

  public void serverUnavailable(ClientMessageService service,  int serviceStatus) {
    m_available = false;
  }

  public void serverConnectionRequestAttempted(ClientMessageService service) {
  }

  public void serverConnectionRequestGranted(ClientMessageService service,  ApplicationPermission permission) {
  }

  public void serverConnectionRequestDenied(ClientMessageService service,  ApplicationPermission permission) {
  }

  public void serverConnectionRequestFailed(ClientMessageService service,  int status) {
  }

  public void messageReceived(ClientMessageService service, Message message) {
  }

  public void messageBounced(ClientMessageService service, Message message, int eventID) {
  }

  public void messageDelivered(ClientMessageService service, Message message) {
  }

  public void messageStatusChanged(ClientMessageService service, Message message) {
  }

  public void pushedDataWereReceived(ClientMessageService service, IProperty properties) {
  }

  public void pushNotificationRegistrationSucceeded(ClientMessageService service) {
  }

  public void pushNotificationRegistrationFailed(ClientMessageService service, int status, String error) {
  }

  public void pushNotificationRegistrationCancelled(ClientMessageService service) {
  }

}
