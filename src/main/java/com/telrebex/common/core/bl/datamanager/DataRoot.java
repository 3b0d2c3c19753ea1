package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Names one root slot of a DataManager. The slot holds the address a structure (a b-tree, a
 * buffer chain) starts at, or -1 while the structure is empty.
 */
public final class DataRoot
{
   private final int m_index;

   public DataRoot( int index )
   {
      m_index = index;
   }

   public int getRoot( DataManager manager ) throws DataSourceException
   {
      return manager.getRoot( m_index );
   }

   public void setRoot( DataManager manager, int value ) throws DataSourceException
   {
      manager.setRoot( m_index, value );
   }

   public String toString()
   {
      return "DataRoot#" + m_index;
   }
}
