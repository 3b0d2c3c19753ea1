/*
 * Sets up a repository whose entry table is kept by a data manager from the core platform. The
 * superclass gets this class's password and storage extensions and the path. If size() returns -1,
 * create(0) runs and a new data manager is made. Otherwise the existing one is opened. In both
 * cases this object is passed as the DataManagerConfig, so the manager reads the minor and micro
 * versions from it. The manager is wrapped in a DataStore, and the entries built on it are what
 * getEntries() hands back to the superclass.
 */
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
 * DataRepositoryMetaData class aggregates various services related to repository
 * of this class type.
 * @see DataStorageRepositoryMetaData
 */
public final class DataRepositoryMetaData 
        extends ClientRepositoryMetaData 
        implements DataManagerConfig {

    /**
     * Both extensions go to the superclass constructor, and they differ from those of the other
     * metadata classes.
     */
    private static final String PASSWORD_EXTENSION = ".ppf";
    private static final String STORAGE_EXTENSION = ".psf";

    /**
     * These constants reach the data manager only through getMinorVersion() and getMicroVersion(),
     * because this object is its config.
     */
    private static final long MINOR = 2;
    private static final long MICRO = 0;
    
    /**
     * Assigned once in the constructor and returned by getEntries(); it is never reassigned.
     */
    private final DataRepositoryEntries m_entries;
    
    public DataRepositoryMetaData(
            RepositoryUpdateNotifier aNotifier, 
            final String aName, 
            final Client aClient, 
            final String aPath) 
    throws RepositoryException {
        super(aNotifier, aName, aClient, PASSWORD_EXTENSION, STORAGE_EXTENSION, aPath);
        try {
            final DataManager manager;

            // A size of -1 selects the create path, and create(0) must run before
            // createDataManager. Any other size opens the existing manager.
            if (size() == -1) {
                create(0);
                manager = CorePlatformRegistry.getPlatform().createDataManager(
                        this,
                        5,
                        this);
            }
            else {
                manager = CorePlatformRegistry.getPlatform().openDataManager(
                        this,
                        this);
            }

            // The DataStore takes roots 0 and 1, and roots 2, 3 and 4 go straight to the entries
            // object, so each root number is used once.
            m_entries = new DataRepositoryEntries(
                            new RepositoryLog(m_client.getLogService()), 
                            m_clientService, 
                            this,
                            new DataStore(
                                    manager,
                                    new DataRoot(0),
                                    new DataRoot(1)),
                            new DataRoot(2),
                            new DataRoot(3),
                            new DataRoot(4),
                            512,
                            1024);
        }
        catch (final Throwable e) {
            // Catching Throwable means any failure, Errors included, leaves the constructor as a
            // ClientRepositoryException, so no half-built object escapes.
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
        return MINOR;
    }
    
    /*
     * @see com.telrebex.common.core.bl.datamanager.DataManagerConfig#getMicroVersion()
     */
    public long getMicroVersion() {
        return MICRO;
    }
}
