/*
 * Renames the attributes of an inner virtual cursor by position: attribute i of this layout stands
 * for attribute i of the inner layout. The constructor fills name maps in both directions. The
 * new-to-inner map is shared with every row this cursor creates, and the reverse map translates
 * the inner sort attribute back. Navigation is passed straight to the inner cursor.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.RenameExecutionPlan;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public final class VirtualRenameCursor extends VirtualCursor {
  //$TR$ @row2 $TI$ @row2 :: -m_newAttributeName2oldAttribute -m_oldAttributeName2newAttributeName 
  //$TL$ @row2 $TL$ @rename
  private IHashtable          m_newAttributeName2oldAttribute = Platform.createHashtable(); //$TR$ @rename $TR$ @row2 private ><String>
  /**
   * Inner name to new name; used only to translate the inner cursor's sort attribute back into
   * this layout.
   */
  private IHashtable          m_oldAttributeName2newAttributeName = Platform.createHashtable(); //$TR$ @rename $TR$ @row2 private ><String>
  //$TR$ @cursor
  private VirtualCursor       m_cursor; 

  //========================================================================== VirtualRenameCursor

  public VirtualRenameCursor(DataSource source, RenameExecutionPlan plan) throws DataSourceException {
    super(source, plan.getObjectMetaData());
    m_cursor = plan.getExecutionPlan().createVirtualCursor(source);
    int attributeCount = getObjectMetaData().getAttributeCount();
    for (int i = 0; i < attributeCount; ++i) {
      String attributeName = getObjectMetaData().getAttribute(i).getName();
      // Relies on the inner layout having an attribute at every index of this one, since the
      // pairing is by index and not by name.
      DataAttribute mapping = m_cursor.getObjectMetaData().getAttribute(i);
      //$TR$ @row2
      m_newAttributeName2oldAttribute.putItem(attributeName, mapping);
      m_oldAttributeName2newAttributeName.putItem(mapping.getName(), attributeName);
    }
  }

  //================================================================================== DataCursor

  public DataAttribute getSortAttribute() throws DataSourceException {
    DataAttribute sortAttribute = m_cursor.getSortAttribute();
    // Returns null when the inner cursor is unsorted or when its sort attribute has no entry in
    // the reverse map.
    if (sortAttribute == null) {
      return null;
    } else {
      //$TR$ @row2
      String attributeName = (String)m_oldAttributeName2newAttributeName.getItem(sortAttribute.getName());
      if (attributeName == null) {
        return null;
      } else {
        return getObjectMetaData().getAttribute(attributeName);
      }
    }
  }

  public boolean isSortAscending() {
    return m_cursor.isSortAscending();
  }

  public final boolean setSortAttribute(/*@isnull*/DataAttribute attribute, boolean ascending) throws DataSourceException {
    // A null request changes nothing and reports success. A name that is not in this layout
    // reports false without touching the inner cursor. Otherwise the inner attribute is passed
    // down, and the inner cursor's result is returned.
    if (attribute == null) {
      return true;
    } else {
      //$TR$ @row2
      DataAttribute mapping = (DataAttribute)m_newAttributeName2oldAttribute.getItem(attribute.getName());
      if (mapping == null) {
        return false;
      } else {
        return m_cursor.setSortAttribute(mapping, ascending);
      }
    }
  }

  public boolean first() throws DataSourceException {
    return m_cursor.first();
  }

  public boolean next() throws DataSourceException {
    return m_cursor.next();
  }

  public boolean previous() throws DataSourceException {
    return m_cursor.previous();
  }

  //============================================================================ VirtualCursor

  public ValueDataRow createRow() throws DataSourceException {
    //$TR$ @row1
    return new VirtualRenameRow(m_cursor.createRow(), getObjectMetaData(), m_newAttributeName2oldAttribute);
  }
}
