/*
 * Keeps the entry table for a repository whose entries hold their content in a DataStorage. The
 * base class is given DataStorageRepositoryEntry.LENGTH and a cache size. It calls back into the
 * two factory methods here, one to rebuild an entry from its position in the table and one to make
 * a new top-level entry.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * A thin subclass that only picks the entry type and its record length. All table handling lives
 * in BaseRepositoryEntries.
 */
public class DataStorageRepositoryEntries extends BaseRepositoryEntries {

    /**
     * Constructor
     * @param aLog
     * @param aCredentials
     * @param aStore
     * @param aRoot Index root for storing entries.
     * @param aFreeRoot Root to store entries to be reused
     * @param aCacheSize
     * @throws DataSourceException
     * @throws RepositoryException
     */
    public DataStorageRepositoryEntries(
            final WrapperLog aLog, 
            final Credentials aCredentials, 
            RepositoryUpdateNotifier aNotifier,
            final DataStore aStore, 
            final DataRoot aRoot,
            final DataRoot aFreeRoot,
            final int aCacheSize) 
    throws DataSourceException, RepositoryException {
        // The record length comes from the entry class, so a change to
        // DataStorageRepositoryEntry.LENGTH changes the table layout here as well.
        super(aLog, aCredentials, aNotifier, aStore, aRoot, aFreeRoot, 
                DataStorageRepositoryEntry.LENGTH, aCacheSize);
    }

    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntries#createEntryFromOffset(int)
     */
    BaseRepositoryEntry createEntryFromOffset(final int aEntryPos) 
    throws RepositoryException {
        // Rebuilds an entry for a record that already exists at aEntryPos, and nothing is written.
        return new DataStorageRepositoryEntry(this, aEntryPos);        
    }

    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntries#createNew(java.lang.String)
     */
    BaseRepositoryEntry createNew(final String aName) 
    throws RepositoryException {
        // Builds a new entry with no parent, which goes through onRepositoryCreate rather than
        // onConnectionCreate.
        return new DataStorageRepositoryEntry(this, aName);        
    }
}
