package com.telrebex.client.core.bl.repository;

import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataManagerConfig;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.repository.RepositoryLog;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Metadata for repositories whose entries keep their content in a DataStorage, using .spf/.ssf
 * files.
 */
public class DataStorageRepositoryMetaData 
        extends ClientRepositoryMetaData 
        implements DataManagerConfig {

    private static final String PASSWORD_EXTENSION = ".spf";
    private static final String STORAGE_EXTENSION = ".ssf";

    private static final long MINOR = 2;
    private static final long MICRO = 0;

    private final DataStorageRepositoryEntries m_entries;
    
    /**
     * Constructor
     * @param aNotifier
     * @param aName
     * @param aClient 
     * @param aPath
     * @throws RepositoryException
     */
    public DataStorageRepositoryMetaData(
            RepositoryUpdateNotifier aNotifier, 
            final String aName, 
            final Client aClient, 
            final String aPath) 
    throws RepositoryException {
        super(aNotifier, aName, aClient, PASSWORD_EXTENSION, STORAGE_EXTENSION, aPath);
        try {
            final DataManager manager;

            // A size of -1 means a fresh repository: it is created empty and a new data manager is
            // built. Otherwise the stored data manager is opened.
            if (size() == -1) {
                create(0);
                manager = CorePlatformRegistry.getPlatform().createDataManager(
                        this,
                        4,
                        this);
            }
            else {
                manager = CorePlatformRegistry.getPlatform().openDataManager(
                        this,
                        this);
            }

            // Roots 0 and 1 go to the DataStore, root 2 holds the entry index and root 3 holds
            // entries kept for reuse. The 512 is the entry cache size.
            m_entries = new DataStorageRepositoryEntries(
                            new RepositoryLog(m_client.getLogService()), 
                            m_clientService, 
                            this,
                            new DataStore(
                                    manager,
                                    new DataRoot(0),
                                    new DataRoot(1)),
                            new DataRoot(2),
                            new DataRoot(3),
                            512);
        }
        catch (final Throwable e) {
            // Throwable is caught, so every failure, runtime errors included, surfaces as a
            // ClientRepositoryException.
            throw new ClientRepositoryException(e);
        }
    }

    /**
     * @see com.telrebex.client.core.bl.repository.ClientRepositoryMetaData#getEntries()
     */
    @Override
    protected BaseRepositoryEntries getEntries() {
        return m_entries;
    }
    
    /*
     * @see com.telrebex.common.core.bl.datamanager.DataManagerConfig#getMinorVersion()
     */
    public long getMinorVersion() {
        // Reported to the data manager, which receives this object as its configuration on create
        // and open.
        return MINOR;
    }
    
    /*
     * @see com.telrebex.common.core.bl.datamanager.DataManagerConfig#getMicroVersion()
     */
    public long getMicroVersion() {
        return MICRO;
    }
}
