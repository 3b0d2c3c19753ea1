package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * The methods of this object just implement the public access methods
 * that directly correspond to RowSetCursor's methods (or complete them),
 * and make sure that the underlying cursor is closed if close() is invoked
 * on this instance.
 */
final class RowSetCursor2DataQuery implements DataQuery {
  /**
   * Both references are dropped by close().
   */
  private DataSource m_source;
  private RowSetCursor m_cursor;

  /**
   * Construct a DataQuery from the specified cursor and data source.
   *
   */
  RowSetCursor2DataQuery(DataSource source, RowSetCursor cursor) {
    m_source = source;
    m_cursor = cursor;
  }

  //============================= INTERFACE DataQuery ====================

  /**
   * Return a handle for the data view associated with this query.
   * @return        a handle for the data view associated with this query
   */
  public DataView getView() {
    // The cursor itself is the view, so moving it also moves every RowSet built from it.
    return m_cursor;
  }

  /**
   * Return a data row set that traverses the rows of this query's cursor.
   * @return        a data row set that traverses the rows of this query's cursor
   * @exception     DataSourceException thrown by a called method
   */
  public DataRowSet getRowSet() throws DataSourceException {
    // Each call wraps the same cursor. Closing any returned RowSet closes the cursor this query
    // shares, and one row set's moves shift the others.
    return new RowSet(m_cursor);
  }

  /**
   * Release the object's resources.
   * @exception     DataSourceException thrown by a called method
   */
  public void close() throws DataSourceException {
    m_source = null;
    // The cursor is closed before being dropped. A second close() call dereferences null.
    m_cursor.close();
    m_cursor = null;
  }

  /**
   * Return the data source object that was used to construct this data query.
   * @return        the data source object that was used to construct this data query
   */
  public DataSource getDataSource() {
    return m_source;
  }

  /**
   * Return the object metadata for the table whose rows are being queried.
   * @return        the object metadata for the table whose rows are being queried
   */
  public DataObjectMetaData getObjectMetaData() {
    // Goes through the cursor's main object, which is null once the cursor is closed.
    return m_cursor.m_mainObject.getObjectMetaData();
  }

}
