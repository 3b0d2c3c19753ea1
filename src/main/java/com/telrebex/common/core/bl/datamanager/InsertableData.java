/*
 * Interface pairing newData, which returns an int, with existingData, which takes one.
 */
package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public abstract interface InsertableData
{
  public abstract int newData()
    throws DataSourceException;
  
  public abstract void existingData(int paramInt)
    throws DataSourceException;
}
