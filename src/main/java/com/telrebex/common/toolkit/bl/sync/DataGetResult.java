package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.core.bl.sync.SyncError;

/**
 * What a DataConnector hands out to send: a batch of changes (null when none is left) and the
 * errors met while gathering them (null if none).
 */
public final class DataGetResult
{
   private final ChangeSet m_changes;
   private final SyncError[] m_errors;

   public DataGetResult( ChangeSet changes, SyncError[] errors )
   {
      m_changes = changes;
      m_errors = errors;
   }

   public ChangeSet getChangeSet()
   {
      return m_changes;
   }

   public SyncError[] getSyncErrors()
   {
      return m_errors;
   }
}
