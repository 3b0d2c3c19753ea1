/*
 * Output-side data object: it registers itself with its request on construction and reads rows
 * from the request's output, found by this object's name. Every call fetches the row set again
 * because the request can swap its output. A reply may replace it, and a bounce, failure or
 * timeout drops it so that a new one is built on next access. A row set held from before a reply
 * may therefore not be the one the request holds afterwards. When no row set exists, queries and
 * cursors are null, clear does nothing and remove returns false. Metadata is looked up once among
 * the VSSC's output objects and cached.
 */
package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.ArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.ConstrainedArrayRowSet2DataQuery;
import com.telrebex.clientvdsc.toolkit.bl.DataRowSet2DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;

public class VSSCOutputDataObject extends VSSCDataObject {

  private DataObjectMetaData m_meta;

  public VSSCOutputDataObject(VSSCRequest vssc, String name) {
    super(vssc, name);
    // Must come before the request first builds or replaces its output, because only objects in
    // the request's list are bound when it does.
    vssc.addOutputObject(this);
  }

  private DataObjectMetaData getOutputMetaData() throws DataSourceException {
    // Stays null and is retried if getOutputObjectMetaData returns null.
    if (m_meta == null) {
      VSSCMetaData metaData = getMetaData();
      m_meta = metaData.getOutputObjectMetaData(getName());
    }
    return m_meta;
  }

  public final DataRow getNewRow() throws DataSourceException {
    return getRequest().getNewRow(this);
  }

  public final DataObjectMetaData getObjectMetaData() throws DataSourceException {
    return getOutputMetaData();
  }

  public final DataCursor createCursor(DataConstraint[] constraints, 
                                       DataAttribute attribute,
                                       boolean sortAscending)
                                          throws DataSourceException {  
    // Asking for the row set makes the request build its output if it has none. That in turn
    // decides whether a later reply is merged or replaces the output.
    ArrayRowSet array = getRequest().getRowSet(this);
    return array == null ? null : 
        (DataCursor)new DataRowSet2DataCursor(
            createConstrainedRowSet(array, constraints, attribute, sortAscending));
  }

  public final DataRowSet getRowSet(DataConstraint[] constraints,
                                    DataSourceAttribute attribute,
                                    boolean sortAscending )
      throws DataSourceException 
    {

    ArrayRowSet array = getRequest().getRowSet(this);
    // Converts the DataSourceAttribute with getAttribute; createCursor and createQuery take a
    // DataAttribute as is.
    return array == null ? null : createConstrainedRowSet(array, constraints, getAttribute(attribute), sortAscending);
  }

  public final DataQuery createQuery(DataConstraint[] constraints, DataAttribute attribute,
                                    boolean sortAscending)  throws DataSourceException { 
    ArrayRowSet array = getRequest().getRowSet(this);
    return array == null ? null : 
            (DataQuery)new ConstrainedArrayRowSet2DataQuery(
                createConstrainedRowSet(array, constraints, attribute, sortAscending));
  }

  /**
   * Clears in place the row set that the request's output currently holds.
   */
  public final void clear()  throws DataSourceException {
    ArrayRowSet array = getRequest().getRowSet(this);
    if (array != null) {
      array.clear();
    }
  }

  public final boolean remove(DataRow row)  throws DataSourceException {
    ArrayRowSet array = getRequest().getRowSet(this);
    return array != null ? array.remove(row) : false;
  }

}
