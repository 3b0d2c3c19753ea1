/*
 * Keeps the entry table for a repository whose entries store their content in separate files. It
 * works like the other entries classes: the base class is given ExternalFileRepositoryEntry.LENGTH
 * and calls back into the two factory methods here. It also holds the path prefix that each
 * ExternalFileRepositoryEntry puts before its id to build its file path.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

public class ExternalFileRepositoryEntries extends BaseRepositoryEntries {
    /**
     * The prefix that createExternalConnectionPath puts directly in front of an entry's id. No
     * separator is added, so any separator must already be part of this value.
     */
    private final String m_path;

    public ExternalFileRepositoryEntries(
            final WrapperLog aLog, 
            final Credentials aCredentials, 
            RepositoryUpdateNotifier aNotifier,
            final DataStore aStore, 
            final DataRoot aRoot,
            final DataRoot aFreeRoot,
            final int aCacheSize,
            final String aPath) 
    throws DataSourceException, RepositoryException {
        super(aLog, aCredentials, aNotifier, aStore, aRoot, aFreeRoot, 
                ExternalFileRepositoryEntry.LENGTH, aCacheSize);
        // Set after super(), so it isn't there yet during the base constructor.
        m_path = aPath;
    }

    /**
     * Package-private because only the entry class reads it when building file paths.
     */
    String getPath() {
        return m_path;
    }
    
    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntries#createEntryFromOffset(int)
     */
    BaseRepositoryEntry createEntryFromOffset(final int aEntryPos) 
    throws RepositoryException {
        // Rebuilds an entry from an existing record, and that constructor also reads the stored
        // id.
        return new ExternalFileRepositoryEntry(this, aEntryPos);        
    }

    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntries#createNew(java.lang.String)
     */
    BaseRepositoryEntry createNew(final String aName) 
    throws RepositoryException {
        // Makes a top-level entry, which gets no id and therefore no external file.
        return new ExternalFileRepositoryEntry(this, aName);        
    }
    
}
