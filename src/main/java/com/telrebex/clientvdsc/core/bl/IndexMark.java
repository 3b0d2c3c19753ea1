/*
 * Saves an IndexCursor's position as a copy of its B-tree cursor, and restores it by giving the
 * cursor a fresh copy, so the mark can be reused after moveTo.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.datamanager.btree.BCursor;

class IndexMark
  implements Mark
{
  private BCursor     m_bcursor;
  private IndexCursor m_cursor;

  IndexMark(IndexCursor cursor)
  {
    m_cursor = cursor;
    setMark();
  }

  public final void setMark()
  {
    m_bcursor = m_cursor.m_bcursor != null ? m_cursor.m_bcursor.mark() : null;
  }

  public void moveTo()
  {
    // Does nothing if the cursor had no B-tree cursor when the mark was set.
    if (m_bcursor != null)
      m_cursor.m_bcursor = m_bcursor.mark();
  }

  public void close()
  {
    m_cursor  = null;
    m_bcursor = null;
  }
}
