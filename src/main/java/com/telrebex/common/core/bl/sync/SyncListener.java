package com.telrebex.common.core.bl.sync;

/**
 * Told about the progress and the end of a sync engine's operations.
 */
public interface SyncListener
{
   void handleEvent( SyncEvent event );
}
