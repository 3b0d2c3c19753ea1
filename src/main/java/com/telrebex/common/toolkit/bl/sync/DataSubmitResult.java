package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.core.bl.sync.SequenceMap;
import com.telrebex.common.core.bl.sync.SyncError;

/**
 * What a DataConnector reports after applying received changes: changes it made in turn that the
 * sender should get (null if none), the map from the sender's temporary IDs to the permanent ones
 * given (null when IDs need no mapping), and the errors per change (null or empty if none).
 */
public final class DataSubmitResult
{
   private final ChangeSet m_updates;
   private final SequenceMap m_sequenceMap;
   private final SyncError[] m_errors;

   public DataSubmitResult( ChangeSet updates, SequenceMap sequenceMap, SyncError[] errors )
   {
      m_updates = updates;
      m_sequenceMap = sequenceMap;
      m_errors = errors;
   }

   public ChangeSet getUpdates()
   {
      return m_updates;
   }

   public SequenceMap getSequenceMap()
   {
      return m_sequenceMap;
   }

   public SyncError[] getSyncErrors()
   {
      return m_errors;
   }
}
