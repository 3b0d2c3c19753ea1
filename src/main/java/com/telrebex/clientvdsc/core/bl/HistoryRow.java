/*
 * Presents one entry of the object's history store as a read-only row. The int handle is resolved
 * through the history store on every access, under the object store's lock, so setHistory lets
 * HistoryCursor re-point a single instance. Column values are turned into strings through the
 * connection, while modification flags, type and time come from the History record. Updates,
 * cancels and attribute lookup by DataAttribute throw DataUnsupportedOperationException, and
 * delete removes the history entry from the object.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.vdsc.historystore.History;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataUnsupportedOperationException;

final class HistoryRow
  extends Row
{
  private int  m_history;
  
  HistoryRow(UserObject userObject, int history)
    throws DataSourceException
  {
    super(userObject);

    m_history = history;
  }

  HistoryRow(MainObject mainObject, int history)
    throws DataSourceException
  {
    super(mainObject);

    m_history = history;
  }

  History getHistory()
    throws DataSourceException
  {
    synchronized (m_objectStore)
    {
      return m_object.getHistoryStore().getHistory(m_history);
    }
  }

  public boolean isDeleted()
    throws DataSourceException
  {
    // A history type of 0 counts as deleted; unlike the accessors below, this skips
    // checkIfRowDeletedOrLeaseExpired.
    return getHistory().getType() == 0;
  }

  String getString(int columnIndex, String path)
    throws DataSourceException
  {
    synchronized (m_objectStore)
    {
      checkIfRowDeletedOrLeaseExpired();

      // The stored column value is handed to the connection's offset2string to produce the
      // returned string.
      return m_object.m_connection.offset2string(getHistory().getValue(columnIndex));
    }
  }

  public void updateString(int columnIndex, String data)
    throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  public boolean isUpdated(int columnIndex)
    throws DataSourceException
  {
    synchronized (m_objectStore)
    {
      checkIfRowDeletedOrLeaseExpired();

      return getHistory().isModified(columnIndex);
    }
  }

  /**
   *  @throws DataUnsupportedOperationException
   */
  public void applyUpdates()
    throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  /**
   *  @throws DataUnsupportedOperationException
   */
  public void cancelUpdates()
    throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  public void delete()
    throws DataSourceException
  {
    synchronized (m_objectStore)
    {
      checkIfRowDeletedOrLeaseExpired();

      m_object.deleteHistory(getHistory());
    }
  }

  int getHistoryType()
    throws DataSourceException
  {
    synchronized (m_objectStore)
    {
      checkIfRowDeletedOrLeaseExpired();

      return getHistory().getType();
    }
  }

  long getHistoryTime()
    throws DataSourceException
  {
    synchronized (m_objectStore)
    {
      checkIfRowDeletedOrLeaseExpired();

      return getHistory().getTime();
    }
  }

  public boolean equals(Object object)
  {
    // Equal only when base Row equality holds and both rows point at the same history handle.
    return super.equals(object) && m_history == ((HistoryRow) object).m_history;
  }

  public Object getAttributeValue(DataAttribute dataAttribute)
    throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  void setHistory(int history)
  {
    m_history = history;
  }
}
