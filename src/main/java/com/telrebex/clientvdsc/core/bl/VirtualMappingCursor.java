/*
 * Presents the rows of an inner virtual cursor under a new attribute layout. Attributes that have
 * a source name in the plan read and write through to the inner row, and the rest are left to each
 * row's local values or to the script object. The constructor builds the name map that every row
 * it creates shares, and it translates the inner cursor's sort attribute into the new names. Until
 * setSortAttribute asks for a different order, navigation and createRow go straight to the inner
 * cursor. After that, all rows are buffered, sorted with compare and served from the buffer by
 * index.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.MappingExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public final class VirtualMappingCursor extends VirtualCursor implements Comparator {
  //$TR$ @row1 private ><String>
  private IHashtable          m_newAttributeName2oldAttribute =
                                Platform.createHashtable();
  //$TR$ @cursor
  private VirtualCursor       m_cursor;
  /**
   * Sort attribute in the new layout; it stays null when the inner cursor is unsorted or sorts on
   * an attribute that has no mapped counterpart.
   */
  private DataAttribute       m_sortAttribute;
  private boolean             m_isSortAscending;
  /**
   * True while rows come straight from the inner cursor; false once setSortAttribute has filled
   * and sorted m_rows, after which navigation only moves m_rowIndex.
   */
  private boolean             m_isCursorSorted = true;
  //$TR$ @rows */ private ><ValueDataRow
  //$TR$ @rows
  private Array               m_rows;
  private int                 m_rowIndex;
  /**
   * Direction of the last buffered move, and it starts false. The index only moves when a move
   * repeats this direction, so a next called straight after the first sort lands on index 0 rather
   * than 1.
   */
  private boolean             m_forward;
  //$TR$ @vscriptObject
  private VScriptObject       m_vscriptObject;

  //========================================================================== VirtualMappingCursor

  public VirtualMappingCursor(DataSource source, MappingExecutionPlan plan, VScriptObject vscriptObject) throws DataSourceException {
    super(source, plan.getObjectMetaData());

    //$TR$ @vscriptObject
    m_vscriptObject = vscriptObject;

    m_cursor = plan.getExecutionPlan().createVirtualCursor(source);
    DataObjectMetaData omd = m_cursor.getObjectMetaData();
    String[] mapping = plan.getFromAttributes();
    int attributeCount = getObjectMetaData().getAttributeCount();
    //$TR$ @row1
    IHashtable oldAttributeName2newAttributeName = Platform.createHashtable();
    for (int i = 0; i < attributeCount; ++i) {
      String attributeName = getObjectMetaData().getAttribute(i).getName();
      // A null entry means the attribute has no source in the inner cursor. It gets no entry in
      // either map, so rows fall back to their local values or to the script for it.
      if (mapping[i] != null) {
        //$TR$ @row1
        m_newAttributeName2oldAttribute.putItem(attributeName, omd.getAttribute(mapping[i]));
        oldAttributeName2newAttributeName.putItem(mapping[i], attributeName);
      }
    }

    //$TR$ @rows
    m_rows = new Array();
    DataAttribute sortAttribute = m_cursor.getSortAttribute();
    if (sortAttribute != null) {
      // Translates back through the reverse map. If the inner sort attribute is unmapped,
      // m_sortAttribute stays null but the ascending flag below is still copied.
      String newAttributeName = (String)oldAttributeName2newAttributeName.getItem(sortAttribute.getName());
      if (newAttributeName != null) {
        m_sortAttribute = getObjectMetaData().getAttribute(newAttributeName);
      }
    }
    m_isSortAscending = m_cursor.isSortAscending();
  }

  //============================================================================ VirtualCursor

  public ValueDataRow createRow() throws DataSourceException {
    if (m_isCursorSorted) {
      return new VirtualMappingRow(getSource(), m_cursor.createRow(), getObjectMetaData(), m_newAttributeName2oldAttribute, m_vscriptObject);
    } else {
      // Buffered mode hands out the stored row object itself, so repeated calls at one position
      // return the same instance along with any local values it holds.
      if (m_rowIndex < 0 || m_rowIndex >= m_rows.size()) {
        throw new DataSourceException(17760259, "VirtualMappingCursor.createRow", Platform.toString(m_rowIndex));
      } else {
        return (ValueDataRow)m_rows.getElement(m_rowIndex);
      }
    }
  }

  //================================================================================== DataCursor

  public DataAttribute getSortAttribute() {
    return m_sortAttribute;
  }
  
  public boolean isSortAscending() {
    return m_isSortAscending;
  }
  
  public boolean setSortAttribute(/*@isnull*/DataAttribute attribute, boolean ascending) throws DataSourceException {
    // Only a non-null attribute that differs by name or by direction triggers a resort. A null
    // attribute or the current order leaves everything as it is, and true is returned in every
    // case.
    if (attribute != null && 
          (m_sortAttribute == null || 
            !m_sortAttribute.getName().equals(attribute.getName()) || 
              m_isSortAscending != ascending)) {
      m_sortAttribute = attribute;
      m_isSortAscending = ascending;
      // rows are collected from the underlying cursor, not from a previous sort
      m_isCursorSorted = true;
      // Earlier buffered rows are dropped. While m_isCursorSorted is true, the createRow calls
      // below wrap the inner cursor's current row instead of reading the buffer.
      m_rows.clear();

      // With an empty inner cursor the flag stays true, so navigation keeps going to the inner
      // cursor and m_rows stays empty.
      if (m_cursor.first()) {
        do {
          //$TR$ @rows
          m_rows.add(createRow());
        } while (m_cursor.next());
          
        //$TR$ @rows
        m_rows.sort(this);

        m_isCursorSorted = false;
        // Positions the buffer on its first row; m_forward keeps whatever value it had.
        m_rowIndex = 0;
      }
    }
    return true;
  }

  public boolean first() throws DataSourceException {
    if (m_isCursorSorted) {
      return m_cursor.first();
    } else {
      m_forward = true;
      m_rowIndex = 0;
      return m_rowIndex < m_rows.size();
    }
  }

  public boolean next() throws DataSourceException {
    if (m_isCursorSorted) {
      return m_cursor.next();
    } else {
      // Example with three buffered rows after first(): next moves to 1, the next call moves to 2,
      // and a further call steps to 3, finds it out of range, goes back to 2 and answers false.
      if (m_forward) {
        ++m_rowIndex;
      }
      m_forward = true;
      if (m_rowIndex < m_rows.size()) {
        return true;
      } else {
        --m_rowIndex;
        return false;
      }
    }
  }

  public boolean previous() throws DataSourceException {
    if (m_isCursorSorted) {
      return m_cursor.previous();
    } else {
      // A change of direction does not move the index on that call. After first() and next()
      // (index 1), previous stays on 1 and returns true, and a second previous moves to 0. At 0, a
      // further previous steps to -1, restores 0 and returns false.
      if (!m_forward) {
        --m_rowIndex;
      }
      m_forward = false;
      if (m_rowIndex >= 0) {
        return true;
      } else {
        ++m_rowIndex;
        return false;
      }
    }
  }

  //================================================================================= Comparator

  //$TR$ @rows
  public int compare(Object o1, Object o2) {
    // Stays 0 when both values are null or when reading a value fails. A null value sorts before
    // any non-null one; for example, null against "a" gives -1 ascending and 1 descending.
    int comp = 0;
    try {
      ValueDataRow dr1 = (ValueDataRow)o1;
      ValueDataRow dr2 = (ValueDataRow)o2;
      Object v1 = dr1.getAttributeValue(m_sortAttribute);
      Object v2 = dr2.getAttributeValue(m_sortAttribute);
      if (v1 != null) {
        if (v2 != null) {
          comp = m_sortAttribute.getType().compare(v1, v2);
        } else {
          comp = 1;
        }
      } else if (v2 != null) {
        comp = -1;
      }
    } catch (DataSourceException e) {
      // The failure is logged and the pair counts as equal, so the sort carries on.
      DataSourceException.println(getSource().getWrapperLog(), "compare", this, e); //NOI18N
    }
    // Descending order comes from negating the ascending result, which also moves nulls to the
    // end.
    if (!m_isSortAscending) {
      comp = -comp;
    }
    return comp;
  }
}
