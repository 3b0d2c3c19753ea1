/*
 * Reads one data object directly, restricted by the constraints of the plan's view when the plan
 * has one. No underlying cursor exists until setSortAttribute has run. That call must therefore
 * come before first, next, previous or createRow, each of which otherwise goes to error(). Each
 * sort request that differs from the current one builds a fresh object cursor and reads back the
 * order that cursor actually applied.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.ObjectExecutionPlan;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

public final class VirtualObjectCursor extends VirtualCursor {
  private DataObject           m_object;
  /**
   * Null when the plan has no view, and passed to createCursor as it is.
   */
  private DataConstraint[]     m_constraints;
  private DataCursor           m_cursor;
  /**
   * The order the underlying cursor reported through its view, which need not match the one
   * requested.
   */
  private DataAttribute        m_sortAttribute;
  private boolean              m_isSortAscending;

  //========================================================================= VirtualObjectCursor

  public VirtualObjectCursor(DataSource source, ObjectExecutionPlan plan) {
    super(source, plan.getObjectMetaData());

    m_object = plan.getDataObject();
    DataView view = plan.getView();
    if (view != null) {
      m_constraints = view.getConstraints();
    }
  }
  
  //================================================================================= DataCursor

  public DataAttribute getSortAttribute() { //$TR$ @SORT
    return m_sortAttribute;
  }

  public boolean isSortAscending() { //$TR$ @SORT
    return m_isSortAscending;
  }
  
  public final boolean setSortAttribute(/*@isnull*/DataAttribute attribute, boolean ascending) throws DataSourceException { //$TR$ @SORT
    // The existing cursor is kept when no attribute is asked for, or when the same attribute and
    // direction are already in effect. The first call always creates a cursor, even with a null
    // attribute.
    if (m_cursor != null && 
          (attribute == null || 
            (m_sortAttribute != null && 
              m_sortAttribute.getName().equals(attribute.getName()) && 
                m_isSortAscending == ascending))) {
      return true;
    } else {
      m_cursor = m_object.createCursor(m_constraints, attribute, ascending);
      DataView sortView = m_cursor.getView();
      if (sortView != null) {
        // Read back from the view rather than taken from the arguments, so a cursor that did not
        // apply the request leaves its real order here.
        m_sortAttribute = sortView.getSortAttribute();
        m_isSortAscending = sortView.isSortAscending();
      } else {
        m_sortAttribute = null;
        m_isSortAscending = false;
      }

      // Reports whether the requested order is in effect. For example, asking for "name"
      // descending when the view reports "name" ascending returns false. A null request always
      // returns true.
      return attribute == null || 
                (m_sortAttribute != null && 
                  m_sortAttribute.getName().equals(attribute.getName()) && 
                    m_isSortAscending == ascending); //$TR$ @SORT
    }
  }

  //====================================================================================== private
    
  private void checkCursor() throws DataSourceException {
    if (m_cursor == null) {
      error();
    }
  }
  
  //================================================================================== DataCursor

  public boolean first() throws DataSourceException {
    checkCursor();
    return m_cursor.first();
  }

  public boolean next() throws DataSourceException {
    checkCursor();
    return m_cursor.next();
  }

  public boolean previous() throws DataSourceException {
    checkCursor();
    return m_cursor.previous();
  }

  //============================================================================ VirtualCursor

  public ValueDataRow createRow() throws DataSourceException {
    checkCursor();
    return (ValueDataRow)m_cursor.createRow();
  }
}
