package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.datasource.DataSourceProject;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCDriver;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The VRPCProject class extends the {@see DataSourceProject datasource project}
 * layer with VRPC specific functionality.
 * <P>
 * A VRPC project gives access to a VRPC driver. The driver is not available
 * before the project is opened by a call to the project's
 * {@see #open(ClientMessageService) open} method.
 * <P>
 * The project listens to the client's messaging service to track whether
 * the server is available.
 * 
 * @see DataSourceProject
 * @see VRPCDriver
 */

public class VRPCProject
    extends DataSourceProject
    implements ClientMessageServiceListener
{
    /**
     * Server availability. It is read once in open; after that only the serverAvailable and
     * serverUnavailable callbacks change it.
     */
    private boolean                     m_available;
    /**
     * Set during open; once it is non-null, later open calls skip the whole registration block.
     */
    private ClientVRPCService           m_vrpcService;
    /**
     * Null until open retrieves it; isStarted is false while it is null.
     */
    private VRPCConnectionParameters    m_parameters;
    /**
     * Fetched from the VRPC service on the first getDriver call and reused afterwards.
     */
    private VRPCDriver                  m_driver;

    /**
     * Create a VRPC project object using the given parameters.
     * 
     * @param client The client framework object.
     * @param application The parent application.
     * @param applicationID The application ID of the project.
     * @param name The name of the project.
     */

    public VRPCProject(ApplicationClient client,
                       Application application,
                       String applicationID,
                       String name)
    {
        super(client,
              application,
              applicationID,
              name);
    }

    /**
     * Does this (project) object describe a valid project instance?
     * <P>
     * A project instance must have been opened successfully in order to be
     * considered started.
     * 
     * @return True if this (project) object describes a valid project instance.
     * @see #open
     * @see DataSourceProject#isStarted()
     */

    @Override
    public final boolean isStarted() {
        // Both conditions are required, so a project whose connection parameters were never
        // retrieved is never reported as started.
        return m_parameters != null && super.isStarted();
    }
    
    /**
     * Returns the availability of the VRPC project.
     * <P>
     * A project is considered to be available when it is started and the
     * messaging service has reported the server as available.
     * 
     * @return True if the project is currently available.
     * @see DataSourceProject#getClient() getClient
     */
    
    public boolean isAvailable() {
        return isStarted() && m_available;
    }

    /**
     * Open the VRPC project.
     * <P>
     * Opening a VRPC project registers the project with the messaging
     * service and the VRPC service and retrieves the project's connection
     * parameters.
     * <P>
     * The <code>open</code> method will not take any action when called
     * for an already opened project instance.
     * 
     * @param messageService The underlying messaging framework.
     * @return Is the project open after this call?
     * @see ClientVRPCService#getConnectionParameters
     * @see #isStarted
     */

    public final boolean open(ClientMessageService messageService) {

        try {
            // Clears any earlier error, so isSuccess reflects only this call.
            clearError();

            // The registration block runs only while m_vrpcService is null. The later steps run
            // while they have not yet completed, so a repeat call retries the steps that failed.
            if (m_vrpcService == null) {
                
                m_available = messageService.getMessageServiceStatus() == 1;

                // The listener is registered before the VRPC service is fetched, so status changes
                // during the rest of open still update m_available.
                messageService.addServiceListener(this);
                
                m_vrpcService = getClient().getVRPCService(messageService);
                m_vrpcService.addServiceListener(this);
            }
            if (m_parameters == null) {
                m_parameters = m_vrpcService.getConnectionParameters(m_application, getApplicationID());
            }
                
            // start comes last, so a WrappedException from any earlier step skips it and
            // isStarted stays false.
            if (!super.isStarted()) {
                start();
            }
        }
        catch(WrappedException we) {
            // The error is recorded instead of thrown; callers see it through the false return
            // value.
            reportError(we, "open");
        }

        return isSuccess();
    }
    
    /*
     * Package-level access to the project's event firing.
     */
    
    void _fireEvent(IRunnable runnable) {
        // Lets classes in this package fire events through the protected fireEvent.
        super.fireEvent(runnable);
    }

    private void checkIfOpened() throws DataSourceException {
        if (!isStarted())
            throw new DataSourceException("Project is not opened");
    }

    VRPCDriver getDriver() throws DataSourceException {
        // Throws DataSourceException unless open succeeded. When it passes, m_parameters is
        // non-null.
        checkIfOpened();

        if (m_driver == null && m_parameters != null) {
            m_driver = m_vrpcService.getDriver(m_parameters);
        }
        
        return m_driver;
    }
    
    // ClientMessageServiceListener implementation
    
    @Override
    public void serverStarting(ClientMessageService source) {
        // Not interested ...
    }

    @Override
    public void serverRecovering(ClientMessageService source) {
        // Not interested ...
    }

    @Override
    public void serverAvailable(ClientMessageService source) {
        // Server availability changes only through this callback and serverUnavailable; the status
        // argument is ignored.
        m_available = true;
    }

    @Override
    public void serverUnavailable(ClientMessageService source, int status) {
        m_available = false;
    }

    @Override
    public void serverConnectionRequestAttempted(ClientMessageService source) {
        // Not interested ...
    }

    @Override
    public void serverConnectionRequestGranted(ClientMessageService source, ApplicationPermission permission) {
        // Not interested ...
    }

    @Override
    public void serverConnectionRequestDenied(ClientMessageService source, ApplicationPermission permission) {
        // Not interested ...
    }

    @Override
    public void serverConnectionRequestFailed(ClientMessageService source, int status) {
        // Not interested ...
    }

    @Override
    public void messageReceived(ClientMessageService source, Message message) {
        // Not interested ...
    }

    @Override
    public void messageBounced(ClientMessageService source, Message message, int reason) {
        // Not interested ...
    }

    @Override
    public void messageDelivered(ClientMessageService source, Message message) {
        // Not interested ...
    }

    @Override
    public void messageStatusChanged(ClientMessageService source, Message message) {
        // Not interested ...
    }

    @Override
    public void pushedDataWereReceived(ClientMessageService source, IProperty content) {
        // Not interested ...
    }

    @Override
    public void pushNotificationRegistrationSucceeded(ClientMessageService source) {
        // Not interested ...
    }

    @Override
    public void pushNotificationRegistrationFailed(ClientMessageService source, int code, String messageText) {
        // Not interested ...
    }

    @Override
    public void pushNotificationRegistrationCancelled(ClientMessageService source) {
        // Not interested ...
    }
}
