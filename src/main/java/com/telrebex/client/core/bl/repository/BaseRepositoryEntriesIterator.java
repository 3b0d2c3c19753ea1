/*
 * Walks the index over all records under one parent, optionally limited to one URL offset, and
 * serves as its own search key. first() positions a cursor and returns the first matching record
 * offset, and next() continues from there; either one returns 0 and drops the cursor as soon as a
 * record no longer matches.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.btree.BCursor;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

class BaseRepositoryEntriesIterator implements BaseRepositoryEntryKey {

  private final int m_parent;
  private final int m_url;
  private final BaseRepositoryEntries m_entries;
  private BCursor m_cursor;

  BaseRepositoryEntriesIterator(BaseRepositoryEntries entries, int url, int parent) {
    m_entries = entries;
    m_url = url;
    m_parent = parent;
  }

  public int url() {
    return m_url;
  }

  public int parent() {
    return m_parent;
  }

  /**
   * The index yields records in key order, so the first mismatch ends the range; URL 0 matches any
   * URL.
   */
  private boolean checkEntry(int offset) throws DataSourceException {
    return offset != 0 &&
            m_parent == m_entries.getInt(offset + BaseRepositoryEntry.PARENT) &&
            (m_url == 0 || m_url == m_entries.getInt(offset + BaseRepositoryEntry.URL));
  }

  int first() throws RepositoryException {
    try {
      m_cursor = m_entries.find(this);
      int offset;
      if (m_cursor == null || !checkEntry(m_cursor.next())) {
        m_cursor = null;
        offset = 0;
      } else {
        offset = m_cursor.offset();
      }
      return offset;
    } catch (DataSourceException e) {
      throw new ClientRepositoryException(e);
    }
  }

  /**
   * Calling next() before first() or after the walk has ended throws, so a new walk must start
   * with first().
   */
  int next() throws RepositoryException {
    int offset;
    if (m_cursor == null) {
      throw new ClientRepositoryException(17170433);
    }
    try {
      if (!checkEntry(m_cursor.next())) {
        m_cursor = null;
        offset = 0;
      } else {
        offset = m_cursor.offset();
      }
      return offset;
    } catch (DataSourceException e) {
      throw new ClientRepositoryException(e);
    }
  }

}
