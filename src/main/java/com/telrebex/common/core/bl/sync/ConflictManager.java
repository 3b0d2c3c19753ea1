package com.telrebex.common.core.bl.sync;

/**
 * Decides, for each error a peer reports about a change it was sent, whether the conflict counts as
 * resolved (the sync goes on) or fails the sync.
 */
public interface ConflictManager
{
   boolean isResolved( SyncError error );
}
