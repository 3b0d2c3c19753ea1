package com.telrebex.common.core.bl.sync;

/**
 * A step of a sync operation, sent by its engine (the source) to its listeners. Event IDs: 0 a
 * sync, upload or download started, 1 a full data recovery started, 2 completed, 3 failed (with
 * the event's SyncError), 4 all outgoing changes were committed by the peer (receiving follows),
 * 5 the commit of the last incoming changes was delivered to the peer, 6 a segment is being
 * prepared or sent, 7 a segment was committed. ClientSyncEngine sends 0, 1, 4 and 5 by number.
 */
public final class SyncEvent
{
   public static final byte COMPLETED = 2;
   public static final byte FAILED = 3;
   public static final byte PROGRESS_PREPARE = 6;
   public static final byte PROGRESS = 7;

   private final Object m_source;
   private final byte m_eventID;
   private final int m_currentSegmentCount;
   private final int m_totalSegmentCount;
   private final SyncError m_error;

   public SyncEvent( Object source, byte eventID, int currentSegmentCount, int totalSegmentCount, SyncError error )
   {
      m_source = source;
      m_eventID = eventID;
      m_currentSegmentCount = currentSegmentCount;
      m_totalSegmentCount = totalSegmentCount;
      m_error = error;
   }

   public Object getSource()
   {
      return m_source;
   }

   public byte getEventID()
   {
      return m_eventID;
   }

   public int getCurrentSegmentCount()
   {
      return m_currentSegmentCount;
   }

   /**
    * -1 while the total is not known.
    */
   public int getTotalSegmentCount()
   {
      return m_totalSegmentCount;
   }

   public SyncError getSyncError()
   {
      return m_error;
   }

   public String toString()
   {
      return "SyncEvent(" + m_eventID + ", " + m_currentSegmentCount + "/" + m_totalSegmentCount + ", " + m_error + ")";
   }
}
