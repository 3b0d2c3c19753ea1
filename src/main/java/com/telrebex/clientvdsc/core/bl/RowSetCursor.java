package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * This abstract class implements cursors over data rows.
 */
abstract class RowSetCursor implements DataView {
  /**
   * Read directly by RowSet and RowSetCursor2DataQuery for metadata. Both are null after close(),
   * so those reads fail on a closed cursor.
   */
  UserObject m_userObject;
  MainObject m_mainObject;

  /**
   * Construct a RowSetCursor for the specifed user and main data objects.
   *
   */
  RowSetCursor(UserObject userObject, MainObject mainObject) {
    m_userObject = userObject;
    m_mainObject = mainObject;
  }

  // =========================== ABSTRACT METHODS ==========================

  /**
   * Return a row handle.
   * @return        a row handle
   * @exception     DataSourceException thrown by a called method
   */
  abstract Row getTestRow() throws DataSourceException;

  /**
   * Return true if this cursor is still valid.
   * @return        true if this cursor is still valid
   * @exception     DataSourceException thrown by a called method
   */
  abstract boolean isValid() throws DataSourceException;

  /**
   * Move the data cursor to a row that corresponds to the specified key.
   * @param    key  the data row's key value
   * @return        true if the move operation was successful
   * @exception     DataSourceException thrown by a called method
   */
  abstract boolean moveTo(Object key) throws DataSourceException;

  /**
   * Move the data cursor to the first data row.
   * @return        true if the move operation was successful
   * @exception     DataSourceException thrown by a called method
   */
  abstract boolean first() throws DataSourceException;

  /**
   * Move the data cursor to the last data row.
   * @return        true if the move operation was successful
   * @exception     DataSourceException thrown by a called method
   */
  abstract boolean last() throws DataSourceException;

  /**
   * Move the data cursor to the next data row.
   * @return        true if the move operation was successful
   * @exception     DataSourceException thrown by a called method
   */
  abstract boolean next() throws DataSourceException;

  /**
   * Move the data cursor to the previous data row.
   * @return        true if the move operation was successful
   * @exception     DataSourceException thrown by a called method
   */
  abstract boolean previous() throws DataSourceException;

  /**
   * Create and return a data row handle for the row that corresponds
   * to the data cursor's current row.
   * @return        a data row handle for the row that corresponds
   *                to the data cursor's current row
   * @exception     DataSourceException thrown by a called method
   */
  abstract Row createRow() throws DataSourceException;

  /**
   * Return an object representing the data cursor's current row
   * attributes. To be implemented by subclasses for specific queries.
   *
   * <p>The returned object is consumed as input by compare(), below.
   *
   * @return      the object representing the data cursor's current row
   * @exception   DataSourceException thrown by a called method
   * @see         #compare
   */
  abstract Object record() throws DataSourceException;

  /**
   * Return the result of comparing the record parameter
   * against the data cursor's current row attributes.
   *
   * @param  record    data cursor row attributes
   * @exception        DataSourceException thrown by a called method
   * @see              #record
   * @return           the result of comparing the record parameter
   *                   against the data cursor's current row attributes
   */
  abstract int compare(Object record) throws DataSourceException;

  /**
   * Create and return a mark that points to the data cursor's current position
   *
   * @return           a mark that points to the data cursor's current position
   * @exception        DataSourceException thrown by a called method
   */
  abstract Mark createMark() throws DataSourceException;

  /**
   * Only drops the object references. Subclasses that hold other resources have to release them in
   * their own close().
   */
  void close() throws DataSourceException {
    m_userObject = null;
    m_mainObject = null;
  }

  /**
   * Guard for operations that need a positioned cursor. It throws a different error code from the
   * one RowSet.isFirst() and isLast() use for the same condition.
   */
  final void checkCursor() throws DataSourceException {
    if (!isValid()) {
      throw new DataSourceException(983053);
    }
  }

  //================================ INTERFACE DataView ========================

  /**
   * Return the data attribute this view is currently sorted on.
   * @return        the data attribute this view is currently sorted on
   * @exception     DataSourceException thrown by a called method
   */
  public DataAttribute getSortAttribute() throws DataSourceException {
    // The default null means no sort attribute; RowSet passes it on unchanged.
    return null;
  }

  /**
   * Return true if the sort attribute is currently sorted in ascending order.
   * @return        true if the sort attribute is currently sorted in ascending order
   */
  public boolean isSortAscending() {
    // Only meaningful when getSortAttribute() returns non-null.
    return false;
  }

  /**
   * Return an array of data constraints whose subset of rows this DataView traverses.
   * @return        an array of data constraints whose subset of rows this DataView traverses
   */
  public DataConstraint[] getConstraints() {
    // Returns null, not an empty array, so callers must check for null before iterating.
    return null;
  }

}
