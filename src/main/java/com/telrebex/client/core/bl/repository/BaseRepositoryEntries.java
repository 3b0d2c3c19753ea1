/*
 * Keeps fixed-size repository records in a linked record store and indexes them in a B-tree
 * ordered by parent record offset, then by URL string offset. Repositories are records with parent
 * 0, and connections hold the record offset of their repository as parent. Lookups turn a URL into
 * a string offset through the data store, walk the index with BaseRepositoryEntriesIterator and
 * build entry objects through the subclass method createEntryFromOffset. Changes reach storage
 * only when commit is called, and lifecycle events are forwarded to the update notifier.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.datamanager.LinkedEntries;
import com.telrebex.common.core.bl.datamanager.btree.BCursor;
import com.telrebex.common.core.bl.datamanager.btree.BTree;
import com.telrebex.common.core.bl.datamanager.btree.BTreeComparator;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.core.bl.vdsc.datastore.DataStore;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Acts as its own comparator, so compare defines the key order used by insert, remove and both
 * find methods.
 */
abstract class BaseRepositoryEntries implements BTreeComparator {

  /**
   * B-tree whose keys are record offsets into m_entries; compare reads parent and URL from those
   * records to order them.
   */
  private final BTree m_index;
  /**
   * Record store addressed by int offsets; a zero offset is treated throughout as no record.
   */
  private final LinkedEntries m_entries;
  private final Credentials m_owner;
  private final DataStore m_dataStore;
  private final RepositoryUpdateNotifier m_notifier;

  public BaseRepositoryEntries(WrapperLog log, Credentials owner, RepositoryUpdateNotifier notifier,
                               DataStore dataStore, DataRoot entriesRoot, DataRoot indexRoot, int entriesSize,
                               int extraEntries) throws DataSourceException {
    m_entries = new LinkedEntries(dataStore.getDataManager(), entriesRoot, entriesSize, extraEntries);
    m_index = new BTree(dataStore.getDataManager(), indexRoot);
    m_dataStore = dataStore;
    m_owner = owner;
    m_notifier = notifier;
  }

  /**
   * These hooks only forward to the notifier; BaseRepositoryEntry calls the created ones after
   * committing and the removing ones before the record is deleted.
   */
  final void repositoryCreated(Repository repository) {
    m_notifier.repositoryCreated(repository);
  }

  final void repositoryRemoving(Repository repository) {
    m_notifier.repositoryRemoving(repository);
  }

  final void connectionCreated(RepositoryConnection connection) {
    m_notifier.connectionCreated(connection);
  }

  final void connectionRemoving(RepositoryConnection connection) {
    m_notifier.connectionRemoving(connection);
  }

  public final Credentials getOwner() {
    return m_owner;
  }

  /**
   * Commits every pending change of the data manager, which the record store and the index share,
   * and wraps a storage failure as a repository exception.
   */
  final void commit() throws RepositoryException {
    try {
      m_dataStore.getDataManager().commit();
    } catch (DataSourceException e) {
      throw new ClientRepositoryException(e);
    }
  }

  /**
   * Searches only repositories (parent 0), so a connection URL is never found here; a missing
   * repository is reported with its URL.
   */
  public final Repository open(String url) throws RepositoryException {
    Repository repository = find(url, 0);
    if (repository == null) {
      throw new ClientRepositoryException(393218, url);
    }
    return repository;
  }

  public final boolean exists(String url) throws RepositoryException {
    return find(url, 0) != null;
  }

  /**
   * Returns an existing repository instead of failing, so repeated calls with one URL yield the
   * same record.
   */
  public final Repository create(String url) throws RepositoryException {
    Repository repository = find(url, 0);
    if (repository != null) {
      return repository;
    }
    return createNew(url);
  }

  /**
   * Makes two passes: the first only counts matches to size the array, the second restarts with
   * first() and fills it. URL 0 matches every child, so three connections under the record at
   * offset 48 give an array of three; parent 0 lists all repositories.
   */
  final synchronized BaseRepositoryEntry[] childrenOf(int parent) throws RepositoryException {
    BaseRepositoryEntriesIterator iterator = new BaseRepositoryEntriesIterator(this, 0, parent);
    int count = 0;
    for (int offset = iterator.first(); offset != 0; offset = iterator.next()) {
      count++;
    }
    int index = 0;
    BaseRepositoryEntry[] entries = new BaseRepositoryEntry[count];
    if (count > 0) {
      int offset = iterator.first();
      while (offset != 0) {
        entries[index] = createEntryFromOffset(offset);
        offset = iterator.next();
        index++;
      }
    }
    return entries;
  }

  /**
   * The URL is converted with type 2; a zero result means no stored string exists for it, so null
   * is returned without searching the index.
   */
  final synchronized BaseRepositoryEntry find(String url, int parent) throws RepositoryException {
    int uri = string2offset(url, 2);
    if (uri != 0) {
      int offset = new BaseRepositoryEntriesIterator(this, uri, parent).first();
      if (offset != 0) {
        return createEntryFromOffset(offset);
      }
    }
    return null;
  }

  public final synchronized BaseRepositoryEntry[] list() throws RepositoryException {
    return childrenOf(0);
  }

  final synchronized int addEntry() throws DataSourceException {
    return m_entries.allocate(true);
  }

  final synchronized String offset2string(int url) throws RepositoryException {
    try {
      return m_dataStore.offset2string(url);
    } catch (DataSourceException e) {
      throw new ClientRepositoryException(e);
    }
  }

  /**
   * Converts URL text to its string offset in the data store; lookups pass type 2 and new entries
   * pass type 0.
   */
  final int string2offset(String url, int type) throws RepositoryException {
    try {
      return m_dataStore.string2offset(url, true, type);
    } catch (DataSourceException e) {
      throw new ClientRepositoryException(e);
    }
  }

  final synchronized int getInt(int offset) throws DataSourceException {
    return m_entries.getInt(offset);
  }

  final synchronized void setInt(int offset, int value) throws DataSourceException {
    m_entries.setInt(offset, value);
  }

  final synchronized long getLong(int offset) throws DataSourceException {
    return m_entries.getLong(offset);
  }

  final synchronized void setLong(int offset, long value) throws DataSourceException {
    m_entries.setLong(offset, value);
  }

  /**
   * The entry serves as the key; the returned value is the record offset the entry keeps as
   * m_entry.
   */
  final synchronized int insert(BaseRepositoryEntry key) throws DataSourceException {
    return m_index.insert(this, 0, key);
  }

  /**
   * For a repository each connection goes through _remove, so the notifier and onBeforeRemoving
   * run for every child before the repository's own key and record are dropped. The index key is
   * removed before the record is freed because compare still reads parent and URL from that
   * record.
   */
  final synchronized void remove(BaseRepositoryEntry external) throws DataSourceException, RepositoryException {
    if (external.parent() == 0) {
      BaseRepositoryEntriesIterator iterator = new BaseRepositoryEntriesIterator(this, 0, external.getEntry());
      // each removal changes the index, so restart from the first child every time
      for (int offset = iterator.first(); offset != 0; offset = iterator.first()) {
        createEntryFromOffset(offset)._remove();
      }
    }
    m_index.remove(this, external);
    m_entries.remove(external.getEntry());
  }

  /**
   * Orders first by parent offset, then by URL offset, returning a negative value when the stored
   * record precedes the key; a record with parent 40 compared with a key of parent 48 gives -8.
   */
  public int compare(int offset, Object key1, int type) throws DataSourceException {
    BaseRepositoryEntryKey key2 = (BaseRepositoryEntryKey) key1;
    int result = getInt(offset + BaseRepositoryEntry.PARENT) - key2.parent();
    if (result == 0) {
      int value1 = key2.url();
      // a key without url sorts before every entry of the same parent
      result = value1 == 0 ? 1 : getInt(offset + BaseRepositoryEntry.URL) - value1;
    }
    return result;
  }

  /**
   * Positions a cursor for the iterator, which then reads matching records with next().
   */
  BCursor find(BaseRepositoryEntryKey key1) throws DataSourceException {
    return m_index.find(this, key1, 2);
  }

  abstract BaseRepositoryEntry createNew(String url) throws RepositoryException;

  abstract BaseRepositoryEntry createEntryFromOffset(int offset) throws RepositoryException;

}
