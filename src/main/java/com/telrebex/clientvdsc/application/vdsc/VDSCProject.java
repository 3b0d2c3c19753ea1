package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.datasource.DataSourceProject;
import com.telrebex.clientvdsc.core.bl.ConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.clientvdsc.toolkit.services.ClientDataService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncEvent;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncService;
import com.telrebex.clientvdsc.toolkit.services.SyncPushNotificationEvent;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEventType;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;

/**
 * This class is the VDSCProject implementation.
 * 
 *
 */
public class VDSCProject extends DataSourceProject implements VDSCProjectCallback {

    /**
     * Non-null exactly while the project is open. isOpened, hasData, clearData and getConnection
     * all depend on it, and only open assigns it.
     */
    private VDSCConnection m_connection;
    
    private ClientMessageService m_messageService;
   
    private ConnectionParameters m_parameters;
    
    /**
     * Created on first use by getSyncService and then kept. It captures m_messageService and
     * m_parameters at creation, so a later open with another message service does not reach an
     * existing sync service.
     */
    private ClientSyncService m_syncService;

    // internal
    
    final Array m_objects = new Array();

    /**
     * Objects registered here are initialized by open only when the connection is first created.
     * Objects added after that are not initialized by open.
     */
    final void addObject(VDSCDataObject object) {
        m_objects.add(object);
    }
    
    /**
     * Constructs a VDSCProject.
     * 
     * @param client The ApplicationClient.
     * @param application The Application.
     * @param name The project name.
     * @param id  The project id.
     */
    public VDSCProject(ApplicationClient client, Application application, String name, String id) {
        super(client, application, name, id);
    }

    /**
     * Returns true if this project is Open.
     * @return true if Open.
     */
    public final boolean isOpened() {
        return m_connection != null;
    }

    /**
     * Returns true if the project has data.
     * 
     * @return true if has data.
     * @throws DataSourceException
     */
    public final boolean hasData() throws DataSourceException {
        // Short-circuits so an unopened project reports no data instead of throwing.
        return m_connection != null && m_connection.hasData();
    }

    /**
     * Deletes the data in storage.
     * @throws DataSourceException
     */
    public final void clearData() throws DataSourceException {
        if (m_connection != null) {
            m_connection.clear();
        }
    }

    /**
     * Gets the current ClientSyncService or creates one if none exists.
     * @return the ClientSyncService.
     */
    protected ClientSyncService getSyncService() {
        // On failure the error is reported and null is returned, so every caller checks for null.
        // The field stays null, so the next call tries again.
        if (m_syncService == null) {
            try {
                m_syncService = getClient().getSyncService(m_messageService, m_parameters);
                m_syncService.addServiceListener(this);
            }
            catch (WrappedException e) {
                reportError(e, "getSyncService");
            }
        }
        return m_syncService;
    }

    /**
     * Opens a VDSCProject.
     * 
     * @param service The ClientMessageService track progress
     * @param user The user name, null for main user.
     * @param managedRows method of row updates/deletes.
     * @return true if no error.
     */
    public final boolean open(ClientMessageService service, String user, boolean managedRows) {
        return open(service, user, managedRows, false);
    }
    
    /**
     * Opens a VDSCProject.
     * 
     * @param service The ClientMessageService track progress
     * @param user The user name, null for main user.
     * @param managedRows method of row updates/deletes.
     * @param create true if Open should Create the storage if it does not exist.
     * @return true if no error.
     */
    public final boolean open(ClientMessageService service, String user, boolean managedRows, boolean create) {
        try {
            clearError();
            ClientDataService cds = getClient().getDataService();
            // Parameters are built only on the first open. Later calls reuse them, so the user,
            // managedRows and create passed to those calls have no effect.
            if (m_parameters == null) {
                m_parameters = (ConnectionParameters)cds.getConnectionParameters(m_application,
                        managedRows ? 0 : 1,
                                user, create, getApplicationID());
            }
            // A repeated open keeps the existing connection and does not initialize the data
            // objects again. Only the message service is replaced.
            if (m_connection == null) {
                // open the connection - throws if failure
                m_connection = cds.getConnection(m_parameters, false);
                // m_connection is already assigned when the listener is added, which dataChanged
                // needs because it calls m_connection.hasData.
                m_connection.addDataSourceListener(this);
                // now initialize the dataObjects
                for (int i = 0, n = m_objects.size(); i < n; ++i) {
                    ((VDSCDataObject)m_objects.getElement(i)).initialize();
                }
            }
            // Assigned only after the connection step succeeds, so a failed open keeps the
            // previous message service.
            m_messageService = service;
        }
        catch (WrappedException e) {
            reportError(e, "open");
        }
        // The error state was cleared at the start, so true means no error was reported during
        // this call.
        return isSuccess();
    }

    /**
     * Gets the VDSCConnection or throws if the project is not opened.
     * @throws DataSourceException 
     */
    public final VDSCConnection getConnection() throws DataSourceException {
        if (m_connection == null) {
            throw new DataSourceException("DataProject Not Opened!");
        }
        return m_connection;
    }
    
    /**
     * Gets the VDSCConfig.
     */
    public final VDSCConfig getConfig() throws DataSourceException {
        return getConnection().getConfig();
    }
    
    /**
     * Gets the LSD of the connection.
     * @return the LSD
     * @throws DataSourceException
     */
    public final long getLSD() throws DataSourceException {
        return getConnection().getLSD();
    }
    
    /**
     * Commits any updates made through the project.
     * @throws DataSourceException
     */
    public final void commit() throws DataSourceException {
        getConnection().commit();
    }
    
    final VDSCObject getObject(String name) throws DataSourceException {
        return getConnection().getObject(name);
    }
    
    
    /**
     * Starts an FDR.
     * The FDR is handled internally with callbacks to the VDSCProject Listeners.
     * @param key The key passed to the sync operation.
     * @return true if the operation was started.
     */
    public final boolean startFDR(String key) {
        clearError();
        boolean rc = false;
        // Unlike startSync and startUpload, this does not commit pending updates before starting.
        ClientSyncService syncService = getSyncService();
        if (syncService != null) {
            // Operation code 1 here, 0 for startSync and 4 for startUpload.
            syncService.startSyncOperation(1, key);
            rc = true;
        }
        return rc;
    }
    
    /**
     * Starts a full Sync.
     * The sync is handled internally with callbacks to the VDSCProject Listeners.
     * @param syncKey The key passed to the sync operation.
     * @return true if the operation was started.
     */
    public final boolean startSync(String syncKey) {
        try {
            clearError();
            // Pending updates are committed before the operation starts. If the commit throws, the
            // error is reported and no sync starts.
            getConnection().commit();
            ClientSyncService syncService = getSyncService();
            if (syncService != null) {
                syncService.startSyncOperation(0, syncKey);
                return true;
            }
        }
        catch (WrappedException e) {
            reportError(e, "startSync");
        }
        return false;
    }
    
    /**
     * Starts an upload of the local data.
     * @return true if the operation was started.
     */
    public final boolean startUpload(String key) {
        try {
            clearError();
            getConnection().commit();
            ClientSyncService syncService = getSyncService();
            if (syncService != null) {
                syncService.startSyncOperation(4, key);
                return true;
            }
        }
        catch (WrappedException e) {
            reportError(e, "startUpload");
        }
        return false;
    }
    
    /**
     * Adds a VDSCProjectListener.
     * @param listener The VDSCProjectListener.
     */
    public final void addListener(VDSCProjectListener listener) {
        // Project listeners share the base class's service listener list, which fireEvent delivers
        // to.
        super.addServiceListener(listener);
    }

    /**
     * Removes a VDSCProjectListener.
     * @param listener The VDSCProjectListener.
     */
    public final void removeListener(VDSCProjectListener listener) {
        super.removeServiceListener(listener);
    }

    /**
     * Forwards a sync event to the listeners.
     */
    public final void handleSyncEvent(ClientSyncEvent event, String moreInfo) {
        // Every sync event is forwarded with code 8, carrying the original event and its message.
        fireEvent(new VDSCProjectEvent(this, 8, moreInfo, event));
    }

    public final void dataChanged(DataSource source, DataSourceEvent event) {
        VDSCProjectEvent e = null;
        DataSourceEventType type = event.getType();
        // Each handled data source event type maps to one fixed event code. Types not listed here
        // fire nothing.
        if (type == DataSourceEventType.DATA_CHANGED) {
            try {
                // Code 1 when the connection has data after the change, 0 otherwise.
                e = new VDSCProjectEvent(this,
                        m_connection.hasData() ? 1 : 0,
                        null, null);
            } catch (DataSourceException e1) {
                // If hasData fails, the failure is logged and no event is fired.
                getLog().println(70, "Exception calling connection.hasData", e1);
                e = null;
            }
        }
        else if (type == DataSourceEventType.ROW_ADDED
                || type == DataSourceEventType.ROW_DELETED
                || type == DataSourceEventType.ROW_MODIFIED) {
            // Row-level events pass the original event along. Lease events carry no payload.
            e = new VDSCProjectEvent(this, 5, null, event);
        }
        else if (type == DataSourceEventType.ROW_SET_CHANGED) {
            e = new VDSCProjectEvent(this, 6, null, event);
        }
        else if (type == DataSourceEventType.OBJECT_CHANGED) {
            e = new VDSCProjectEvent(this, 7, null, event);
        }
        else if (type == DataSourceEventType.LEASE_ABOUT_TO_EXPIRE) {
            e = new VDSCProjectEvent(this, 2, null, null);
        }
        else if (type == DataSourceEventType.LEASE_EXPIRED) {
            e = new VDSCProjectEvent(this, 3, null, null);
        }
        else if (type == DataSourceEventType.LEASE_RENEWED) {
            e = new VDSCProjectEvent(this, 4, null, null);
        }
        if (e != null) {
            fireEvent(e);
        }
    }

    public final String getSyncMessage() {
        String message = null;
        // Calling this getter creates the sync service on first use and may report an error. The
        // result is null when no service is available.
        ClientSyncService syncService = getSyncService();
        if (syncService != null) {
            message = syncService.getMessage();
        }
        return message;
    }

    /**
     * Returns the current sync segment, or -1 if there is no sync service.
     */
    public final int getCurrentSyncSegment() {
        int segment = -1;
        // The -1 return value is distinct from any segment the service reports only if the service
        // never returns -1 itself.
        ClientSyncService syncService = getSyncService();
        if (syncService != null) {
            segment = syncService.getCurrentSegment();
        }
        return segment;
    }

    /**
     * Returns the total number of sync segments, or -1 if there is no sync service.
     */
    public final int getTotalSyncSegments() {
        int segments = -1;
        ClientSyncService syncService = getSyncService();
        if (syncService != null) {
            segments = syncService.getTotalSegments();
        }
        return segments;
    }

    /**
     * Returns true if the sync service reports progress.
     */
    public final boolean isSyncProgressMade() {
        boolean flag = false;
        ClientSyncService syncService = getSyncService();
        if (syncService != null) {
            flag = syncService.isProgressMade();
        }
        return flag;
    }

    /**
     * Stops a Sync Operation in progress.
     * 
     * @return true if a sync service was available to stop the operation.
     */
    public final boolean stopSyncOperation() {
        clearError();
        boolean rc = false;
        // Returns true when a service was available to receive the stop request, even if no
        // operation was running.
        ClientSyncService syncService = getSyncService();
        if (syncService != null) {
            syncService.stopCurrentSyncOperation();
            rc = true;
        }
        return rc;
    }

    // Handler/Callback methods
    @Override
    public void handleSyncPushNotificationEvent(SyncPushNotificationEvent event) {
        VDSCProjectEvent e = null;
        // Push event types other than 0 and 1 are ignored.
        switch (event.getEventType()) {
        case 0:
            e = new VDSCProjectEvent(this, 9, null, null);
            break;
        case 1:
            e = new VDSCProjectEvent(this, 10, null, null);
            break;
        }
        if (e != null) {
            fireEvent(e);
        }
    }

}
