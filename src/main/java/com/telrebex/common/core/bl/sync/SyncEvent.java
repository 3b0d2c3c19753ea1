package com.telrebex.common.core.bl.sync;

/**
 * A step of a sync operation, sent by its engine (the source) to its listeners.
 */
public final class SyncEvent
{
   /** A sync, upload or download started. */
   public static final byte STARTED = 0;
   /** A full data recovery started. */
   public static final byte STARTED_FDR = 1;
   public static final byte COMPLETED = 2;
   /** The operation ended with the event's SyncError. */
   public static final byte FAILED = 3;
   /** All outgoing changes were committed by the peer; receiving follows. */
   public static final byte SENT = 4;
   /** The commit of the last incoming changes was delivered to the peer. */
   public static final byte RECEIVED = 5;
   /** A segment is being prepared or sent. */
   public static final byte PROGRESS_PREPARE = 6;
   /** A segment was committed. */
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
