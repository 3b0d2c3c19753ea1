package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.IThread;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.sync.Change;
import com.telrebex.common.toolkit.bl.sync.ChangeSet;
import com.telrebex.common.toolkit.bl.sync.DataConnector;
import com.telrebex.common.toolkit.bl.sync.DataGetResult;
import com.telrebex.common.toolkit.bl.sync.DataSubmitResult;
import com.telrebex.common.toolkit.bl.sync.Location;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCChangeMarker;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Runs one sync operation at a time against a peer. An operation (full data recovery, sync,
 * upload, download, block full data recovery) sends the local changes in batches (state 1) and/or
 * receives the peer's changes in batches (state 2); each batch is answered by a RESP_COMMIT once
 * the receiver has applied and committed it. The operation ends with complete() or fails with
 * abortNoException(); either way the listeners are told and the engine is idle again (operation
 * 0). A side that waits for the other longer than the agreed timeout fails the operation.
 * <p>
 * Subclasses say which directions an operation has and fill in the hooks; every incoming message,
 * bounce and delivery arrives through the PeerConnection and is handled under the engine's lock.
 */
public abstract class SyncEngine
{
   public static final byte OPERATION_NONE = 0;
   public static final byte OPERATION_FDR = 1;
   public static final byte OPERATION_SYNC = 2;
   public static final byte OPERATION_SYNC_UPLOAD = 3;
   public static final byte OPERATION_SYNC_DOWNLOAD = 4;
   public static final byte OPERATION_BLOCK_FDR = 6;

   /** The state when no operation runs; a subclass sets 1 while sending, 2 while receiving. */
   public static final byte STATE_IDLE = 0;

   /**
    * The state of the running operation and its progress in segments (batches).
    */
   protected static final class Status
   {
      private byte m_state;
      private int m_currentSegmentCount;
      private int m_totalSegmentCount = -1;

      public synchronized byte getState()
      {
         return m_state;
      }

      public synchronized void setState( byte state )
      {
         m_state = state;
      }

      public synchronized int getCurrentSegmentCount()
      {
         return m_currentSegmentCount;
      }

      public synchronized void setCurrentSegmentCount( int count )
      {
         m_currentSegmentCount = count;
      }

      /**
       * -1 while not known.
       */
      public synchronized int getTotalSegmentCount()
      {
         return m_totalSegmentCount;
      }

      public synchronized void setTotalSegmentCount( int count )
      {
         m_totalSegmentCount = count;
      }
   }

   protected final SyncLog m_log;
   protected final SyncContext m_context;
   protected final DataConnector m_dataconn;
   protected final SessionInfo m_sessInfo;
   protected final PeerConnection m_peer;
   protected final ConflictManager m_conflictMgr;
   protected final Status m_status = new Status();
   protected byte m_operation;
   protected ConversationID m_convID;
   protected SyncError m_error = SyncError.SYNCERROR_SUCCESS;
   /** Seconds to wait for the peer. */
   protected int m_nTimeoutWaitRemote;
   /** Seconds the peer is asked to report within. */
   protected int m_nTimeoutReport;

   private final int m_nMaxSendChangeCount;
   private final ITimer m_timer;
   private final long m_timerID = Platform.createUID();
   private final IVector m_listeners = Platform.createVector();
   // the batch to send after the current one (read ahead to know which batch is the last)
   private ChangeSet m_nextChanges;
   // changes the peer asked for by location, sent with the next batch
   private ChangeSet m_requestedChanges;
   // the instances of the changes in the batch waiting for its commit
   private int[] m_sentInstances;
   // the thread applying received changes, while it does
   private IThread m_activeThread;

   protected SyncEngine( SyncLog log, SyncContext context, DataConnector dataconn, SessionInfo sessInfo, PeerConnection peer,
      int nMaxSendChangeCount, ConflictManager conflictMgr, boolean bStrictCheck, ITimer timer, int nTimeoutWaitRemote,
      int nTimeoutReport ) throws SyncException
   {
      Check.notNull( log, "Missing log" );
      Check.notNull( context, "Missing context" );
      Check.notNull( dataconn, "Missing data connector" );
      Check.notNull( sessInfo, "Missing session info" );
      Check.notNull( peer, "Missing peer connection" );
      Check.notNull( conflictMgr, "Missing conflict manager" );
      Check.notNull( timer, "Missing timer" );
      if ( nMaxSendChangeCount <= 0 )
      {
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Bad max send count: " + nMaxSendChangeCount );
      }
      m_log = log;
      m_context = context;
      m_dataconn = dataconn;
      m_sessInfo = sessInfo;
      m_peer = peer;
      m_nMaxSendChangeCount = nMaxSendChangeCount;
      m_conflictMgr = conflictMgr;
      m_timer = timer;
      m_nTimeoutWaitRemote = nTimeoutWaitRemote;
      m_nTimeoutReport = nTimeoutReport;
      resetConversationID( false );
      peer.setEngine( this );
   }

   // =========================================================================================
   // Hooks
   // =========================================================================================

   /** Whether the running operation sends local changes. */
   protected abstract boolean expectOutgoingChanges();

   /** Whether the running operation receives the peer's changes. */
   protected abstract boolean expectIncomingChanges();

   /** Whether the peer may return updates with the commits of our changes. */
   protected abstract boolean expectIncomingUpdates();

   /** Lets the data connector finish a completed operation. */
   protected abstract void dataconnComplete() throws SyncException;

   /** Lets the data connector drop a failed operation. */
   protected abstract void dataconnAbort() throws SyncException;

   /** Starts a new conversation ID for the next operation. */
   protected abstract void resetConversationID( boolean bLastSyncDateUpdate ) throws SyncException;

   protected abstract boolean containsLocalConversationSubID( ConversationID convID );

   protected abstract boolean containsRemoteConversationSubID( ConversationID convID );

   /** 0 when msg belongs to the running conversation. */
   protected abstract int compareConversationID( SyncMessage msg );

   /** Called when a batch of one direction has been committed. */
   protected abstract void incrementBeginMarker( VDSCChangeMarker changeMark, boolean bOutgoing ) throws SyncException;

   /** Further errors (SyncError) about applied changes, or null. */
   protected abstract IVector checkDataSubmitResult( DataSubmitResult result, ChangeSet logchset ) throws SyncException;

   /** The peer mapped the temporary IDs of our new elements to permanent ones. */
   protected abstract void completeLocalLocations( SequenceMap seqmap ) throws SyncException;

   /** We mapped the temporary IDs of the peer's new elements to permanent ones. */
   protected abstract void completeRemoteLocations() throws SyncException;

   /** The peer failed the operation with syncerror. */
   protected abstract void handleRemoteSyncError( SyncError syncerror ) throws SyncException;

   /** Turns changes into the form they are sent (bOutgoing) or applied in. */
   protected abstract ChangeSet translate( boolean bOutgoing, ChangeSet chset, boolean bCanPersist ) throws SyncException;

   /** Whether a thread applying changes may be interrupted to cancel. */
   protected abstract boolean isInterruptable() throws SyncException;

   protected abstract void interruptThread( IThread thread ) throws SyncException;

   // =========================================================================================
   // Public interface
   // =========================================================================================

   public final void addListener( SyncListener listener )
   {
      synchronized ( m_listeners )
      {
         if ( listener != null && !contains( listener ) )
         {
            m_listeners.addElement( listener );
         }
      }
   }

   private boolean contains( SyncListener listener )
   {
      for ( int i = 0; i < m_listeners.size(); i++ )
      {
         if ( m_listeners.elementAt( i ) == listener )
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Throws when listener was not added.
    */
   public final void removeListener( SyncListener listener ) throws SyncException
   {
      synchronized ( m_listeners )
      {
         if ( !m_listeners.removeElement( listener ) )
         {
            throw new SyncException( "Listener not registered" );
         }
      }
   }

   /**
    * Cancels the running operation: the peer is told and the operation fails with "user cancel".
    * Nothing happens when the engine is idle.
    */
   public synchronized void cancel() throws SyncException
   {
      if ( m_operation == OPERATION_NONE )
      {
         return;
      }
      if ( m_activeThread != null && isInterruptable() )
      {
         interruptThread( m_activeThread );
      }
      failAndTellPeer( new SyncError( ErrorCodes.ERR_REALSYNC_USER_CANCEL ) );
   }

   /**
    * Fails a running operation and releases the peer connection and the data connector. The engine
    * is not used again.
    */
   public synchronized void shutdown() throws SyncException
   {
      if ( m_operation != OPERATION_NONE )
      {
         abortNoException( new SyncError( ErrorCodes.ERR_REALSYNC_CLOSED_PROCESS ) );
      }
      stopTimer();
      synchronized ( m_listeners )
      {
         while ( m_listeners.size() > 0 )
         {
            m_listeners.removeElement( m_listeners.elementAt( 0 ) );
         }
      }
      try
      {
         m_peer.close();
      }
      finally
      {
         m_dataconn.shutdown();
      }
   }

   /**
    * The text of the last operation's error.
    */
   public final synchronized String getLastErrorMessage()
   {
      return m_error == null ? null : m_error.getMessage();
   }

   public static String toStringOperation( byte operation )
   {
      switch ( operation )
      {
      case OPERATION_NONE:
         return "NONE";
      case OPERATION_FDR:
         return "FDR";
      case OPERATION_SYNC:
         return "SYNC";
      case OPERATION_SYNC_UPLOAD:
         return "SYNC_UPLOAD";
      case OPERATION_SYNC_DOWNLOAD:
         return "SYNC_DOWNLOAD";
      case OPERATION_BLOCK_FDR:
         return "BLOCK_FDR";
      default:
         return Integer.toString( operation );
      }
   }

   // =========================================================================================
   // Peer entry points
   // =========================================================================================

   final synchronized void peerReceived( SyncMessage msg )
   {
      if ( m_operation == OPERATION_NONE )
      {
         if ( m_log.isPrintable( 50 ) )
         {
            m_log.println( 50, "Ignored while idle: " + msg );
         }
         return;
      }
      try
      {
         stopTimer();
         handleReceivedMessage( msg );
      }
      catch ( Throwable x )
      {
         if ( m_log.isPrintable( 60 ) )
         {
            m_log.println( 60, "Cannot handle " + msg, x );
         }
         failAndTellPeer( SyncException.convertToSyncException( x ).getSyncError() );
      }
   }

   final synchronized void peerBounced( SyncMessage msg, int reason )
   {
      if ( m_operation == OPERATION_NONE )
      {
         return;
      }
      try
      {
         handleBouncedMessage( msg, reason );
      }
      catch ( Throwable x )
      {
         abortNoException( SyncException.convertToSyncException( x ).getSyncError() );
      }
   }

   final synchronized void peerConfirmed( SyncMessage msg )
   {
      if ( m_operation == OPERATION_NONE )
      {
         return;
      }
      try
      {
         handleConfirmedMessage( msg );
      }
      catch ( Throwable x )
      {
         failAndTellPeer( SyncException.convertToSyncException( x ).getSyncError() );
      }
   }

   final synchronized void peerLost()
   {
      abortNoException( new SyncError( ErrorCodes.ERR_REALSYNC_UNREACHABLE ) );
   }

   private void failAndTellPeer( SyncError error )
   {
      SyncMessage msg = new SyncMessage( SyncMessage.SYNC_ERROR, m_convID );
      msg.setSyncError( error );
      try
      {
         sendMessage( msg );
      }
      catch ( SyncException x )
      {
         if ( m_log.isPrintable( 60 ) )
         {
            m_log.println( 60, "Cannot tell peer about failure", x );
         }
      }
      abortNoException( error );
   }

   private void onTimeout()
   {
      synchronized ( this )
      {
         if ( m_operation != OPERATION_NONE )
         {
            failAndTellPeer( new SyncError( ErrorCodes.ERR_REALSYNC_TIMEOUT ) );
         }
      }
   }

   // =========================================================================================
   // Message handling; subclasses add to these
   // =========================================================================================

   protected void handleReceivedMessage( SyncMessage msg ) throws SyncException
   {
      switch ( msg.getMessageID() )
      {
      case SyncMessage.REQ_SUBMIT:
         handleReceivedReqSubmit( msg );
         break;

      case SyncMessage.RESP_COMMIT:
         handleReceivedRespCommit( msg );
         break;

      case SyncMessage.SYNC_COMPLETE:
         assertState( STATE_IDLE, true, msg );
         m_sessInfo.setLastSyncDate( msg.getLastSyncDate() );
         complete();
         break;

      case SyncMessage.TIMEOUT:
         m_nTimeoutWaitRemote = msg.getTimeout();
         m_nTimeoutReport = msg.getTimeoutClient();
         startTimer( m_nTimeoutWaitRemote );
         break;

      case SyncMessage.SYNC_ERROR:
      {
         SyncError error = msg.getSyncError();
         if ( error == null )
         {
            error = new SyncError( ErrorCodes.ERR_REALSYNC_UNKNOWN_ERROR );
         }
         handleRemoteSyncError( error );
         abortNoException( error );
         break;
      }

      default:
         throw new SyncException( new SyncError( ErrorCodes.ERR_REALSYNC_UNEXPECTED_MESSAGE, new long[] { msg.getMessageID(), m_status.getState() } ) );
      }
   }

   protected void handleBouncedMessage( SyncMessage msg, int nConnectionFailure ) throws SyncException
   {
      abortNoException( createBounceSyncError( nConnectionFailure ) );
   }

   protected void handleConfirmedMessage( SyncMessage msg ) throws SyncException
   {
      switch ( msg.getMessageID() )
      {
      case SyncMessage.RESP_COMMIT:
         handleConfirmedRespCommit( msg );
         break;

      case SyncMessage.REQ_SUBMIT:
         startTimer( m_nTimeoutWaitRemote );
         break;

      default:
         break;
      }
   }

   /**
    * The peer committed one of our batches: check its per-change errors, drop what it no longer
    * wants, take its ID map and updates, fetch the locations it asks for, and send the next batch
    * unless that was the last one.
    */
   protected void handleReceivedRespCommit( SyncMessage msg ) throws SyncException
   {
      SyncError[] errors = msg.getSyncErrors();
      for ( int i = 0; errors != null && i < errors.length; i++ )
      {
         if ( !m_conflictMgr.isResolved( errors[ i ] ) )
         {
            throw new SyncException( errors[ i ] );
         }
         if ( m_log.isPrintable( 50 ) )
         {
            m_log.println( 50, "Resolved conflict: " + errors[ i ] );
         }
      }
      // The committed changes and those the peer no longer wants are not sent again.
      int[] expired = concat( m_sentInstances, msg.getExpiredChanges() );
      int sentCount = m_sentInstances == null ? 0 : m_sentInstances.length;
      m_sentInstances = null;
      if ( expired.length > 0 )
      {
         m_dataconn.expireChanges( expired );
         m_dataconn.commit();
      }
      if ( msg.getSequenceMap() != null )
      {
         completeLocalLocations( msg.getSequenceMap() );
      }
      ChangeSet updates = msg.getChanges();
      if ( updates != null && expectIncomingUpdates() )
      {
         submit( translate( false, updates, true ) );
         m_dataconn.commit();
      }
      Location[] requested = msg.getRequestedLocations();
      if ( requested != null )
      {
         if ( msg.isFinalChange() )
         {
            if ( m_log.isPrintable( 60 ) )
            {
               m_log.println( 60, "Locations requested after the final batch are not sent" );
            }
         }
         else
         {
            ChangeSet changes = m_dataconn.getChanges( requested );
            if ( changes != null )
            {
               m_requestedChanges = ChangeSetImpl.appendChangeSet( m_requestedChanges, translate( true, changes, false ) );
            }
         }
      }
      int segment = m_status.getCurrentSegmentCount() + 1;
      m_status.setCurrentSegmentCount( segment );
      incrementBeginMarker( new VDSCChangeMarker( segment, sentCount ), true );
      notifyEvent( SyncEvent.PROGRESS );
      if ( !msg.isFinalChange() )
      {
         sendChanges( new SyncMessage( SyncMessage.REQ_SUBMIT, m_convID ), false );
      }
   }

   /**
    * The peer sent a batch: apply and commit it, and answer with a RESP_COMMIT carrying the
    * per-change errors, the ID map and our updates.
    */
   protected void handleReceivedReqSubmit( SyncMessage msg ) throws SyncException
   {
      SyncMessage reply = new SyncMessage( SyncMessage.RESP_COMMIT, m_convID );
      reply.setFinalChange( msg.isFinalChange() );
      reply.setSegment( msg.getCurrentSegment(), msg.getTotalSegments() );
      ChangeSet changes = msg.getChanges();
      int count = 0;
      if ( changes != null && changes.size() > 0 )
      {
         count = changes.size();
         changes = translate( false, changes, true );
         DataSubmitResult result = submit( changes );
         reply.setSyncErrors( collectErrors( result.getSyncErrors(), checkDataSubmitResult( result, changes ) ) );
         if ( result.getSequenceMap() != null )
         {
            reply.setSequenceMap( result.getSequenceMap() );
            completeRemoteLocations();
         }
         if ( result.getUpdates() != null )
         {
            reply.setChanges( translate( true, result.getUpdates(), false ) );
         }
      }
      m_dataconn.commit();
      incrementBeginMarker( new VDSCChangeMarker( msg.getCurrentSegment(), count ), false );
      m_status.setCurrentSegmentCount( msg.getCurrentSegment() );
      m_status.setTotalSegmentCount( msg.getTotalSegments() );
      notifyEvent( SyncEvent.PROGRESS );
      sendMessage( reply );
   }

   /**
    * Our commit of a received batch reached the peer.
    */
   protected void handleConfirmedRespCommit( SyncMessage msg ) throws SyncException
   {
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "Commit delivered: " + msg );
      }
   }

   private DataSubmitResult submit( ChangeSet changes ) throws SyncException
   {
      m_activeThread = Platform.getCurrentThread();
      try
      {
         return m_dataconn.submitChanges( changes );
      }
      finally
      {
         m_activeThread = null;
      }
   }

   private static int[] concat( int[] a, int[] b )
   {
      int la = a == null ? 0 : a.length;
      int lb = b == null ? 0 : b.length;
      int[] result = new int[ la + lb ];
      if ( la > 0 )
      {
         System.arraycopy( a, 0, result, 0, la );
      }
      if ( lb > 0 )
      {
         System.arraycopy( b, 0, result, la, lb );
      }
      return result;
   }

   private static int[] instancesOf( ChangeSet changes )
   {
      if ( changes == null )
      {
         return null;
      }
      int[] instances = new int[ changes.size() ];
      int i = 0;
      for ( Change change = changes.first(); change != null && i < instances.length; change = changes.next() )
      {
         instances[ i++ ] = change.getInstance();
      }
      return instances;
   }

   private static SyncError[] collectErrors( SyncError[] errors, IVector more )
   {
      int count = ( errors == null ? 0 : errors.length ) + ( more == null ? 0 : more.size() );
      if ( count == 0 )
      {
         return null;
      }
      SyncError[] result = new SyncError[ count ];
      int i = 0;
      for ( int j = 0; errors != null && j < errors.length; j++ )
      {
         result[ i++ ] = errors[ j ];
      }
      for ( int j = 0; more != null && j < more.size(); j++ )
      {
         result[ i++ ] = ( SyncError ) more.elementAt( j );
      }
      return result;
   }

   // =========================================================================================
   // Helpers for subclasses
   // =========================================================================================

   protected final boolean isFdr()
   {
      return m_operation == OPERATION_FDR || m_operation == OPERATION_BLOCK_FDR;
   }

   /**
    * Throws unless an operation runs and, for a state other than 0, the engine is in that state;
    * with checkConvID, msg must also belong to the running conversation.
    */
   protected final void assertState( byte state, boolean checkConvID, SyncMessage msg ) throws SyncException
   {
      if ( m_operation == OPERATION_NONE || ( state != STATE_IDLE && m_status.getState() != state ) )
      {
         throw new SyncException( new SyncError( ErrorCodes.ERR_REALSYNC_UNEXPECTED_MESSAGE, new long[] { msg.getMessageID(), m_status.getState() } ) );
      }
      if ( checkConvID && ( msg.getConversationID() == null || compareConversationID( msg ) != 0 ) )
      {
         throw new SyncException( new SyncError( ErrorCodes.ERR_REALSYNC_BAD_SESSIONID, new Object[] { msg.getConversationID(), m_convID } ) );
      }
   }

   /**
    * Fails the operation unless the peer is heard from within seconds.
    */
   protected final void startTimer( int seconds )
   {
      stopTimer();
      if ( seconds > 0 )
      {
         m_timer.schedule( m_timerID, new IRunnable()
         {
            public void run()
            {
               onTimeout();
            }
         }, seconds * 1000 );
      }
   }

   protected final void stopTimer()
   {
      m_timer.cancel( m_timerID );
   }

   protected final void notifyEvent( byte eventID )
   {
      SyncEvent event = new SyncEvent( this, eventID, m_status.getCurrentSegmentCount(), m_status.getTotalSegmentCount(), m_error );
      Object[] listeners;
      synchronized ( m_listeners )
      {
         listeners = new Object[ m_listeners.size() ];
         for ( int i = 0; i < listeners.length; i++ )
         {
            listeners[ i ] = m_listeners.elementAt( i );
         }
      }
      for ( int i = 0; i < listeners.length; i++ )
      {
         try
         {
            ( ( SyncListener ) listeners[ i ] ).handleEvent( event );
         }
         catch ( Throwable x )
         {
            if ( m_log.isPrintable( 60 ) )
            {
               m_log.println( 60, "Sync listener failed", x );
            }
         }
      }
   }

   protected final void sendMessage( SyncMessage msg ) throws SyncException
   {
      m_peer.sendMessage( msg );
   }

   /**
    * Sends the next batch of local changes in msg. The first call reads the first batch and
    * estimates the number of segments; each call reads one batch ahead, so the batch sent is
    * marked final when nothing follows it.
    */
   protected final void sendChanges( SyncMessage msg, boolean bFirst ) throws SyncException
   {
      if ( bFirst )
      {
         int total = m_dataconn.getApproxTotalChangeCount();
         m_status.setCurrentSegmentCount( 0 );
         m_status.setTotalSegmentCount( total <= m_nMaxSendChangeCount ? 1 : ( total + m_nMaxSendChangeCount - 1 ) / m_nMaxSendChangeCount );
         m_nextChanges = readChanges();
      }
      ChangeSet changes = ChangeSetImpl.appendChangeSet( m_requestedChanges, m_nextChanges );
      m_requestedChanges = null;
      m_nextChanges = changes == null ? null : readChanges();
      int segment = m_status.getCurrentSegmentCount() + 1;
      if ( segment > m_status.getTotalSegmentCount() || m_nextChanges == null )
      {
         m_status.setTotalSegmentCount( m_nextChanges == null ? segment : segment + 1 );
      }
      m_sentInstances = instancesOf( changes );
      msg.setChanges( changes );
      msg.setFinalChange( m_nextChanges == null );
      msg.setSegment( segment, m_status.getTotalSegmentCount() );
      notifyEvent( SyncEvent.PROGRESS_PREPARE );
      sendMessage( msg );
   }

   private ChangeSet readChanges() throws SyncException
   {
      DataGetResult result = m_dataconn.getChanges( m_nMaxSendChangeCount );
      SyncError[] errors = result.getSyncErrors();
      for ( int i = 0; errors != null && i < errors.length; i++ )
      {
         if ( m_log.isPrintable( 60 ) )
         {
            m_log.println( 60, "Change not sent: " + errors[ i ] );
         }
      }
      ChangeSet changes = result.getChangeSet();
      return changes == null || changes.size() == 0 ? null : translate( true, changes, true );
   }

   /**
    * Ends the running operation successfully: the session info is committed before the data
    * connector finishes, the listeners hear COMPLETED and the engine is idle again.
    */
   protected final synchronized void complete() throws SyncException
   {
      stopTimer();
      m_sessInfo.commit();
      dataconnComplete();
      m_error = SyncError.SYNCERROR_SUCCESS;
      if ( m_log.isPrintable( 50 ) )
      {
         m_log.println( 50, "Completed " + toStringOperation( m_operation ) + " (" + m_context + ")" );
      }
      notifyEvent( SyncEvent.COMPLETED );
      resetState( true );
   }

   /**
    * Fails the running operation with error: the data connector drops it, the session info rolls
    * back, the listeners hear FAILED and the engine is idle again. Nothing happens when idle.
    */
   protected final synchronized void abortNoException( SyncError error )
   {
      if ( m_operation == OPERATION_NONE )
      {
         return;
      }
      stopTimer();
      m_error = error == null ? new SyncError( ErrorCodes.ERR_REALSYNC_UNKNOWN_ERROR ) : error;
      if ( m_log.isPrintable( 60 ) )
      {
         m_log.println( 60, "Aborted " + toStringOperation( m_operation ) + ": " + m_error );
      }
      try
      {
         dataconnAbort();
      }
      catch ( Throwable x )
      {
         if ( m_log.isPrintable( 60 ) )
         {
            m_log.println( 60, "Data connector abort failed", x );
         }
      }
      m_sessInfo.rollback();
      notifyEvent( SyncEvent.FAILED );
      try
      {
         resetState( false );
      }
      catch ( Throwable x )
      {
         if ( m_log.isPrintable( 60 ) )
         {
            m_log.println( 60, "Reset failed", x );
         }
      }
   }

   /**
    * Makes the engine idle; the next operation starts a new conversation.
    */
   protected void resetState( boolean bCompleted ) throws SyncException
   {
      m_operation = OPERATION_NONE;
      m_status.setState( STATE_IDLE );
      m_nextChanges = null;
      m_requestedChanges = null;
      m_sentInstances = null;
      m_activeThread = null;
      resetConversationID( bCompleted );
   }

   /**
    * The error for a message the message service could not deliver.
    */
   protected final SyncError createBounceSyncError( int nConnectionFailure )
   {
      return new SyncError( ErrorCodes.ERR_REALSYNC_UNREACHABLE, new long[] { nConnectionFailure } );
   }
}
