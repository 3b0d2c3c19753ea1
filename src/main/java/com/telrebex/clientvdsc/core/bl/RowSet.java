package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.VDSCRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Row set that traverses the rows of a RowSetCursor.
 *
 * <p> The first and last rows are cached once found, and marks are kept
 * so that later calls to first() and last() can return to them without
 * searching again.
 */
class RowSet implements VDSCRowSet {
  /**
   * Cached first and last rows; null means not found yet or the row set was empty, so first() and
   * last() query the cursor again on the next call.
   */
  private DataRow m_firstRow, m_lastRow;
  /**
   * Cursor positions taken when first() or last() found the row; restoring them avoids another
   * search.
   */
  private Mark m_firstRowMark, m_lastRowMark;
  private RowSetCursor m_cursor;

  /**
   * Construct a RowSet that traverses the rows specified by the rowset cursor.
   * @param   cursor        the data view traversed by this row set object
   */
  RowSet(RowSetCursor cursor) {
    m_cursor = cursor;
  }

  //============================= INTERFACE VDSCRowSet ====================

  /**
   * Return the data attribute this row set is currently sorted upon.
   * @return        the data attribute this row set is currently sorted upon
   * @exception     DataSourceException thrown by a called method
   */
  public DataAttribute getSortAttribute() throws DataSourceException {
    return m_cursor.getSortAttribute();
  }

  /**
   * Return true if the sort attribute is currently sorted in ascending order.
   * @return        true if the sort attribute is currently sorted in ascending order
   */
  public boolean isSortAscending() {
    return m_cursor.isSortAscending();
  }

  /**
   * Return the object metadata this row set handles.
   * @return        the object metadata this row set handles
   */
  public DataObjectMetaData getObjectMetaData() {
    return m_cursor.m_mainObject.m_objectInfo;
  }

  /**
   * Return an array of data constraints whose subset of rows the row set traverses.
   * @return        an array of data constraints whose subset of rows the row set traverses
   */
  public DataConstraint[] getConstraints() {
    return m_cursor.getConstraints();
  }

  /**
   * Return true if the specified data row is the first in this row set.
   * @param         row the data row to be tested
   * @return        true if the specified data row is the first in this row set
   */
  public boolean isFirst(DataRow row) {
    // The row must not be null. This is false until first() or isFirst() has cached the first row.
    return row.equals(m_firstRow);
  }

  /**
   * Return true if the specified data row is the last in this row set.
   * @param         row the data row to be tested
   * @return        true if the specified data row is the last in this row set
   */
  public boolean isLast(DataRow row) {
    return row.equals(m_lastRow);
  }

  /**
   * Move the cursor to the first row in the rowset.
   *
   * <p> The first row is cached and marked on the first call; later calls
   * move the cursor back to the mark.
   *
   * @return        the first data row, or null if there are no data rows
   * @exception     DataSourceException thrown by a called method
   */
  public DataRow first() throws DataSourceException {
    if (m_firstRow == null) {
      // The cursor's first() returns false when there are no rows; the null stays cached, so the
      // next call tries again.
      m_firstRow = m_cursor.first() ? getCurrentRow() : null;
      if (m_firstRow != null) {
        // The mark is taken while the cursor sits on the first row, so later calls can move back
        // to it directly.
        markFirstRow();
      }
    }
    else {
      // The row was marked when it was cached, so the cursor moves back to the mark.
      restoreFirstRow();
    }
    return m_firstRow;
  }

  /**
   * Move the cursor to the last row in the rowset.
   *
   * <p> The last row is cached and marked on the first call; later calls
   * move the cursor back to the mark.
   *
   * @return        the last data row, or null if there are no data rows
   * @exception     DataSourceException thrown by a called method
   */
  public DataRow last() throws DataSourceException {
    if (m_lastRow == null) {
      m_lastRow = m_cursor.last() ? getCurrentRow() : null;
      if (m_lastRow != null) {
        markLastRow();
      }
    }
    else {
      restoreLastRow();
    }
    return m_lastRow;
  }

  /**
   * Return the data row the cursor is currently in.
   * @return        the data row the cursor is currently in
   * @exception     DataSourceException thrown by a called method
   */
  public DataRow getCurrentRow() throws DataSourceException {
    // Each call builds a new row handle, and returns null if the cursor is no longer valid.
    return m_cursor.isValid() ? m_cursor.createRow() : null;
  }

  /**
   * Return the size of the row set; the size is not known, so this is always -1.
   * @return        -1
   */
  public int getSize() {
    // -1 tells callers the size is unknown, so they must iterate until next() returns null.
    return -1;
  }

  /**
   * Return the next row in the row set.
   * @return        the next row in the row set
   * @exception     DataSourceException thrown by a called method
   */
  public DataRow next() throws DataSourceException {
    // Returns null once the cursor cannot move past the end; the position then depends on the
    // cursor implementation.
    return m_cursor.next() ? m_cursor.createRow() : null;
  }

  /**
   * Return the previous row in the row set.
   * @return        the previous row in the row set
   * @exception     DataSourceException thrown by a called method
   */
  public DataRow previous() throws DataSourceException {
    return m_cursor.previous() ? m_cursor.createRow() : null;
  }

  /**
   * Return true if the row set is positioned on the first data row.
   * @return        true if the row set is positioned on the first data row
   * @exception     DataSourceException thrown by a called method
   */
  public boolean isFirst() throws DataSourceException {
    // Requires a valid cursor; position tests on an invalid cursor throw instead of returning
    // false.
    if (!m_cursor.isValid()) {
      throw new DataSourceException(983045);
    }
    boolean found;
    if (m_firstRow != null) {
      // With a cached first row, equality decides without moving the cursor.
      found = m_cursor.getTestRow().equals(m_firstRow);
    }
    else if (m_cursor.previous()) {
      m_cursor.next();
      found = false;
    }
    else {
      // previous() failed, so the cursor is already on the first row. This caches and marks it.
      m_firstRow = m_cursor.first() ? getCurrentRow() : null;
      if (m_firstRow != null) {
        markFirstRow();
      }
      found = true;
    }
    return found;
  }

  /**
   * Return true if the row set is positioned on the last data row.
   * @return         true if the row set is positioned on the last data row
   * @exception     DataSourceException thrown by a called method
   */
  public boolean isLast() throws DataSourceException {
    if (!m_cursor.isValid()) {
      throw new DataSourceException(983045);
    }
    boolean found;
    if (m_lastRow != null) {
      // With a cached last row, equality decides without moving the cursor.
      found = m_cursor.getTestRow().equals(m_lastRow);
    }
    else if (m_cursor.next()) {
      m_cursor.previous();
      found = false;
    }
    else {
      // next() failed, so the cursor is already on the last row. This caches and marks it.
      m_lastRow = m_cursor.last() ? getCurrentRow() : null;
      if (m_lastRow != null) {
        markLastRow();
      }
      found = true;
    }
    return found;
  }

  /**
   * Release the object's resources.
   * @exception     DataSourceException thrown by a called method
   */
  public void close() throws DataSourceException {
    // The marks are closed before the cursor that created them. Afterwards m_cursor is null, so
    // only close() may be called again.
    m_firstRow = null;
    m_lastRow = null;
    if (m_firstRowMark != null) {
      m_firstRowMark.close();
      m_firstRowMark = null;
    }
    if (m_lastRowMark != null) {
      m_lastRowMark.close();
      m_lastRowMark = null;
    }
    if (m_cursor != null) {
      m_cursor.close();
      m_cursor = null;
    }
  }

  /**
   * Move the data cursor to a row that corresponds to the specified key.
   * @param    key the data row's key value
   * @return        true if the move operation was successful
   * @exception     DataSourceException thrown by a called method
   */
  public final boolean moveTo(String key) throws DataSourceException {
    return m_cursor.moveTo(key);
  }

  // ================================ OTHER METHODS ========================

  private void markFirstRow() throws DataSourceException {
    // An existing mark is moved to the current position rather than replaced by a new one.
    if (m_firstRowMark != null) {
      m_firstRowMark.setMark();
    }
    else {
      m_firstRowMark = m_cursor.createMark();
    }
  }

  private void markLastRow() throws DataSourceException {
    if (m_lastRowMark != null) {
      m_lastRowMark.setMark();
    }
    else {
      m_lastRowMark = m_cursor.createMark();
    }
  }

  /**
   * Does nothing when no mark exists.
   */
  private void restoreFirstRow() throws DataSourceException {
    if (m_firstRowMark != null) {
      m_firstRowMark.moveTo();
    }
  }

  private void restoreLastRow() throws DataSourceException {
    if (m_lastRowMark != null) {
      m_lastRowMark.moveTo();
    }
  }

  /**
   * Returns null after close().
   */
  RowSetCursor getCursor() {
    return m_cursor;
  }

}
