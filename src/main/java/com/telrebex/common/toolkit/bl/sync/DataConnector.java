package com.telrebex.common.toolkit.bl.sync;

/**
 * The local data a sync engine reads outgoing changes from and applies incoming ones to.
 */
public interface DataConnector
{
   /**
    * About how many changes are waiting to be sent.
    */
   int getApproxTotalChangeCount() throws SyncException;

   /**
    * The next batch of about count changes to send; 0 asks for all that are left.
    */
   DataGetResult getChanges( int count ) throws SyncException;

   /**
    * The pending changes at the given locations, null if there are none.
    */
   ChangeSet getChanges( Location[] locations ) throws SyncException;

   /**
    * Drops the sent changes with the given instance numbers: the peer has committed them or no
    * longer wants them, so they are not sent again.
    */
   void expireChanges( int[] instances ) throws SyncException;

   /**
    * Applies received changes.
    */
   DataSubmitResult submitChanges( ChangeSet changes ) throws SyncException;

   /**
    * Makes the applied changes durable.
    */
   void commit() throws SyncException;

   /**
    * Ends the connector's use; it is not used again.
    */
   void shutdown() throws SyncException;
}
