/*
 * Saves a HistoryCursor's history entry and restores it by writing that entry back into the
 * cursor's m_history field.
 */
package com.telrebex.clientvdsc.core.bl;

/**
 * The saved history entry of a HistoryCursor.
 */
final class HistoryMark
  implements Mark
{
  private HistoryCursor m_cursor;
  private int m_history;

  HistoryMark(HistoryCursor cursor)
  {
    m_cursor = cursor;
    setMark();
  }

  public void setMark()
  {
    m_history = m_cursor.m_history;
  }

  public void moveTo()
  {
    m_cursor.m_history = m_history;
  }

  public void close()
  {
    // setMark and moveTo must not be called after close.
    m_cursor = null;
  }
}
