/*
 * Wraps one row of an inner cursor under a new attribute layout. A name found in the shared name
 * map is forwarded to the inner row under the inner attribute's name. Any other attribute is
 * served from a lazily created map of local values, and when no value is set there, it is computed
 * by the script object with this row passed in. Writes to unmapped attributes stay local; update
 * flags and cancel combine the inner row with these local values, while applyUpdates calls only
 * the inner row.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public class VirtualMappingRow implements ValueDataRow {
  //$TR$ @row
  private ValueDataRow                 m_row;
  /**
   * Metadata of the new layout; used to turn indexes into names and to check names before local
   * values are read.
   */
  private DataObjectMetaData           m_omd;
  //$TR$ @row3 private ><DataAttribute
  private IHashtable                   m_newAttributeName2oldAttribute;
  //$TR$ @deleted
  private boolean                      m_isDeleted;
  //$TR$ @vscriptObject
  private VScriptObject                m_vscriptObject;
   //$TR$ @valuemap private ><VScriptAttributeElement 
  private IHashtable                   m_valueMap;
  /**
   * Supplies the log that script failures are written to.
   */
  private DataSource                   m_source; 

  //============================================================================ VirtualMappingRow

  public VirtualMappingRow(DataSource source, DataRow row, DataObjectMetaData omd, 
                    //$TR$ @row3 private ><DataAttribute
                    IHashtable newAttributeName2oldAttribute,
                    //$TR$ @vscriptObject
                    VScriptObject vscriptObject) {
    m_source = source;     
    //$TR$ @row
    m_row = (ValueDataRow)row;
    m_omd = omd;
    m_newAttributeName2oldAttribute = newAttributeName2oldAttribute;
    //$TR$ @vscriptObject
    m_vscriptObject = vscriptObject;
  }

  //$TR$ @valuemap
  private IHashtable getValueMap() {
    // Created on the first local write only, so a row that never writes an unmapped attribute
    // keeps m_valueMap null; readers test for null instead of calling this.
    if (m_valueMap == null) {
      m_valueMap = Platform.createHashtable();
    }
    return m_valueMap;
  }
  
  private VScriptAttributeElement getVScriptAttributeElement(String attributeName) throws DataSourceException {
    // Called for its check only; the attribute it returns is not used. The lookup runs before the
    // null test, so an unknown name is checked the same way whether or not local values exist.
    m_omd.getAttribute(attributeName); // check attribute name
    //$TR$ @valuemap
    return m_valueMap == null ? null : (VScriptAttributeElement)m_valueMap.getItem(attributeName);
  }

  //================================================================================ DataRow

  public int getAttributeCount() throws DataSourceException {
    return m_omd.getAttributeCount();
  }

  public String getAttributeName(int attributeIndex) throws DataSourceException {
    return m_omd.getAttribute(attributeIndex).getName();
  }
  
  public DataObjectMetaData getObjectMetaData() throws DataSourceException {
    return m_omd;
  }
 
  public String getKeyString() {
    return null;
  }
  
  /**
   * For an unmapped attribute without a local value, this can run the script to compute the value.
   */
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
    //$TR$ @row3
    DataAttribute attribute = (DataAttribute)m_newAttributeName2oldAttribute.getItem(attributeName);
    // Mapped attribute: read from the inner row under the inner name. Unmapped: a set local value
    // wins over the script, and a script failure is logged and yields null.
    if (attribute != null) {
       //$TR$ @row
      return m_row.getString(attribute.getName());
    } else {
      VScriptAttributeElement valueElement = getVScriptAttributeElement(attributeName);
      if (valueElement != null && valueElement.isSet()) {
        return valueElement.getValue();
      } else if (m_vscriptObject != null) {
        try {
          //$TR$ @vscriptObject
          return m_vscriptObject.getVScriptAttributeValue(m_omd.getAttribute(attributeName), this);
        } catch (VScriptException e) {
          DataSourceException.println(m_source.getWrapperLog(), "getString", this, e); // $NON-NLS-1$
        }
      }
    } 
    return null;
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
    //$TR$ @row3
    DataAttribute attribute = (DataAttribute)m_newAttributeName2oldAttribute.getItem(attributeName);
    // Unmapped writes never reach the inner row or the script. They are stored locally, with the
    // element created on the first write and updated after that, and a null from updateNull takes
    // the same path.
    if (attribute != null) {
      //$TR$ @row
      m_row.updateString(attribute.getName(), value);
    } else {
      VScriptAttributeElement valueElement = getVScriptAttributeElement(attributeName);
      if (valueElement == null) {
    	  getValueMap().putItem(attributeName, new VScriptAttributeElement(value));
      } else {
    	  valueElement.setValue(value);
      }
    }
  }
  
  /**
   * Translates the index to a new-layout name first, because the inner row's indexes follow the
   * inner layout.
   */
  public boolean isUpdated(int attributeIndex) throws DataSourceException {
    return isUpdated(getAttributeName(attributeIndex));
  }

  public boolean isUpdated(String attributeName) throws DataSourceException {
    //$TR$ @row3
    DataAttribute attribute = (DataAttribute)m_newAttributeName2oldAttribute.getItem(attributeName);
    if (attribute != null) {
      //$TR$ @row
      return m_row.isUpdated(attribute.getName());
    } else {
      VScriptAttributeElement valueElement = getVScriptAttributeElement(attributeName);
      // False for an unmapped attribute that was never written, since no element exists for it.
      return valueElement != null && valueElement.isUpdated();
    }
  }

  public boolean isUpdated() throws DataSourceException {
    //$TR$ @row
    if (m_row.isUpdated() == true) {
      return true;
    } else {
      if (m_valueMap != null) {
        for (IEnumeration enume = m_valueMap.keys(); enume.hasMoreElements(); ) {
          VScriptAttributeElement valueElement = (VScriptAttributeElement)m_valueMap.getItem((String)enume.nextElement());
          if (valueElement.isUpdated()) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Only the inner row is called here; local values are not touched.
   */
  public void applyUpdates() throws DataSourceException {
    //$TR$ @row
    m_row.applyUpdates();
  }
  
  public void cancelUpdates() throws DataSourceException {
    //$TR$ @row
    m_row.cancelUpdates();
    // After the inner row cancels, each local element is reset; what reset keeps is defined by
    // VScriptAttributeElement.
    if (m_valueMap != null) {
      for (IEnumeration enume = m_valueMap.keys(); enume.hasMoreElements(); ) {
        VScriptAttributeElement valueElement = (VScriptAttributeElement)m_valueMap.getItem((String)enume.nextElement());
        valueElement.reset();
      }
    }
  }
  
  /**
   * Drops all local values and marks the row deleted. The inner row is not deleted, and a later
   * write to an unmapped attribute starts a new value map.
   */
  public void delete() throws DataSourceException {
    //$TR$ @valuemap
    m_valueMap = null;
    //$TR$ @deleted
    m_isDeleted = true;
  }
  
  public boolean isDeleted() throws DataSourceException {
    //$TR$ @deleted
    return m_isDeleted;
  }

  /**
   * Only the attribute's name is used for the lookup. A mapped name passes the inner attribute
   * object to the inner row, and anything else follows the same local-value and script path as
   * getString. VirtualMappingCursor.compare reads its sort values through this method.
   */
  public Object getAttributeValue(/*@notnull*/DataAttribute attribute) throws DataSourceException {
    String attributeName = attribute.getName();
    //$TR$ @row3
    DataAttribute newAttribute = (DataAttribute)m_newAttributeName2oldAttribute.getItem(attributeName);
    if (newAttribute != null) {
      //$TR$ @row
      return m_row.getAttributeValue(newAttribute);
    } else {
      VScriptAttributeElement valueElement = getVScriptAttributeElement(attributeName);
      if (valueElement != null && valueElement.isSet()) {
        return valueElement.getValue();
      } else if (m_vscriptObject != null) {
        try {
          //$TR$ @vscriptObject
          return m_vscriptObject.getVScriptAttributeValue(m_omd.getAttribute(attributeName), this);
        } catch (VScriptException e) {
          DataSourceException.println(m_source.getWrapperLog(), "getAttributeValue", this, e); // $NON-NLS-1$
        }
      }
    }
    return null;
  }
}
