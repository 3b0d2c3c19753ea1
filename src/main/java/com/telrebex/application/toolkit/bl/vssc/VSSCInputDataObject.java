/*
 * Input-side data object: on construction it registers itself with its request, and its rows live
 * in an ArrayRowSet that the request finds by this object's name inside the request's input. Each
 * accessor fetches that row set again on every call. When the request has none, cursor, row-set
 * and query calls return null, clear does nothing and remove returns false. Rows are wrapped with
 * createConstrainedRowSet, which applies the constraints and sort, and the result is then adapted
 * to a cursor or query. The object metadata is looked up once by name among the VSSC's input
 * objects and then cached.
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

public class VSSCInputDataObject extends VSSCDataObject {

  private DataObjectMetaData m_meta;

  public VSSCInputDataObject(VSSCRequest vssc, String name) {
    super(vssc, name);
    // Must happen before the request first builds its input: getInput binds the registered objects
    // only once, so an object created later is not attached to the input.
    vssc.addInputObject(this);
  }

  public final DataRow getNewRow() throws DataSourceException {
    return getRequest().getNewRow(this);
  }

  private DataObjectMetaData getInputMetaData() throws DataSourceException {
    // Caches only a non-null result; if the lookup returns null, it is repeated on the next call.
    if (m_meta == null) {
      VSSCMetaData metaData = getMetaData();
      m_meta = metaData.getInputObjectMetaData(getName());
    }
    return m_meta;
  }

  public final DataObjectMetaData getObjectMetaData() throws DataSourceException {
    return getInputMetaData();
  }

  public final DataCursor createCursor(DataConstraint[] constraints, 
                                       DataAttribute attribute,
                                       boolean sortAscending)
                                          throws DataSourceException {  
    // Returns null rather than an empty cursor when the request has no row set under this name.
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
    // Unlike createCursor and createQuery, this overload takes a DataSourceAttribute, so it
    // converts it with getAttribute first.
    return array == null ? null : createConstrainedRowSet(array, constraints, getAttribute(attribute), sortAscending);
  }

  public final DataQuery createQuery(DataConstraint[] constraints, DataAttribute attribute,
                                    boolean sortAscending) throws DataSourceException { 
    ArrayRowSet array = getRequest().getRowSet(this);
    return array == null ? null 
                  : (DataQuery)new ConstrainedArrayRowSet2DataQuery(
                      createConstrainedRowSet(array, constraints, attribute, sortAscending));
  }

  /**
   * Clears the shared row set in place, so every cursor, query or row set built over the same
   * array sees the change.
   */
  public final void clear()  throws DataSourceException {
    ArrayRowSet array = getRequest().getRowSet(this);
    if (array != null) {
      array.clear();
    }
  }

  public final boolean remove(DataRow row)  throws DataSourceException {
    ArrayRowSet array = getRequest().getRowSet(this);
    // Returns false both when there is no row set and when ArrayRowSet.remove returns false.
    return array != null ? array.remove(row) : false;
  }
}
