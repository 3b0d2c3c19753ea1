/*
 * Runs the client side of a sync conversation with a server. createSyncEngine reads the title's
 * REALSYNC properties into an engine, and the public start methods funnel into the private start,
 * which allows one pending operation at a time. start prepares the data connector and then either
 * sends outgoing changes (state 1) or the start message and waits to receive (state 2). Handlers
 * called by the base class then move the engine on until it waits for the server's message 6,
 * which completes the run or, for operation 6, hands off to the block FDR manager. The manager
 * reports back through the listener methods at the bottom, and the engine-wide flags
 * m_bExpectServerSyncComplete and m_bIsBlockFDRResumed carry state between these steps.
 */
package com.telrebex.client.core.services.sync;

import com.telrebex.client.toolkit.bl.sync.ClientSyncEngineConstants;
import com.telrebex.client.toolkit.services.ClientBlockFDRListener;
import com.telrebex.clientvdsc.core.bl.ConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.bl.sync.ConversationID;
import com.telrebex.common.core.bl.sync.PeerConnection;
import com.telrebex.common.core.bl.sync.SequenceMap;
import com.telrebex.common.core.bl.sync.SessionInfo;
import com.telrebex.common.core.bl.sync.SyncBusyException;
import com.telrebex.common.core.bl.sync.SyncContext;
import com.telrebex.common.core.bl.sync.SyncEngine;
import com.telrebex.common.core.bl.sync.SyncError;
import com.telrebex.common.core.bl.sync.SyncLog;
import com.telrebex.common.core.bl.sync.SyncMessage;
import com.telrebex.common.core.bl.sync.SyncOptions;
import com.telrebex.common.core.bl.sync.SyncUnsupportedException;
import com.telrebex.common.toolkit.bl.IThread;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.sync.ChangeSet;
import com.telrebex.common.toolkit.bl.sync.DataConnector;
import com.telrebex.common.toolkit.bl.sync.DataSubmitResult;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCChangeMarker;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Implements ClientBlockFDRListener so the block FDR manager can report download completion,
 * failure and progress back to this engine.
 */
public class ClientSyncEngine extends SyncEngine implements ClientBlockFDRListener
{
   /**
    * Shared with the caller; the constructor registers this engine as one of its listeners.
    */
   private final ClientBlockFDRManager m_blockFDRmgr;
   /**
    * Sent in every start message as the maximum change count the server may send per increment;
    * the constructor rejects zero or negative values.
    */
   private final int         m_nMaxReceiveChangeCount;
   private final boolean     m_bKeepPartialFDRData;
   private final boolean     m_bFdrIsBlock;
   /**
    * Set by startFullDataRecovery when the manager reports an incomplete last download; start then
    * uses clear flag 2 and resumes the download instead of sending a start message. Cleared when
    * the download completes or fails.
    */
   private boolean           m_bIsBlockFDRResumed;
   /**
    * True once the client has nothing more to send or receive and only waits for the server's
    * message 6; message 6 is rejected while this is false, cancel refuses while it is true, and
    * resetState clears it.
    */
   private boolean           m_bExpectServerSyncComplete;
   /**
    * Built once in createSyncEngine and attached to every start message; only the token is
    * overwritten on each start.
    */
   private SyncOptions        m_syncOptions;
   
   private ClientSyncEngine(SyncLog syncLog,
      ITimer synchronousTimer, SyncContext root, DataConnector dataconnector,
      SessionInfo sessioninfo, PeerConnection peerconnection,
      ClientBlockFDRManager blockFDRmgr, int nMaxSendChangeCount,
      int nMaxReceiveChangeCount, boolean bStrictCheck,
      int nTimeoutWaitRemote, boolean bKeepPartialFDRData,
      boolean bFdrIsBlock, SyncOptions syncOptions) throws SyncException
   {
      // A new conflict manager and a timer wrapping the given synchronous timer are created here,
      // so each engine owns its own instances.
      super(syncLog, root, dataconnector, sessioninfo, peerconnection,
            nMaxSendChangeCount, new ClientConflictManager(), bStrictCheck,
            new ClientSyncTimer(syncLog, synchronousTimer),
            nTimeoutWaitRemote, 60);
      
      m_blockFDRmgr            = blockFDRmgr;
      // Registration happens here, so the listener methods may be called for this engine from this
      // point on.
      m_blockFDRmgr.addListener(this);
      
      m_nMaxReceiveChangeCount = nMaxReceiveChangeCount;
      m_bKeepPartialFDRData    = bKeepPartialFDRData;
      m_bFdrIsBlock            = bFdrIsBlock;
      m_bIsBlockFDRResumed     = false;
      
      // RECEIVE_INCREMENTSIZE set to 0, for example, ends construction with this exception, which
      // createSyncEngine converts to a SyncException.
      if(nMaxReceiveChangeCount <= 0)
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad max recv count: " +
            nMaxReceiveChangeCount);
      
      m_syncOptions        = syncOptions;
   }

   /**
    * Return a new instance of {@link ClientSyncEngine}
    * @param syncLog     synclog for this sync engine
    * @param properties  contain properties for this sync engine
    * @param asyncTimer  asyncTimer for this sync engine
    * @param syncContext syncContext for this sync engine
    * @param connParams  connParams for this sync engine
    * @return sync engine instance
    * @throws SyncException
    */
   public static ClientSyncEngine createSyncEngine(SyncLog syncLog,
      Properties properties, ITimer asyncTimer, SyncContext syncContext,
      ClientMessageService msgsvc, VDSCConnectionParameters connParams, ClientBlockFDRManager blockFDRmgr,
      String title) throws SyncException
   {
      try
      {
         // Narrows the properties first to the title's sub-tree and then to its REALSYNC sub-tree;
         // every key read below is relative to that.
         properties = getProperties(properties, title);
         
         final boolean bStrictCheck = properties.getBoolean(
            "STRICT_CHECK",
            false);
         final boolean bKeepPartialFDRData = properties.getBoolean(
            "KEEP_PARTIAL_FDR_DATA",
            true);
         final ClientDataConnector dataconn = new ClientDataConnector(
            syncLog, syncContext, bStrictCheck, connParams,
            bKeepPartialFDRData);
         
         
         // UID and version come from the connection configuration; the casts require a
         // ConnectionParameters instance, and a ClassCastException would be caught below and
         // converted.
         SyncOptions syncOptions = new SyncOptions();
         syncOptions.setUid(((ConnectionParameters)connParams).getConfig().getUID());
         syncOptions.setVersion(((ConnectionParameters)connParams).getConfig().getVersion());
         syncOptions.setEmailFdr(
            properties.getBoolean(
               "GENERATE_FDR",
               false));
         
         final String [] sOutputTypes = properties.getStringArray(
            "OUTPUT_TYPE",
            ClientSyncEngineConstants.GENERATE_FDR_OUTPUT_TYPE_DEFAULT);
         // Builds a bitmask from the output type names: ["default", "datapack"] gives 1 | 4 = 5, a
         // repeated name sets the same bit again, an empty array leaves 0, and an unknown name
         // aborts creation.
         int nOutputType = 0x0;
         for(int i = 0; i < sOutputTypes.length; i++)
         {
            final String sOutputType = sOutputTypes[i];
            if(sOutputType.equals("default"))
               nOutputType |= 1;
            else if(sOutputType.equals("ipd"))
               nOutputType |= 2;
            else if(sOutputType.equals("datapack"))
               nOutputType |= 4;
            else
               throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad output type: " +
                  sOutputType);
         }
         syncOptions.setOutputType(nOutputType);

         // Defaults when keys are absent: 50 changes per send and receive increment, a handshake
         // timeout of 120, and block FDR enabled.
         return new ClientSyncEngine(syncLog, asyncTimer, syncContext,
            dataconn, ClientSessionInfo.getInstance(connParams),
            new ClientPeerConnection(syncLog, msgsvc),
            blockFDRmgr,
            properties.getInt(
                  "SEND_INCREMENTSIZE",
                  50),
            properties.getInt(
                  "RECEIVE_INCREMENTSIZE",
                  50),
            bStrictCheck, properties.getInt(
                  "HANDSHAKE_TIMEOUT",
                  120),
            bKeepPartialFDRData,
            properties.getBoolean(
                  "ENABLE_BLOCK_FDR",
                  true),
            syncOptions);
      }
      catch(Throwable x)
      {
         // Every failure, including runtime exceptions from casts or bad values, reaches the
         // caller as a SyncException.
         throw SyncException.convertToSyncException(x);
      }
   }

   /** Start the Full Data Recovery. */
   public void startFullDataRecovery(String token) throws SyncException
   {
      // With block FDR enabled the recovery runs as operation 6, which the server answers with a
      // download through the manager; otherwise it runs as the plain FDR operation 1.
      if(m_bFdrIsBlock)
      {
         // Check for resuming block FDR download
         if(m_blockFDRmgr.isLastDownloadIncomplete())
         {
            // true = resume block FDR download
            m_bIsBlockFDRResumed = true;
         }
         
         // Send FDR request for eventual resume of block FDR
         start((byte) 6, token);
      }
      else
      {
         start((byte) 1, token);
      }
   }

   /** Start a two-way Sync. */
   public void startSync(String token) throws SyncException
   {
      // Operation 2 both sends and receives, operation 3 only sends and operation 4 only receives,
      // as decided by expectOutgoingChanges and expectIncomingChanges.
      start((byte) 2, token);
   }

   /** Start a Sync upload. */
   public void startSyncUpload(String token) throws SyncException
   {
      start((byte) 3, token);
   }

   /** Start a Sync download. */
   public void startSyncDownload(String token) throws SyncException
   {
      start((byte) 4, token);
   }

   public final boolean isKeepPartialFDRData()
   {
      return m_bKeepPartialFDRData;
   }

   /** @see SyncEngine#cancel.
    * @throws SyncBusyException if operation is block FDR */
   public synchronized void cancel() throws SyncException
   {
      // Only states 1 and 2 have client-specific checks; any other state goes straight to the base
      // cancel.
      final int nState = m_status.getState();
      switch(nState)
      {
      case 1:
      case 2:
         // Once the client waits for the server's final message 6, the exchange is treated as
         // finished on the server and can no longer be cancelled.
         if(m_bExpectServerSyncComplete)
         {
            throw new SyncBusyException("Cancellation too late");
         }
         else if (m_operation == 6)
         {
            // Block FDR moves directly from connecting to receiving state, so
            // do not cancel if connected
            throw new SyncBusyException("Operation cannot be cancelled");
         }
         break;
      }
      
      super.cancel();
   }
   
   /** @see SyncEngine#expectOutgoingChanges. */
   protected boolean expectOutgoingChanges()
   {
      // Decides in start whether the run begins by sending changes (state 1) or by waiting to
      // receive (state 2).
      return m_operation == 2 ||
         m_operation == 3;
   }

   /** @see SyncEngine#expectIncomingChanges. */
   protected boolean expectIncomingChanges()
   {
      // Checked after the final outgoing change: true means the engine waits for the server's
      // submit request, false means it waits straight for sync complete.
      return isFdr() || m_operation == 2
         || m_operation == 4;
   }
   
   /** @see SyncEngine#expectIncomingUpdates. */
   protected boolean expectIncomingUpdates()
   {
      // The engine expects updates from the server exactly when it has sent changes itself.
      return expectOutgoingChanges();
   }

   /** @see SyncEngine#dataconnComplete. */
   protected void dataconnComplete() throws SyncException
   {
      ((ClientDataConnector)m_dataconn).complete(
         m_operation == 6);
   }

   /** @see SyncEngine#dataconnAbort. */
   protected void dataconnAbort() throws SyncException
   {
      ((ClientDataConnector)m_dataconn).abort();
   }
   
   /** @see SyncEngine#resetState. */
   protected void resetState(boolean bCompleted) throws SyncException
   {
      // The base reset runs first; the flag is then cleared so the next operation does not begin
      // in the waiting-for-complete phase.
      super.resetState(bCompleted);
      m_bExpectServerSyncComplete = false;
   }
   
   /** @see SyncEngine#resetConversationID. */
   protected void resetConversationID(boolean bLastSyncDateUpdate)
      throws SyncException
   {
      // Creates a new client sub ID and a server sub ID of 0; zero marks the server part as not
      // yet assigned until patchConversationID adopts the server's ID.
      m_convID = new ConversationID((int)Platform.createUID(), 0);
   }

   /** @see SyncEngine#containsLocalConversationSubID. */
   protected boolean containsLocalConversationSubID(ConversationID convID)
   {
      // A sub ID of 0 is treated as absent.
      return convID.getClientConversationSubID() != 0;
   }

   /** @see SyncEngine#containsRemoteConversationSubID. */
   protected boolean containsRemoteConversationSubID(ConversationID convID)
   {
      // The server part stays 0 until a received message is adopted through patchConversationID.
      return convID.getServerConversationSubID() != 0;
   }
   
   /** @see SyncEngine#compareConversationID. */
   protected int compareConversationID(SyncMessage msg)
   {
      // Compares only the client sub ID, so a message carrying a server sub ID still matches the
      // engine's own conversation ID.
      return msg.getConversationID().compareClientConversationSubID(
         m_convID);
   }
   
   /** @see SyncEngine#incrementBeginMarker. */
   protected void incrementBeginMarker(VDSCChangeMarker changeMark,
      boolean bOutgoing) throws SyncException
   {
      // No client-specific handling
   }

   /** @see SyncEngine#checkDataSubmitResult. */
   protected IVector checkDataSubmitResult(DataSubmitResult result,
      ChangeSet logchset) throws SyncException
   {
      // No client-specific handling
      return null;
   }
   
   /** @see SyncEngine#completeLocalLocations. */
   protected void completeLocalLocations(SequenceMap seqmap)
      throws SyncException
   {
      // No client-specific handling
   }
   
   /** @see SyncEngine#handleReceivedMessage. */
   protected void handleReceivedMessage(SyncMessage msg) throws SyncException
   {
      assertState (
         (byte) 0, false, msg);

      switch(msg.getMessageID())
      {
      case 10:
         // Message 10 replaces both timeouts with the server's values and restarts the wait timer
         // with the new wait time.
         m_nTimeoutWaitRemote = msg.getTimeout();
         m_nTimeoutReport     = msg.getTimeoutClient();
         startTimer(m_nTimeoutWaitRemote);
         break;
         
      case 6:
         try
         {
            // Message 6 is accepted only after the client marked itself waiting; arriving in the
            // sending phase, for example, raises error 131089 with the message ID and the current
            // state.
            if(!m_bExpectServerSyncComplete)
            {
               throw new SyncException(new SyncError(
                  131089,
                  new long [] {
                     msg.getMessageID(), m_status.getState()}));
            }
            // The last sync date is stored before completing or starting the block download, so
            // both paths see the server's date.
            m_sessInfo.setLastSyncDate(msg.getLastSyncDate());

            // Check for FDR
            if(m_operation == 6)
               startBlockFDRDownload();
            else
               complete();
         }
         catch(Throwable x)
         {
            if(m_log.isPrintable(60))
               m_log.println(60, "Cannot complete", x);

            // Failures are turned into an abort rather than thrown, so the handler returns
            // normally to the base class.
            abortNoException(SyncException.convertToSyncException(x).
               getSyncError());
         }
         break;

      default:
         super.handleReceivedMessage(msg);
         break;
      }
   }

   /** @see SyncEngine#handleBouncedMessage. */
   protected void handleBouncedMessage(SyncMessage msg,
      int nConnectionFailure) throws SyncException
   {
      switch(msg.getMessageID())
      {
      // A bounced start message for operations 1 to 4 aborts the run with an error built from the
      // connection failure code; other messages, including 12, use the base handling.
      case 0:
      case 1:
      case 2:
      case 3:
         // analyse the internal exception to know the cause as to why the
         // message bounces
         abortNoException(createBounceSyncError(nConnectionFailure));
         break;
         
      default:
         super.handleBouncedMessage(msg, nConnectionFailure);
         break;
      }
   }

   /** @see SyncEngine#handleReceivedRespCommit. */
   protected void handleReceivedRespCommit(SyncMessage msg)
      throws SyncException
   {
      assertState (
         (byte) 1, true, msg);

      // If not given in start msg; check on ConID during first received change
      if(!containsRemoteConversationSubID(m_convID))
      {
         // Only the sending operations 2 and 3 may adopt the server's conversation ID here; for
         // any other operation patchConversationID throws because no match is expected.
         patchConversationID(m_operation ==
            2
            || m_operation == 3,
            msg);
      }

      m_nTimeoutWaitRemote = msg.getTimeout();
      super.handleReceivedRespCommit(msg);
      // Only the final change of the outgoing batch moves the engine on; earlier ones just update
      // the wait timeout.
      if(msg.isFinalChange())
      {
         notifyEvent((byte) 4);
         if(expectIncomingChanges())
         {
            // Expect request to send data
            m_status.setState(
               (byte) 2);

            // A total of -1 marks the number of segments to receive as not yet known.
            m_status.setCurrentSegmentCount(0);
            m_status.setTotalSegmentCount(-1);
         }
         else
         {
            // Nothing more to receive: wait for the server's sync complete
            m_bExpectServerSyncComplete = true;
         }
         // The wait timer restarts in both branches, whether the next step is a submit request or
         // sync complete.
         startTimer(m_nTimeoutWaitRemote);
      }
   }
   
   /** @see SyncEngine#completeRemoteLocations. */
   protected void completeRemoteLocations() throws SyncException
   {
      // No client-specific handling
   }
   /** @see SyncEngine#handleReceivedReqSubmit. */
   protected void handleReceivedReqSubmit(SyncMessage msg)
      throws SyncException
   {
      assertState (
         (byte) 2, true, msg);

      // If not given in start msg; check on ConID during first received change
      if(!containsRemoteConversationSubID(m_convID))
      {
         // Adopting the server ID here is expected only for FDR or operation 4; two-way sync
         // adopts it while sending, so reaching here without a server sub ID throws.
         patchConversationID(isFdr() || m_operation ==
            4, msg);
      }

      super.handleReceivedReqSubmit(msg);
      if(msg.isFinalChange())
      {
         // The last submitted change from the server leaves only sync complete to wait for.
         m_bExpectServerSyncComplete = true;
      }
   }
   
   /** @see SyncEngine#handleConfirmedMessage. */
   protected void handleConfirmedMessage(SyncMessage msg)
      throws SyncException
   {
      switch(msg.getMessageID())
      {
      case 12:
         // Message 12 is the start message for block FDR; after its confirmation nothing more is
         // sent, so the engine waits for completion.
         m_bExpectServerSyncComplete = true;
         // With email FDR the run completes at once; otherwise the case falls through and only
         // restarts the timer, like the other start messages.
         if(m_syncOptions.isEmailFdr())
         {
            complete();
            break;
         }
         // Otherwise fall through and wait for the server

      case 0:
      case 1:
      case 2:
      case 3:
         // Confirmed start messages restart the wait timer so a silent server is caught by the
         // timeout.
         startTimer(m_nTimeoutWaitRemote);
         break;
         
      default:
         super.handleConfirmedMessage(msg);
         break;
      }
   }
   
   /** @see SyncEngine#handleConfirmedRespCommit. */
   protected void handleConfirmedRespCommit(SyncMessage msg)
      throws SyncException
   {
      super.handleConfirmedRespCommit(msg);
      if(msg.isFinalChange())
      {
         // Event 5 is raised once, after the final outgoing change is confirmed.
         notifyEvent((byte) 5);
      }
      // Restarted after every confirmed response, not only the final one.
      startTimer(m_nTimeoutWaitRemote);
   }

   /** @see SyncEngine#handleRemoteSyncError. */
   protected void handleRemoteSyncError(SyncError syncerror)
      throws SyncException
   {
      // No client-specific handling
   }

   /** @see SyncEngine#translate. */
   protected ChangeSet translate(boolean bOutgoing, ChangeSet chset,
      boolean bCanPersist) throws SyncException
   {
      // No client-specific handling
      return chset;
   }

   /** Implementation of {@link ClientBlockFDRListener#downloadBlockFDRComplete}. */
   public void downloadBlockFDRComplete()
   {
      try
      {
         if(m_log.isPrintable(50))
            m_log.println(50, "Block FDR completed (" +
                  Platform.toString(m_context) + "; " +
                  Platform.toString(m_sessInfo) + ")");

         // The resume flag is cleared before complete runs, so a complete that throws does not
         // leave it set for the next FDR request.
         m_bIsBlockFDRResumed = false;
         
         // Any failure in complete is logged and turned into an abort, since this callback cannot
         // throw checked exceptions.
         complete();
      }
      catch(Throwable x)
      {
         if(m_log.isPrintable(60))
            m_log.println(60, "Cannot complete FDR", x);

         abortNoException(SyncException.convertToSyncException(x).
            getSyncError());
      }
   }

   /** Implementation of {@link ClientBlockFDRListener#downloadBlockFDRFailed}. */
   public void downloadBlockFDRFailed(String sMessage)
   {
      // Only a failed resume resets the manager's download state, so the next request starts a
      // fresh download rather than resuming again.
      if(m_bIsBlockFDRResumed)
      {
         // Reset for next resume block FDR request
         m_bIsBlockFDRResumed = false;
         
         m_blockFDRmgr.resetDowloadState();
      }
      // The manager's failure text becomes the SyncError that ends the run.
      abortNoException(new SyncError(sMessage));
   }

   /** Implementation of {@link ClientBlockFDRListener#downloadBlockFDRProgress}. */
   public void downloadBlockFDRProgress(int nDownloadStatus,
      int nPercentage, int nRemainingMinutes)
   {
      // Status 0 reports preparation, anything else the download
      final int nType = (nDownloadStatus == 0) ?
         6 :
         7;
      
      // The segment fields carry the percentage and remaining minutes; for example status 0 at 40
      // percent with 12 minutes left reports 40 and 12 under event 6, and any other status uses
      // event 7.
      m_status.setCurrentSegmentCount(nPercentage);
      m_status.setTotalSegmentCount(nRemainingMinutes);

      // Notify
      notifyEvent((byte) nType);
   }

   /** Start the block FDR download. */
   private void startBlockFDRDownload()
   {
      try
      {
         // false starts a fresh download; start passes true for the resume path.
         m_blockFDRmgr.startFDRDownload(false);
      }
      catch(Throwable x)
      {
         if(m_log.isPrintable(60))
            m_log.println(60, "Block FDR failed", x);

         abortNoException(SyncException.convertToSyncException(x).
               getSyncError());
      }
   }

   /**
    * Start a synchronization of the given type.
    * @param operation   operation type: FDR, SYNC_UPLOAD,
    *                      SYNC_DOWNLOAD, SYNC, BLOCK_FDR
    * @throws SyncBusyException if one operation is already pending
    *                           (only one is allowed)
    */
   private synchronized void start(byte operation, String token) throws SyncException
   {
      // A nonzero m_operation means an operation is pending, so a second start is refused and the
      // first is left untouched.
      if(m_operation != 0)
         throw new SyncBusyException("Already pending: " +
            toStringOperation(m_operation));

      try
      {
         // Set first because isFdr, expectOutgoingChanges and createStartMessage all read it.
         m_operation = operation;
         m_syncOptions.setToken(token);
         m_error     = SyncError.SYNCERROR_SUCCESS;
         // Event 1 announces an FDR and event 0 any other operation.
         notifyEvent(isFdr() ? (byte) 1 :
            (byte) 0);
         
         if(expectOutgoingChanges())
         {
            // Sending operations report one segment of one before the first change goes out.
            m_status.setCurrentSegmentCount(1);
            m_status.setTotalSegmentCount(1);
            notifyEvent((byte) 6);
         }
         
         // Clear flag for prepareChanges: 1 for ordinary syncs, 0 for a fresh FDR and 2 when a
         // block FDR download is resumed.
         int nClearDataFlag = 1;
         if(isFdr())
         {
            // Do not clear data if we are resuming a block FDR transfer
            nClearDataFlag = m_bIsBlockFDRResumed ? 2
               : 0;

            // An FDR resets and commits the last sync date as 0 before it is copied into the start
            // message.
            m_sessInfo.setLastSyncDate(0L);
            m_sessInfo.commit();
         }

         final SyncMessage msg = createStartMessage(m_operation);
         msg.setSyncContext(m_context);
         msg.setLastSyncDate(m_sessInfo.getLastSyncDate());
         msg.setMaxChangeCount(m_nMaxReceiveChangeCount);
         msg.setEncodingType(0);
         msg.setSameLocalRemoteLocations(true);
         msg.setSyncOptions(m_syncOptions);
				 
         ((ClientDataConnector)m_dataconn).prepareChanges(nClearDataFlag);
         
         // Sending operations carry the start message with the first batch of changes;
         // receive-only operations send it alone.
         if(expectOutgoingChanges())
         {
            m_status.setState(
               (byte) 1);
            
            sendChanges(msg, true);
         }
         else
         {
            m_status.setState(
               (byte) 2);
            
            // Nothing has been received yet, so the current count is 0 and the total unknown (-1).
            m_status.setCurrentSegmentCount(0);
            m_status.setTotalSegmentCount(-1);

            // Wait for fixed time to receive what the server sends
            msg.setTimeout(m_nTimeoutReport);

            // A resumed block FDR skips the start message and goes straight to the manager's
            // download.
            if(m_bIsBlockFDRResumed)
            {
               // Resume the interrupted block FDR download
               m_blockFDRmgr.startFDRDownload(true);
            }
            else
            {
               // Send start message
               sendMessage(msg);
            }
         }

         if(m_log.isPrintable(50))
            m_log.println(50, "RealSync started: " +
               SyncMessage.toStringMessageID(msg.getMessageID()));
      }
      catch(Throwable x)
      {
         // The half-started operation is aborted and the exception rethrown, so the caller sees
         // the same failure the engine recorded.
         final SyncException sx = SyncException.convertToSyncException(x);
         abortNoException(sx.getSyncError());          
            
         throw sx;
      }
   }
   
   /** Create appropriate start message for the given type. */
   private SyncMessage createStartMessage(byte operation)
      throws SyncException
   {
      SyncMessage msg = null;
      int nMessageID;
      // Operations map to start message IDs 1→0, 2→1, 3→2, 4→3 and 6→12; any other value throws.
      switch(operation)
      {
      case 1:
         nMessageID = 0;
         break;
         
      case 2:
         nMessageID = 1;
         break;

      case 3:
         nMessageID =
            2;
         break;

      case 4:
         nMessageID = 
            3;
         break;

      case 6:
         nMessageID = 12;
         break;

      default:
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad operation: " +
            (int)operation);
      }
      if(msg == null)
         msg = new SyncMessage(nMessageID, m_convID);
      
      return msg;
   }

   /**
    * Called upon creation of initial conversationID from client on start
    * message, or during reception of first submit change message from
    * initiating server. Patches syncEngine conversationID with initiating
    * conversationID - set by server. 
    */
   private void patchConversationID(boolean bExpectMatch, SyncMessage msg)
      throws SyncException
   {
      // Throws error 131103 when no match is expected or the client sub IDs differ; otherwise
      // adopts the remote ID, e.g. local (X, 0) and remote (X, Y) leave the engine with (X, Y).
      ConversationID convIDRemote = msg.getConversationID();
      if(!bExpectMatch ||
         m_convID.compareClientConversationSubID(convIDRemote) != 0)
      {
         throw new SyncException(new SyncError(
            131103,
            new ConversationID [] {convIDRemote, m_convID}));
      }
      m_convID = convIDRemote;
   }

   /**
    * Used by createSyncEngine to reach the title's REALSYNC sub-tree.
    */
   static final Properties getProperties(Properties properties,
      String title)
   {
      return properties.getProperties(title, true).getProperties(
         "REALSYNC", true);
   }

   /**
    * The engine never allows pre-emption; interruptThread below refuses it outright.
    */
   protected boolean isInterruptable() throws SyncException
   {
      return false;
   }

   protected void interruptThread(IThread thread) throws SyncException
   {
      throw new SyncUnsupportedException(
         "Pre-emption of active thread not supported");
   }
}
