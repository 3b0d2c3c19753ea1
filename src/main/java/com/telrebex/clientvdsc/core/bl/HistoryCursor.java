/*
 * Walks the main object's history store as a row-set cursor, keeping the current history handle in
 * m_history. A handle of 0 means the cursor is unpositioned or has run off an end. first and last
 * fetch a handle from the store, next and previous step from the current one, and rows come out as
 * HistoryRow objects bound to that handle. Key search, comparison and record access throw
 * DataUnsupportedOperationException.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataUnsupportedOperationException;

class HistoryCursor
  extends RowSetCursor
{
  /**
   * Current history handle, package-visible; isValid treats 0 as no position.
   */
  int  m_history;
  private HistoryRow m_testRow;
  
  HistoryCursor(UserObject userObject, MainObject mainObject)
  {
    super(userObject, mainObject);
  }

  // RowSetCursor method implementations

  boolean isValid()
    throws DataSourceException
  {
    return m_history != 0;
  }

  Row createRow()
    throws DataSourceException
  {
    checkCursor();
    
    return m_userObject != null ? new HistoryRow(m_userObject, m_history) :
                                  new HistoryRow(m_mainObject, m_history);
  }

  Row getTestRow()
    throws DataSourceException
  {
    checkCursor();
    
    // One test row is reused and re-pointed at the current handle on each call, so a held
    // reference changes when the cursor moves.
    if (m_testRow == null)
    {
      m_testRow = m_userObject != null ? new HistoryRow(m_userObject, m_history) :
                                         new HistoryRow(m_mainObject, m_history);
    }
    else
    {
      m_testRow.setHistory(m_history);
    }
    
    return m_testRow;
  }
    
  boolean first()
    throws DataSourceException
  {
    m_history = m_mainObject.getHistoryStore().first();

    return m_history != 0;
  }

  boolean last()
    throws DataSourceException
  {
    m_history = m_mainObject.getHistoryStore().last();

    return m_history != 0;
  }

  boolean next()
    throws DataSourceException
  {
    checkCursor();

    m_history = m_mainObject.getHistoryStore().next(m_history);

    return m_history != 0;
  }

  boolean previous()
    throws DataSourceException
  {
    checkCursor();

    m_history = m_mainObject.getHistoryStore().previous(m_history);

    return m_history != 0;
  }

  Mark createMark()
    throws DataSourceException
  {
    return new HistoryMark(this);
  }

  boolean moveTo(Object obj) throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  int compare(Object key)
    throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  Object record()
    throws DataSourceException
  {
    throw new DataUnsupportedOperationException();
  }

  void close()
    throws DataSourceException
  {
    // Resetting the handle makes isValid report false after close.
    m_history = 0;

    super.close();
  }
}
