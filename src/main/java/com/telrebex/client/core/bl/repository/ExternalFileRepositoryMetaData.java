/*
 * Sets up a repository whose entries keep their content in external files, while their table lives
 * in a platform data manager. The superclass is given this class's two extensions and the path.
 * When size() returns -1, create(0) runs and a new data manager is made. Otherwise the existing
 * one is opened, and this object serves as the DataManagerConfig that supplies the version
 * numbers. The same path is also passed on to the entries as the prefix for every entry's file
 * name.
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

public class ExternalFileRepositoryMetaData 
        extends ClientRepositoryMetaData 
        implements DataManagerConfig {

    /**
     * These extensions keep this repository's files apart from those of the other two metadata
     * classes.
     */
    private static final String PASSWORD_EXTENSION = ".fpf";
    private static final String STORAGE_EXTENSION = ".fsf";

    private static final long MINOR = 2;
    private static final long MICRO = 0;

    private final ExternalFileRepositoryEntries m_entries;
    
    /**
     * Constructor
     * @param aNotifier
     * @param aName
     * @param aClient 
     * @param aPath
     * @throws RepositoryException
     */
    public ExternalFileRepositoryMetaData(
            RepositoryUpdateNotifier aNotifier, 
            final String aName, 
            final Client aClient, 
            final String aPath) 
    throws RepositoryException {
        // The superclass must run first, because size(), create() and m_client are used right
        // after.
        super(aNotifier, aName, aClient, PASSWORD_EXTENSION, STORAGE_EXTENSION, aPath);
        try {
            final DataManager manager;

            // A size of -1 selects the create path, and create(0) must run before
            // createDataManager.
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

            // aPath is used both for the repository itself and as the file name prefix. Entry
            // files are named by putting the id directly after it, for example aPath +
            // Platform.toString(7) + ".txt".
            m_entries = new ExternalFileRepositoryEntries(
                            new RepositoryLog(m_client.getLogService()), 
                            m_clientService, 
                            this,
                            new DataStore(
                                    manager,
                                    new DataRoot(0),
                                    new DataRoot(1)),
                            new DataRoot(2),
                            new DataRoot(3),
                            512,
                            aPath);
        }
        catch (final Throwable e) {
            // Any Throwable, whether from opening the manager or building the entries, leaves as a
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
        return MINOR;
    }
    
    /*
     * @see com.telrebex.common.core.bl.datamanager.DataManagerConfig#getMicroVersion()
     */
    public long getMicroVersion() {
        return MICRO;
    }
}
