/*
 * Builds and tears down the client's service registry under fixed string keys. start registers the
 * log and properties services first, so the log can be configured and later steps can read
 * DISABLE_* flags. It then adds the timer, strings, client and message services, then optional
 * factories, each skipped when its flag is true. The public get*Service methods look up those
 * keys, cast to the concrete factory and delegate creation to it. stop rereads the same flags and
 * stops services in roughly reverse order, ending with the log.
 */
package com.telrebex.client.core.bl;

import com.telrebex.client.core.bl.repository.ClientDefaultRepositoryProviderFactory;
import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.ClientDataServiceImpl;
import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.client.core.services.gps.ClientGpsServiceImpl;
import com.telrebex.client.core.services.log.LogServiceImpl;
import com.telrebex.client.core.services.messages.ClientMessageManagementServiceImpl;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.core.services.properties.ClientPropertiesService;
import com.telrebex.client.core.services.strings.ClientStringsServiceImpl;
import com.telrebex.client.core.services.sync.ClientSyncServiceFactory;
import com.telrebex.client.core.services.timer.ClientTimerServiceImpl;
import com.telrebex.client.core.services.transfer.ClientDataTransferServiceFactory;
import com.telrebex.client.core.services.upgrade.ClientUpgradeServiceFactory;
import com.telrebex.client.core.services.vrpc.ClientVRPCServiceFactory;
import com.telrebex.client.core.services.vssc.ClientVSSCServiceFactory;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.bl.ClientException;
import com.telrebex.client.toolkit.bl.upgrade.UpgradeException;
import com.telrebex.client.toolkit.services.ClientUpgradeService;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncException;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCServiceException;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCServiceException;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.bl.Version;
import com.telrebex.common.core.bl.repository.RepositoryServiceImpl;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.services.DataTransferService;
import com.telrebex.common.toolkit.services.RepositoryTransferService;
import com.telrebex.common.toolkit.services.ServiceAlreadyExistsException;
import com.telrebex.common.toolkit.services.ServiceDoesNotExistException;
import com.telrebex.common.toolkit.services.ServiceFactory;

public final class ClientImpl extends Client {
    /**
     * Starts as a PropertiesImpl built with a null argument and is returned as-is by
     * getRuntimeProperties.
     */
    private Properties m_runtimeProperties = new PropertiesImpl(null);
    private final LogServiceImpl m_log;
    private final Object m_resources;
    /**
     * Holds the platformName constructor argument, which start passes to ClientPropertiesService
     * together with the defaults connection.
     */
    private final String m_properties;
    private final InputConnection m_defaults;

    public ClientImpl(Object resources, String platformName, InputConnection defaults) {
        // Created in the constructor rather than in start, so getLog returns an object even before
        // start runs.
        m_log = new LogServiceImpl(this);
        m_resources = resources;
        m_properties = platformName;
        m_defaults = defaults;
    }

    public ClientMessageService getMessageService(String appName,
            ApplicationInfo appInfo) throws ServiceDoesNotExistException {
        return getMessageManagementService().getInstance(appName, appInfo);
    }

    /**
     * Message service lookups go through the management service under MESSAGESERVICE, which hands
     * out per-application instances and finds them by message ID.
     */
    private ClientMessageManagementServiceImpl getMessageManagementService()
            throws ServiceDoesNotExistException {
        // getService raises ServiceDoesNotExistException for a key never added; stop and
        // findMessageService call it without declaring that exception, so it is unchecked.
        return (ClientMessageManagementServiceImpl) getService("MESSAGESERVICE");
    }

    public Log getLog() {
        return m_log;
    }

    public ClientVRPCService getVRPCService(ClientMessageService messageService)
            throws ClientVRPCServiceException {
        return getVRPCFactory().getVRPCService(messageService);
    }

    public ClientVSSCService getVSSCService(ClientMessageService messageService)
            throws ClientVSSCServiceException {
        return getVSSCFactory().getVSSCService(messageService);
    }

    public ClientSyncService getSyncService(ClientMessageService messageService,
            VDSCConnectionParameters parameters) throws ClientSyncException {
        return getSyncFactory().getSyncService(messageService, parameters);
    }

    public DataTransferService getDataTransferService(
            ClientMessageService messageService) throws TransferException {
        return getDataTransferFactory().getTransferService(messageService);
    }

    public RepositoryTransferService getRepositoryTransferService(
            ClientMessageService messageService) throws TransferException {
        // Repository transfers go through the same data transfer factory, so they are unavailable
        // when DISABLE_REPOSITORY_TRANSFER_SERVICE is true.
        return getDataTransferFactory().getTransferService(messageService)
                .getRepositoryTransfer();
    }

    public ClientUpgradeService getUpgradeService(
            ClientMessageService messageService) throws UpgradeException {
        return getUpgradeFactory().getUpgradeService(messageService);
    }

    private ClientSyncServiceFactory getSyncFactory()
            throws ServiceDoesNotExistException {
        return (ClientSyncServiceFactory) getService("SYNCSERVICE");
    }

    private ClientVRPCServiceFactory getVRPCFactory()
            throws ServiceDoesNotExistException {
        return (ClientVRPCServiceFactory) getService("VRPCSERVICE");
    }

    private ClientVSSCServiceFactory getVSSCFactory()
            throws ServiceDoesNotExistException {
        return (ClientVSSCServiceFactory) getService("VSSCSERVICE");
    }

    private ClientDataTransferServiceFactory getDataTransferFactory()
            throws ServiceDoesNotExistException {
        return (ClientDataTransferServiceFactory) getService("DATATRANSFERSERVICE");
    }

    private ClientUpgradeServiceFactory getUpgradeFactory()
            throws ServiceDoesNotExistException {
        return (ClientUpgradeServiceFactory) getService("UPGRADESERVICE");
    }

    public ClientMessageServiceImpl findMessageService(long messageID) {
        return getMessageManagementService().find(messageID);
    }

    /**
     * Every service added in start passes through here, so the platform initializes each factory
     * right after it is stored; a duplicate name makes super.addService throw before the platform
     * sees it.
     */
    protected void addService(String name, ServiceFactory service)
            throws ServiceAlreadyExistsException {
        super.addService(name, service);
        ClientCorePlatformRegistry.getPlatform().initializeServiceFactory(name,
                service);
    }

    public void start() throws ClientException {
        // The log is registered first but configured only after the properties service starts,
        // which is why the first two progress messages are printed after m_log.start.
        addService("LOGSERVICE", m_log);

        ClientPropertiesService propertiesService = new ClientPropertiesService(
                this, m_properties, m_defaults);
        addService("PROPERTIESSERVICE", propertiesService);
        // The properties service must be started before the log is configured from it and before
        // getPropertiesService is read below.
        propertiesService.start();

        m_log.start(propertiesService);
        m_log.println("LogService added.");
        m_log.println("PropertiesService added.");
        m_log.println(new StringBuffer()
            .append("Platform Version: ")
            .append(Version.getVersion())
            .append(" build number ")
            .append(Version.getInfo())
            .append(" compiled on ")
            .append(Version.getDate())
            .toString());

        ClientTimerServiceImpl timerService = new ClientTimerServiceImpl(m_log);
        addService("TIMERSERVICE", timerService);
        m_log.println("TimerService added.");
        timerService.start();

        ClientStringsServiceImpl stringsService = new ClientStringsServiceImpl(
                m_log, this);
        addService("STRINGSSERVICE", stringsService);
        m_log.println("StringsService added.");

        ClientServiceImpl clientService = new ClientServiceImpl(this);
        addService("CLIENTSERVICE", clientService);
        m_log.println("ClientService added.");
        // Every DISABLE_* flag defaults to false, so a service is added unless its flag is
        // explicitly true.
        Properties properties = getPropertiesService();
        if (!properties.getBoolean("DISABLE_STRINGS_SERVICE", false)) {
            // The strings service is initialized with DEFAULT_STRINGS from the client service
            // properties, or "en" when that is unset.
            stringsService.initialize(clientService.getProperties().getString(
                    "DEFAULT_STRINGS", "en"));
        }

        // The message service is added unconditionally; stop calls it without checking any flag.
        addService("MESSAGESERVICE",
                new ClientMessageManagementServiceImpl(clientService));
        m_log.println("MessageService added.");

        if (!properties.getBoolean("DISABLE_DATA_SERVICE", false)) {
            addService("DATASERVICE", new ClientDataServiceImpl(
                    this));
            m_log.println("ClientDataService added.");
        }

        // Stays null only when the repository service is disabled; the registration step below
        // checks the same flag, so it only ever sees a non-null value.
        RepositoryServiceImpl repositoryService = null;
        if (!properties.getBoolean("DISABLE_REPOSITORY_SERVICE", false)) {
            repositoryService = new RepositoryServiceImpl(m_log);
            addService("REPOSITORYSERVICE", repositoryService);
            m_log.println("ClientRepositoryService added.");
        }

        if (!properties.getBoolean("DISABLE_SYNC_SERVICE", false)) {
            addService("SYNCSERVICE", new ClientSyncServiceFactory(
                    this));
            m_log.println("SyncService added.");
        }

        if (!properties.getBoolean("DISABLE_VRPC_SERVICE", false)) {
            addService("VRPCSERVICE", new ClientVRPCServiceFactory(
                    this));
            m_log.println("VRPC Service added.");
        }

        if (!properties.getBoolean("DISABLE_VSSC_SERVICE", false)) {
            addService("VSSCSERVICE", new ClientVSSCServiceFactory(
                    this));
            m_log.println("VSSC Service added.");
        }

        if (!properties.getBoolean(
                "DISABLE_REPOSITORY_TRANSFER_SERVICE", false)) {
            addService("DATATRANSFERSERVICE",
                    new ClientDataTransferServiceFactory(this));
            m_log.println("DataTransferService added.");
        }

        if (!properties.getBoolean("DISABLE_UPGRADE_SERVICE", false)) {
            addService("UPGRADESERVICE",
                    new ClientUpgradeServiceFactory(this));
            m_log.println("UpgradeService added.");
        }

        try {
            // Client initialization runs after all factories are registered; on failure the error
            // is logged and rethrown, so the repository provider and GPS steps below are skipped.
            clientService.initialize();
        } catch (ClientException e) {
            m_log.println("Cannot initialize client", 70, e);
            throw e;
        }

        if (!properties.getBoolean("DISABLE_REPOSITORY_SERVICE", false)) {
            try {
                // Failures here and in the GPS setup are caught as Throwable and only logged, so
                // start still completes without them.
                ClientDefaultRepositoryProviderFactory
                        .register(repositoryService, this);
            } catch (Throwable e) {
                m_log
                        .println("Failed to add default repository providers.",
                                70);
            }
        }

        if (!properties.getBoolean("DISABLE_GPS_SERVICE", false)) {
            try {
                addService("GPSSERVICE",
                        new ClientGpsServiceImpl(this));
                m_log.println("GpsService added.");
            } catch (Throwable e) {
                m_log.println("Failed to add GPS Service", 70);
            }
        }
    }

    public void stop() {
        // The flags are read again here; each step assumes a flag still has the value it had in
        // start, since getService throws for a service that was never added.
        Properties properties = getPropertiesService();
        if (!properties.getBoolean("DISABLE_SYNC_SERVICE", false)) {
            ((ClientSyncServiceFactory) getService("SYNCSERVICE"))
                    .stop();
            m_log.println("SyncService stopped.");
        }

        if (!properties.getBoolean("DISABLE_VRPC_SERVICE", false)) {
            ((ClientVRPCServiceFactory) getService("VRPCSERVICE"))
                    .stop();
            m_log.println("VRPC Service stopped.");
        }

        if (!properties.getBoolean("DISABLE_VSSC_SERVICE", false)) {
            ((ClientVSSCServiceFactory) getService("VSSCSERVICE"))
                    .stop();
            m_log.println("VSSC Service stopped.");
        }

        // The message service is stopped after the sync, VRPC and VSSC factories, which are handed
        // message services by the getters above.
        getMessageManagementService().stop();
        m_log.println("MessageService stopped.");
        if (!properties.getBoolean(
                "DISABLE_REPOSITORY_TRANSFER_SERVICE", false)) {
            getDataTransferFactory().stop();
            m_log.println("RepositoryDataTransferService stopped.");
        }

        ((ClientStringsServiceImpl) getService("STRINGSSERVICE"))
                .stop();
        m_log.println("StringsService stopped.");

        ((ClientServiceImpl) getService("CLIENTSERVICE")).stop();
        m_log.println("ClientService stopped.");
        ((ClientTimerServiceImpl) getService("TIMERSERVICE")).stop();
        // Only the log is stopped after this message, so each earlier stop step can still be
        // logged.
        m_log.println("TimerService stopped.");

        ((LogServiceImpl) getService("LOGSERVICE")).stop();
    }

    public Object getResourcesObject() {
        return m_resources;
    }

    public Properties getRuntimeProperties() {
        return m_runtimeProperties;
    }
}
