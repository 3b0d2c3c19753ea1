package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.sync.SyncException;

/**
 * What a sync engine keeps between operations: the last sync date the server gave. Changes are
 * pending until commit(), which also lets the subclass store them (commit2); a failed operation
 * rolls them back.
 */
public abstract class SessionInfo
{
   /**
    * A long with a pending and a committed value.
    */
   protected static final class LongProperty
   {
      private long m_value;
      private long m_committed;

      LongProperty( long value )
      {
         m_value = value;
         m_committed = value;
      }

      public long getValue()
      {
         return m_value;
      }

      public void setValue( long value )
      {
         m_value = value;
      }

      public void commit()
      {
         m_committed = m_value;
      }

      public void rollback()
      {
         m_value = m_committed;
      }
   }

   protected final LongProperty m_lastSyncDateProp = new LongProperty( 0L );

   public final long getLastSyncDate()
   {
      return m_lastSyncDateProp.getValue();
   }

   public final void setLastSyncDate( long lastSyncDate )
   {
      m_lastSyncDateProp.setValue( lastSyncDate );
   }

   /**
    * Makes the pending values the committed ones and has the subclass store them.
    */
   public final synchronized void commit() throws SyncException
   {
      m_lastSyncDateProp.commit();
      commit2();
   }

   /**
    * Drops the pending values.
    */
   public final synchronized void rollback()
   {
      m_lastSyncDateProp.rollback();
   }

   /**
    * Stores the committed values.
    */
   public abstract void commit2() throws SyncException;

   public String toString()
   {
      return "lastSyncDate=" + m_lastSyncDateProp.getValue();
   }
}
