/*
 * Cursor over an object index backed by a B-tree cursor. The B-tree cursor yields record offsets,
 * and each non-zero offset is resolved to an ObjectRecordReference from the main object's store to
 * build rows or records. first and last take a fresh B-tree cursor at an end and step once; moveTo
 * finds a key and then backs up over entries equal to it. Sort attribute and direction come from
 * the index's first attribute, and IndexMark copies the B-tree cursor to save and restore
 * position.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.datamanager.btree.BCursor;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

class IndexCursor
  extends RowSetCursor
{
  /**
   * Null until the cursor is first positioned; isValid tests only this field.
   */
  BCursor     m_bcursor;
  ObjectIndex m_index;
  private ObjectRow m_testRow;
  
  IndexCursor(UserObject userObject, ObjectIndex index)
  {
    super(userObject, index.m_object);

    m_index = index;
  }

  private void setCursor(BCursor cursor)
  {
    m_bcursor = cursor;
  }

  Row createRow()
    throws DataSourceException
  {
    checkCursor();

    int           offset = m_bcursor.offset();
    Row           row;

    // An offset of 0 means the B-tree cursor is on no entry, which yields a null row.
    if (offset == 0)
    {
      row = null;
    }
    else
    {
      ObjectRecordReference  record = m_mainObject.getObjectStore().getRecord(offset, null);

      row = m_userObject != null ? new ObjectRow(m_userObject, record) :
                                   new ObjectRow(m_mainObject, record);
    }

    return row;
  }

  Object record()
    throws DataSourceException
  {
    checkCursor();

    int           offset = m_bcursor.offset();
    Object        ref    = offset == 0 ? null : m_mainObject.getObjectStore()
                                                    .getRecord(offset, null);

    return ref;
  }

  boolean first()
    throws DataSourceException
  {
    // The fresh B-tree cursor is then stepped once with next(); the result is whether that step
    // found an entry.
    setCursor(m_index.getBTree().first());

    return m_bcursor != null && next();
  }

  boolean last()
    throws DataSourceException
  {
    setCursor(m_index.getBTree().last());

    return m_bcursor != null && previous();
  }

  boolean next()
    throws DataSourceException
  {
    checkCursor();

    return m_bcursor.next() != 0;
  }

  boolean previous()
    throws DataSourceException
  {
    checkCursor();

    return m_bcursor.previous() != 0;
  }

  boolean moveTo(Object object) throws DataSourceException
  {
    int    type;
    Object key;

    // Search mode: 3 for a key array, 2 for a row's record, 4 for a plain value.
    if (object instanceof Object[])
    {
      type = 3;
      key  = object;
    }
    else if (object instanceof ObjectRow)
    {
      ObjectRecordReference  record = ((ObjectRow) object).getRecord();

      type = 2;
      key  = record;
    }
    else
    {
      type = 4;
      key  = object;
    }

    // A null key, including an ObjectRow whose record is null, fails with a DataSourceException.
    if (key == null)
      throw new DataSourceException(983054);

    setCursor(m_index.getBTree().find(m_index, key, type));

    // The first next() after find gives the candidate offset; 0 means the search produced nothing.
    int     offset = m_bcursor == null ? 0 : m_bcursor.next();

    // Step back to the first entry equal to the key.
    if (offset != 0)
    {
      int     count = 0;

      // The first pass steps back twice and later passes once each, until an entry that differs
      // from the key or the start of the tree is reached.
      while (m_bcursor.hasPrevious() && m_index.compare(offset, key, type) == 0)
      {
        offset = m_bcursor.previous();

        if (count ==  0)
        {
          offset = m_bcursor.previous();
        }

        count++;
      }

      // After backing up, one step forward is taken, plus a second one if that entry still sorts
      // below the key, so the cursor lands on the earliest equal entry.
      if (count > 0)
      {
        offset = m_bcursor.next();

        if (m_index.compare(offset, key, type) < 0 && m_bcursor.hasNext())
        {
          offset = m_bcursor.next();
        }
      }
    }

    return offset != 0;
  }

  boolean isValid()
    throws DataSourceException
  {
    return m_bcursor != null;
  }

  Mark createMark()
    throws DataSourceException
  {
    return new IndexMark(this);
  }

  int compare(Object key)
    throws DataSourceException
  {
    checkCursor();

    int     offset1 = m_bcursor.offset();

    // Compares the current entry with a plain value, using the same search mode moveTo uses for
    // non-array, non-row keys.
    return m_index.compare(offset1, key, 4);
  }

  // Clean up

  void close()
    throws DataSourceException
  {
    m_index    = null;
    m_bcursor  = null;

    super.close();
  }

  public String toString()
  {
    if (m_bcursor != null)
    {
      int offset = m_bcursor.offset();

      if (offset != 0)
      {
        try
        {
          ObjectRecordReference  segment = m_mainObject.getObjectStore().getRecord(offset, null);

          // Shows the first indexed attribute's string for the current record. If there is no
          // position or the read fails, it falls back to naming the index; failures are logged,
          // not thrown.
          return segment.getString(m_index.getAttributeIndex(0));
        }
        catch (Throwable e)
        {
          DataSourceException.println(m_mainObject.m_connection.getWrapperLog(),
                                      "toString",
                                      this,
                                      e);
        }
      }
    }

    return "IndexCursor:" + Platform.toString(m_index);
  }

  public DataAttribute getSortAttribute()
    throws DataSourceException
  {
    return m_index.getAttribute(0);
  }

  public boolean isSortAscending()
  {
    return m_index.isAscending(0);
  }
  
  Row getTestRow() throws DataSourceException
  {
    checkCursor();

    int                    offset = m_bcursor.offset();
    ObjectRecordReference  ref    = offset == 0 ? null : 
      m_mainObject.getObjectStore().getRecord(offset, null);
        
    // One test row is reused and pointed at the current record, which is null when the offset is
    // 0.
    if (m_testRow == null)
    {
      m_testRow = m_userObject != null ? new ObjectRow(m_userObject, ref) :
                                         new ObjectRow(m_mainObject, ref);
    }
    else
    {
      m_testRow.setRecord(ref);
    }
    
    return m_testRow;
  }
}
