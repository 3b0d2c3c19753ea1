package com.telrebex.client.core.services.sync;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.sync.Change;

/**
 * One pending change of a ClientChangeManager: the change to send, the time of the latest local
 * change it stands for, and the history rows it was made from (dropped once the change is no
 * longer needed).
 */
final class ClientChangeManagerEntry
{
   private Change m_change;
   private long m_timestamp;
   private final ArrayImpl m_rows = new ArrayImpl();
   private boolean m_isExpired;

   ClientChangeManagerEntry( Change change, long timestamp )
   {
      m_change = change;
      m_timestamp = timestamp;
   }

   Change getChange()
   {
      return m_change;
   }

   void setChange( Change change )
   {
      m_change = change;
   }

   long getTimestamp()
   {
      return m_timestamp;
   }

   void setTimestamp( long timestamp )
   {
      m_timestamp = timestamp;
   }

   void addRow( DataRow row )
   {
      m_rows.add( row );
   }

   int getRowCount()
   {
      return m_rows.size();
   }

   DataRow getRow( int index )
   {
      return ( DataRow ) m_rows.getElement( index );
   }

   boolean isExpired()
   {
      return m_isExpired;
   }

   void setExpired()
   {
      m_isExpired = true;
   }

   public String toString()
   {
      return m_timestamp + ": " + m_change;
   }
}
