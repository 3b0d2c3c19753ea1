package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * {@inheritDoc}
 */
public final class DataRepositoryEntries extends BaseRepositoryEntries{

  /**
   * Chain of data blocks for the entries, using the store's data manager with its own root.
   */
  private final DataEntries m_dataEntries;
  
  /**
   * Creates a new DataRepositoryEntries object.
   * 
   * @param prefix the log
   * @param cr the credentials
   * @param notifier the notifier
   * @param store the data store
   * @param parentRoot the parent root
   * @param entriesRoot the entries root
   * @param dataRoot the data entries root
   * @param max the max number of entries
   * @param dsize the data size
   * 
   * @throws DataSourceException if a data source error occurs
   * @throws RepositoryException if a repository error occurs
   */
  public DataRepositoryEntries(WrapperLog prefix, Credentials cr, RepositoryUpdateNotifier notifier, 
      DataStore store, DataRoot parentRoot, DataRoot entriesRoot, DataRoot dataRoot, 
        int max, int dsize)
  throws DataSourceException, RepositoryException {
    // Each repository record is DataRepositoryEntry.LENGTH bytes (32).
    super(prefix, cr, notifier, store, parentRoot, entriesRoot, 
        DataRepositoryEntry.LENGTH, max);
    // The same max is used as the limit for both the repository entries and the data blocks.
    m_dataEntries = new DataEntries(store.getDataManager(), dataRoot, dsize, max);
  }

  /**
   * Gets the data size for this entry.
   * 
   * @return the entry data size
   */
  int getDataSize(){
    return m_dataEntries.getDataSize();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  BaseRepositoryEntry createEntryFromOffset(int offset)
      throws RepositoryException {
    // Wraps an existing record; nothing is allocated and no notification is sent.
    return new DataRepositoryEntry(this, offset);
  }
  
  /**
   * Gets the data entries for this repository.
   * 
   * @return the data entries
   */
  DataEntries getDataEntries(){
    return m_dataEntries;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  BaseRepositoryEntry createNew(String name) throws RepositoryException{
    // Entries created here have no parent, so the repository-created notification fires.
    return new DataRepositoryEntry(this, name);
  }
  
}
