package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A saved position of a RowSetCursor that the cursor can be moved back to.
 */
interface Mark
{
  /**
   * Saves the cursor's current position, replacing the saved one.
   */
  void setMark() throws DataSourceException;

  /**
   * Moves the cursor back to the saved position.
   */
  void moveTo() throws DataSourceException;

  void close() throws DataSourceException;
}
