package com.telrebex.common.toolkit.bl.vdsc;

/**
 * Marks how far the changes of one direction of a sync have been committed by the receiver: the
 * number of batches committed so far and the number of changes in the last one. The changes after
 * the marker are the ones still to be transferred.
 */
public final class VDSCChangeMarker
{
   private final int m_segment;
   private final int m_changeCount;

   public VDSCChangeMarker( int segment, int changeCount )
   {
      m_segment = segment;
      m_changeCount = changeCount;
   }

   public String toString()
   {
      return "VDSCChangeMarker(" + m_segment + ", " + m_changeCount + ")";
   }
}
