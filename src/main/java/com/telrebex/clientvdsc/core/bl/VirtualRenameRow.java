/*
 * Wraps one inner row so that it answers to renamed attribute names. Each name-based call
 * translates the name through the map shared by its cursor and forwards the call to the inner row.
 * Index-based calls first resolve the name from this layout's metadata, except isUpdated(int),
 * which passes the index through. Pending changes, apply, cancel and delete all act on the inner
 * row.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class VirtualRenameRow implements ValueDataRow {
  private ValueDataRow                 m_row;
  private DataObjectMetaData           m_omd;
  //$TR$ @row2 private ><DataAttribute
  private IHashtable                   m_newAttributeName2oldAttribute;

  //============================================================================ VirtualRenameRow

  public VirtualRenameRow(DataRow row, DataObjectMetaData omd, //$TR$ @row1
                    //$TR$ @row2 private ><DataAttribute
                    IHashtable newAttributeName2oldAttribute) {
    m_row = (ValueDataRow)row; //$TR$ @row1
    m_omd = omd;
    m_newAttributeName2oldAttribute = newAttributeName2oldAttribute;
  }
  
  //================================================================================ DataRow

  public int getAttributeCount() throws DataSourceException {
    return m_omd.getAttributeCount();
  }

  public String getAttributeName(int attributeIndex) throws DataSourceException {
    return m_omd.getAttribute(attributeIndex).getName();
  }

  //$TR$ @row2
  private String getAttributeName(String attributeName) throws DataSourceException {
    // Every name must be in the map; a lookup that yields null fails here when getName is called
    // on it.
    return ((DataAttribute)m_newAttributeName2oldAttribute.getItem(attributeName)).getName();
  }

  public DataObjectMetaData getObjectMetaData() throws DataSourceException {
    return m_omd;
  }
 
  public String getKeyString() {
    return null;
  }
  
  public boolean isNull(int attributeIndex) throws DataSourceException {
    return getString(attributeIndex) == null;
  }

  public boolean isNull(String attributeName) throws DataSourceException {
    return getString(attributeName) == null;
  }

  public String getString(int attributeIndex) throws DataSourceException {
    return getString(m_omd.getAttribute(attributeIndex).getName());
  }

  public String getString(String attributeName) throws DataSourceException {
    return m_row.getString(getAttributeName(attributeName));
  }
  
  public void updateNull(int attributeIndex) throws DataSourceException {
    updateString(attributeIndex, null);
  }

  public void updateNull(String attributeName) throws DataSourceException {
    updateString(attributeName, null);
  }

  public void updateString(int attributeIndex, String value) throws DataSourceException {
    updateString(m_omd.getAttribute(attributeIndex).getName(), value);
  }

  public void updateString(String attributeName, String value) throws DataSourceException {
    m_row.updateString(getAttributeName(attributeName), value);
  }

  public boolean isUpdated(int attributeIndex) throws DataSourceException {
    // The index goes to the inner row unchanged, which matches because the rename cursor pairs
    // attribute i with inner attribute i.
    return m_row.isUpdated(attributeIndex);
  }

  public boolean isUpdated(String attributeName) throws DataSourceException {
    return m_row.isUpdated(getAttributeName(attributeName));
  }

  public boolean isUpdated() throws DataSourceException {
    return m_row.isUpdated();
  }

  public void applyUpdates() throws DataSourceException {
    m_row.applyUpdates();
  }
  
  public void cancelUpdates() throws DataSourceException {
    m_row.cancelUpdates();
  }
  
  public void delete() throws DataSourceException {
    // The inner row is deleted once and the reference is cleared, so a second call does nothing.
    // After this, only delete and isDeleted can be called, since every other method dereferences
    // m_row.
    if (m_row != null) {
      m_row.delete();
      m_row = null;
    }
  }
  
  public boolean isDeleted() throws DataSourceException {
    return m_row == null || m_row.isDeleted();
  }

  public Object getAttributeValue(/*@notnull*/DataAttribute attribute) throws DataSourceException {
    // Only the attribute's name is used. It is mapped to the inner attribute object, and that
    // object is what the inner row receives.
    return m_row.getAttributeValue((DataAttribute)m_newAttributeName2oldAttribute.getItem(attribute.getName()));
  }
}
