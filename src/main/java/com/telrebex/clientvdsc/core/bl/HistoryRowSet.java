package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.vdsc.historystore.History;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The rows of the history entries of one type (1 added, 2 modified, 3 deleted) made from
 * startTS (inclusive) up to endTS (exclusive; 0 for no limit), in the order they were made. Seen
 * through a user connection with a user name, only that user's entries are included.
 */
public final class HistoryRowSet
  extends RowSet
{
  /**
   * A HistoryCursor that stops only on entries that pass the filter.
   */
  private static final class FilterCursor
    extends HistoryCursor
  {
    private final byte m_type;
    private final long m_startTS;
    private final long m_endTS;
    // user offset to match, 0 for all users; -1 until resolved
    private int m_user = -1;

    FilterCursor(byte type, UserObject userObject, MainObject mainObject, long startTS, long endTS)
    {
      super(userObject, mainObject);
      m_type = type;
      m_startTS = startTS;
      m_endTS = endTS;
    }

    private int user()
      throws DataSourceException
    {
      if (m_user == -1)
      {
        int user = 0;
        if (m_userObject != null && m_userObject.m_connection != null && m_userObject.m_connection.m_user != null)
          user = m_mainObject.m_connection.string2offset(m_userObject.m_connection.m_user, true);
        m_user = user;
      }
      return m_user;
    }

    private boolean accept()
      throws DataSourceException
    {
      History history = m_mainObject.getHistoryStore().getHistory(m_history);
      long time = history.getTime();
      return history.getType() == m_type &&
             time >= m_startTS && (m_endTS <= 0 || time < m_endTS) &&
             (user() == 0 || history.getUser() == user());
    }

    boolean first()
      throws DataSourceException
    {
      return super.first() && (accept() || next());
    }

    boolean last()
      throws DataSourceException
    {
      return super.last() && (accept() || previous());
    }

    boolean next()
      throws DataSourceException
    {
      while (super.next())
      {
        if (accept())
          return true;
      }
      return false;
    }

    boolean previous()
      throws DataSourceException
    {
      while (super.previous())
      {
        if (accept())
          return true;
      }
      return false;
    }
  }

  HistoryRowSet(byte historyType, UserObject userObject, MainObject mainObject, long startTS, long endTS)
  {
    super(new FilterCursor(historyType, userObject, mainObject, startTS, endTS));
  }

  /**
   * The time of the entry the row set is on.
   */
  public long getTimestamp()
    throws DataSourceException
  {
    HistoryCursor cursor = (HistoryCursor)getCursor();
    if (cursor == null || !cursor.isValid())
      throw new DataSourceException(983053);
    return cursor.m_mainObject.getHistoryStore().getHistory(cursor.m_history).getTime();
  }
}
