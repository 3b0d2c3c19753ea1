package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.core.bl.ToStringable;
import com.telrebex.common.core.bl.comm.packet.ConnectedHeader;
import com.telrebex.common.core.bl.comm.packet.DataAckPacket;
import com.telrebex.common.core.bl.comm.packet.DataPacket;
import com.telrebex.common.core.bl.comm.packet.GSIDHeader;
import com.telrebex.common.core.bl.comm.packet.Packet;
import com.telrebex.common.core.bl.comm.packet.PacketHeader;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.core.bl.comm.packet.StartHeader1;
import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.core.platform.PlatformConstants;
import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.comm.CMBlockingException;
import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.FixedEncodableInput;
import com.telrebex.common.toolkit.bl.io.FixedEncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.thread.ClosedInterruptedException;
import com.telrebex.common.toolkit.bl.thread.IBooleanCondition;
import com.telrebex.common.toolkit.bl.thread.IMutex;
import com.telrebex.common.toolkit.bl.thread.IQueue;
import com.telrebex.common.toolkit.bl.thread.ISemaphore;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Base class for session objects.  Used internally to customize interactions within session types.  It also implements
 * the common (particularly reconnect) protocol which is shared by the session types.
 */
public abstract class CMSessionImpl extends CMSessionConstants
                                    implements CMSession, ToStringable
{
/* *****************************************************
 * STATIC VARIABLES
 *******************************************************/
   public static final int   INVALID_GSID                = 0;
   public static final int   INVALID_IDLE_RECONNECT_DELAY= -1;
   public static final int   INVALID_IDLE_TIMEOUT        = 0xFFFF;
   public static final int   INVALID_LISTEN_PORT         = 0;
   private static final int  PROCESS_BUSY                = 4;   
   public static final int   PROCESS_SERVICED            = 1;
   private static final int  PROCESS_SERVICED_BAD_PACKET = 2;
   public static final int   PROCESS_SLEEP               = 3;
   private static final int  RECONNECT_EXECUTE_IMMEDIATE  = 3;
   private static final int  RECONNECT_SCHEDULE_AFTER_IDLE= 1;
   private static final int  RECONNECT_SCHEDULE_IMMEDIATE = 2;
   private static final int  STATE_CLOSED                = 0x00000080;
   public static final int   STATE_CONNECTED             = 0x00000008;
   public static final int   STATE_CONNECTED_UNVERIFIED  = 0x00000200;
   public static final int   STATE_CONNECTING            = 0x00000004;
   private static final int  STATE_DISABLED              = 0x00000100;   
   public static final int   STATE_DISCONNECTED          = 0x00000010;
   protected static final int   STATE_NEED_RECONNECT        = 0x00000002;
   public static final int   STATE_NEED_SETUP            = 0x00000001;
   public static final int   STATE_RECONNECTING          = 0x00000020;
   private static int        s_nLocalID                  = 0;
   private static final Object s_lock                    = new Object();

/* *****************************************************
 * INSTANCE VARIABLES
 *******************************************************/
   /* MAC appender for sending packets */
   private AppendMacOutputStream m_sendPktMacStream;
   
   /* Buffer pool for receiving packets */
   private final ByteArrayInputStream  m_recvPktBuf = new ByteArrayInputStream(new byte[0]);
   private final EncodableInput m_recvPktEnc = getEncodableInput();   
      
   /* Buffer pool for sending packets */
   private final ByteArrayOutputStream m_sendPktBuf = new ByteArrayOutputStream();
   protected final EncodableOutput m_sendPktEnc = getEncodableOutput();
   
   /* Unique session identifier.  It is the primary identifier for this object. */
   private final int         m_nLocalID;
   /* Log to print information related to a session */
   protected final WrapperLog  m_log;
   /* The record for the CMSession that can recreate (i.e. replace during restart) 
    * the session from scratch */
   protected final RecreateInfo m_rci;
   /* Manager responsible for the CMSession.  Must be created by the manager. */
   protected final CMManagerImpl      m_mgr;  
   /* Lock specific to CMSession on which to synchronize */
   final IMutex                 m_lock;
   /* State of the session */
   protected volatile int      m_state;

    /* Flag indicating if the close() method has successfully requested a close.  This
     * variable is set by the close() method to prevent further sends and receive.  This
     * prevents new sends and receives from increasing the queue sizes making the queue
     * sizes not guaranteed to decrease (in the case there are more incoming than
     * outgoing requests *and* m_bClosePending is false) which would prevent the
     * session from being closed. */
    private volatile boolean    m_bClosePending;
    /** Flag indicating that beginClose has finished */
    private boolean             m_bBeginCloseDone;
    /** Flag indicating that the CMSessionCloseEvent has been enqueued */
    private boolean             m_bEnqueuedClose;
   /* Queue for messages that have to be send out.  A message is only in the queue if it
    * hasn't been assigned a sequence number. */
   protected IQueue             m_queueSend;
   /* The queue for data and events that the client application should be made aware of. */
   IQueue m_queueEvents;
   /* Condition flag set when a pending bounce processing is occurring.  This flag is used to
    * block the sending of new messages. */
   private IBooleanCondition    m_condPendingBounce;
   /* Sempahore to limit the number of pending sends and receives */
   ISemaphore                  m_semaSendSpace;
   private ISemaphore                  m_semaReceiveSpace;
   /* Maximum packet size this session can handle */
   private int                 m_nMaxPacketLen;     
   final int                    m_nIdleReconnectDelay;
   /** Flag to use native push to determine server-side session closure */
   final boolean                m_bUseNativePush;
   /** Map of sent-but-not-acked messages */
   IntHashtable             m_mapToRetire;   
   /** Registered messages */
   protected final MessageRegistry m_msgReg;
   /** Encrypter associated with this session, used for both sending and receiving */
   protected final CMEncrypter m_encrypter;
   /** Compressor associated with this session, used for both sending and receiving */
   protected final CMCompressor m_compressor;   
   /** Socket associated with this session.  May change with each different reconnect. */
   protected CMChannel      m_bsock;
   /** Recovery policy to manage reconnect attempts */
   private final CMReconnectPolicy m_reconnPolicy;
   private final IntHashtable m_mapBouncers;
   protected final CMSessionConfirmRetirer m_retConfirmer;
   /** Used by application threads to encode messages being sent. */
   private final EncodableOutput m_sendEnc;
   
   /* Scheduled tasks */
   private final CMDelayed m_delayedReconn;
   private final CMDelayed m_delayedTimeout;   
   
/**
 * Creates a generic session.  The sequence number of RecreateInfo must be nonzero and equal to
 * its unacknowledged sequence number.
 */
   protected CMSessionImpl(WrapperLog log, RecreateInfo rci, CMManagerImpl setCMManager, 
                           MessageRegistry msgReg, CMEncrypter encrypter, CMCompressor compressor,
                           int nMaxToSend, int nMaxToReceive, int nMaxPacketLen,
                           int nReconnectTimeout, int nIdleReconnectDelay,
                           CMBufferedSocket bsock)   
   {
      Check.notNull  (log,                                    "Missing log");
      Check.notNull  (setCMManager,                                "Missing manager");
      Check.notNull  (msgReg, "Missing message registry");
      Check.notNull  (encrypter,                              "Missing encrypter");
      Check.notNull  (compressor,                             "Missing compressor");      
         
      // Both limits must lie in 1..65535. They also size the semaphores below.
      if ((nMaxToSend <= 0) || (nMaxToSend > 65535) || 
          (nMaxToReceive <= 0) || (nMaxToReceive > 65535) || (nMaxToSend+nMaxToReceive < 0))
      {
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad buffer size: " + nMaxToSend + "," + nMaxToReceive);
      }
      if (nMaxPacketLen <= 0)
      {
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad packet length: " + nMaxPacketLen);
      }
   
   /* Start up initialization and verification */
      m_nLocalID  = getNextLocalID ();
      m_log       = log.wrap(Platform.toString(m_nLocalID));
      m_rci       = rci;
      m_mgr       = setCMManager;
      m_lock      = Platform.createMutex (false);
      m_state       = STATE_NEED_SETUP;

      m_bClosePending    = false;
      m_bBeginCloseDone  = m_bEnqueuedClose = false;
      m_queueSend   = Platform.createFixedQueue        (nMaxToSend);
      // Event queue capacity is one slot per send permit plus one per receive slot plus two. For
      // example, nMaxToSend 10 and nMaxToReceive 20 give 32. The two extra slots cover the
      // begin-close and close events, which this class enqueues at most once each.
      m_queueEvents           = Platform.createFixedQueue        (nMaxToReceive+nMaxToSend+2);
      m_condPendingBounce     = Platform.createBooleanCondition(false);
      m_semaSendSpace         = Platform.createSemaphore      (nMaxToSend);   
      m_semaReceiveSpace      = Platform.createSemaphore      (nMaxToReceive);
      m_nMaxPacketLen   = nMaxPacketLen;
      m_nIdleReconnectDelay = nIdleReconnectDelay;
      // A negative idle reconnect delay, e.g. INVALID_IDLE_RECONNECT_DELAY (-1), selects native
      // push. With native push, fatal or idle disconnects are not rescheduled for reconnect.
      m_bUseNativePush  = isUseNativePush(m_nIdleReconnectDelay);
      m_mapToRetire        = Platform.createIntHashtable(100);
      // The session must start with nothing in flight: a nonzero seq # that is also the first
      // unacknowledged one.
      if ((m_rci.getSeqNo() == 0) || (m_rci.getSeqNo() != m_rci.getSeqNoUnacked()))
      {
         throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad seq #: " + Platform.toString(m_rci));
      }
      m_msgReg                   = msgReg;     
      m_encrypter                = encrypter;
      m_compressor               = compressor;
      m_bsock        = bsock;
      
      m_reconnPolicy          = new CMReconnectPolicy(this, nReconnectTimeout);
      m_mapBouncers           = Platform.createIntHashtable(1);
      m_retConfirmer          = new CMSessionConfirmRetirer(this);
      
      m_sendEnc    = getMessageEncodableOutput(rci.m_version);
      
      m_delayedReconn         = new CMDelayedReconnect(this);
      m_delayedTimeout        = new CMDelayedTimeout  (this);
   }

/**
 * Returns the next available session id.
 */
   public static int getNextLocalID()
   {
      synchronized(s_lock)
      {
         // Post-increment, so the first session id is 0.
         return s_nLocalID++;
      }
   }

   public final String toString()
   {
      return AbstractToStringable.toString(this, 1);
   }

   public final void appendTo(StringBuffer sb, int nLevel)
   {
      AbstractToStringable.appendTo(this, sb, nLevel, 1);
   }

   public void appendToUndecorated(StringBuffer sb, int nLevel)
   {
      final int nextLevel = nLevel+1;
      sb.append(m_nLocalID);
      sb.append(' ');
      m_rci.appendToUndecorated(sb, nextLevel);
      sb.append(' ');
      sb.append(toStringState(m_state));
      sb.append(' ');
      sb.append((m_bClosePending ? "*" : ""));
      sb.append((m_bEnqueuedClose ? "$" : ""));
      sb.append(Platform.toString(m_condPendingBounce));
      sb.append(' ');
      sb.append(Platform.toString(m_semaSendSpace));
      sb.append('/');
      sb.append(Platform.toString(m_semaReceiveSpace));
      sb.append('/');
      // Integer.MAX_VALUE is shown as "inf", meaning no packet length limit.
      sb.append(m_nMaxPacketLen == Integer.MAX_VALUE ? "inf" : Platform.toString(m_nMaxPacketLen));
      sb.append(' ');
      sb.append(Platform.toString(m_queueSend));
      sb.append(' ');
      sb.append((m_mapToRetire != null ? m_mapToRetire.size() : -1));
      sb.append(' ');
      sb.append(Platform.toString(m_queueEvents));
      sb.append(' ');
      sb.append(m_nIdleReconnectDelay);
      sb.append(' ');
      if (m_reconnPolicy == null)
      {
         sb.append((String)null);
      }
      else
      {      
         m_reconnPolicy.appendTo(sb, nextLevel);
      }
      sb.append(' ');
      
      if (m_compressor == null)
      {
         sb.append('-');
      }
      else
      {
         sb.append(PlatformConstants.toStringCompressionType(m_compressor.getType()));
      }
      sb.append('/');
      if (m_encrypter == null)
      {
         sb.append('-');
      }
      else
      {
         sb.append(EncryptionManagerConstants.toStringEncryptionType(m_encrypter.getPublicEncryptionType()));
         sb.append('/');
         sb.append(EncryptionManagerConstants.toStringMacType(m_encrypter.getMacType()));
      }
   }

   private static String toStringState(int nState)
   {
      String s;
      switch (nState)
      {
      case STATE_NEED_SETUP:        s = "NEED_SETUP"; break;      
      case STATE_NEED_RECONNECT:    s = "NEED_RECONNECT"; break;
      case STATE_CONNECTING:        s = "CONNECTING"; break;
      case STATE_CONNECTED:         s = "CONNECTED"; break;
      case STATE_DISCONNECTED:      s = "DISCONNECTED"; break;
      case STATE_RECONNECTING:      s = "RECONNECTING"; break;
      case STATE_CONNECTED_UNVERIFIED: s = "CONNECTED_UNVERIFIED"; break; 
      case STATE_CLOSED:      s = "CLOSED"; break;
      case STATE_DISABLED:    s = "DISABLED"; break;      
      default:                      s = "?(0x" + Platform.toHexString(nState) + ")"; break;
      }
      return s;
   }

   public static String toStringProcessResult(int nState)
   {
      String s;
      switch (nState)
      {
      case PROCESS_SERVICED:           s = "SERVICED"; break;
      case PROCESS_SERVICED_BAD_PACKET:       s = "SERVICED_BAD_PACKET"; break;
      case PROCESS_SLEEP:          s = "SLEEP"; break;
      case PROCESS_BUSY:              s = "BUSY"; break;
      default:                     s = "?(" + nState + ")"; break;
      }
      return s;
   }
   
   private static String toStringScheduleType(int nType)
   {
      String s;
      switch (nType)
      {
      case RECONNECT_SCHEDULE_AFTER_IDLE: s = "RECONNECT_SCHEDULE_AFTER_IDLE"; break;      
      case RECONNECT_SCHEDULE_IMMEDIATE:  s = "RECONNECT_SCHEDULE_IMMEDIATE"; break;
      case RECONNECT_EXECUTE_IMMEDIATE:   s = "RECONNECT_EXECUTE_IMMEDIATE"; break;
      default:                       s = "???(" + nType + ")"; break;
      }
      return s;
   }   

/**
 * Returns the seq# range as a string "[snStart,snEnd)".
 */
   static String toStringSeqNoRange(short setStart, short setEnd)
   {
      return "[" + CMFormat.toStringSeqNo(setStart) + "," + CMFormat.toStringSeqNo(setEnd) + ")";
   }

/**
 * Returns true if the session has been closed or a close is pending.
 */
   public boolean isClosed()
   {
      // Counts a pending close as closed. checkNotClosed() only rejects STATE_CLOSED, so receive()
      // keeps working while the close drains.
      return (m_state == STATE_CLOSED) || m_bClosePending;
   }

/**
 * Returns the type of this session.
 */
   public byte getType()
   {
      return m_rci.m_sessType;
   }   

/**
 * Returns the CMLink associated with this session.
 */
   public CMLink getCMLink()
   {
      return m_rci.m_link;
   }

/**
 * Changes the CMLink associated with this session after reregistering the session with the manager.
 */
   protected void setCMLink(CMLink link) throws CMException
   {
      m_mgr.reregisterSession(link, this);
      m_rci.m_link = link;
   }

/**
 * Returns the encrypter of this session.
 */
   public CMEncrypter getCMEncrypter() throws CMException
   {
      checkNotClosed();
      return m_encrypter;
   }   

/**
 * Creates a new outbound send request.  This method waits for space to become available 
 * if the send queue is full.  This method will return, even if the message has not been
 * sent or even serviced. 
 * <p>
 * @param message the data that is requested to at least be attempted to be sent.
 */
   public void send(Message message) throws CMException
   {
      send(message, SendMode.SENDMODE_BOUNCE_UNSENDABLE);
   }

/**
 * Creates a new outbound send request.  This method will return, even if the message has not been 
 * sent or even serviced.
 * <p>
 * @param message the data that is requested to at least be attempted to be sent.
 */
   public void send(Message message, SendMode mode) throws CMException
   {
      Check.notNull(mode, "Missing mode");
      checkUsable();
      
      try
      {
      /* Encode message */
         long lEncodeTimeMs;
         ByteArrayIOStream data;
         {
            data = new ByteArrayIOStream();
            final long lStartTimeMs = Platform.getCurrentTime();
            // m_sendEnc is shared by all application threads, so encoding is serialized on it.
            // Encoding happens before waiting for send space.
            synchronized (m_sendEnc)
            {
               m_sendEnc.setSink  (data);
               try
               {
                  message.encode(m_sendEnc);
               }
               finally
               {
                  // Assigned in finally so the variable is definitely assigned for the log line
                  // below.
                  lEncodeTimeMs = Platform.getCurrentTime() - lStartTimeMs;
               }
               m_sendEnc.seal ();
            }
         }
         if (m_log.isPrintable(30))
         {
            m_log.println(30, "<-- Sending message: " + Platform.getClass(message).getName() + " (encoded in: " + lEncodeTimeMs + " ms)");
         }    	
         
      /* Wait for available space */
         if (mode.getNoBlock())
         {
            // On a failed non-blocking acquire, checkUsable runs first so a closed session reports
            // an illegal operation rather than CMBlockingException.
            if (!m_semaSendSpace.tryAcquire())
            {
               checkUsable();
               throw new CMBlockingException();
            }
         }
         else
         {
            m_semaSendSpace.acquire();
         }
         
         // Waits out any bounce in progress, then rechecks usability because a bounce usually
         // comes with a close or disable.
         m_condPendingBounce.waitUntil(false);
         checkUsable();
         
         m_queueSend.add(new CMSessionSendInfo(data.flip(), message.getID(), mode));
         
         m_mgr.enqueueReadyToSend(this);
      }
      catch (Throwable t)
      {
         throw CMException.convertToCMException(t);
      }
   }

   
/**
 * Returns the next event for the application.  This method does not block.  A decrypt event is
 * decrypted and uncompressed into a receive event, which frees the receive space reserved for
 * the message.
 *
 * @return the event including CMException objects.
 */
   @SuppressWarnings("resource")
   public synchronized CMEvent receive() throws CMException
   {
      checkNotClosed();
      
   /* Get an event to process */
      CMSessionEvent event;
      try
      {
         event = (CMSessionEvent)m_queueEvents.tryRemove();
      }
      catch (ClosedInterruptedException e)
      {
         throw CMException.convertToCMException(e);
      }
      if (event == null)
      {
         // receive() never blocks. It must only be called after a dispatch was signalled for a
         // queued event.
         throw new CMException("Dispatch underflow");
      }
      if (m_log.isPrintable(10))
      {
         m_log.println(10, "-- event " + Platform.toString(event));
      }

   /* Wrap the Decrypt event if necesasry */
      CMEvent result;
      switch (event.getType())
      {
      case 0:
         try
         {
            final CMSessionDecryptEvent de = (CMSessionDecryptEvent)event;      
            final int  nMessageID  = de.getMessageID();
            final InputStream data = de.getData();
            try
            {
               final int n = data.available();
               final CMCompressor uncompr = m_compressor;               
               final CMEncrypter decrypter = m_encrypter;
               final byte encType = m_msgReg.getEncryptType(nMessageID, m_rci.m_bSecureStart, m_encrypter.getPublicEncryptionType());
               final InputStream stream = postProcessDecryptStream(uncompr.uncompress(decrypter.decrypt(encType, data)));
               if (m_log.isPrintable(30))
               {
                  m_log.println(30, "Data unzip" + ((encType == 0) ? "" : "/decrypt") + " (MSG_ID=" + nMessageID + "): " + n + " -> ?");
               }               
               result = new CMSessionReceiveEvent(this, nMessageID, stream);
            }
            catch (IOException e)
            {
               throw CMException.convertToCMException(e);
            }            
            catch (EncryptionException e)
            {
               throw CMException.convertToCMException(e);
            }
         }
         finally
         {         
            // Releases the receive slot taken in processReceiveData whether or not decrypt and
            // uncompress succeed.
            m_semaReceiveSpace.release();
         }
         break;

      case 1:
      case 4:
      case 5:
         result = (CMEvent)event;
         break;
         
      case 2:
      case 3:      
         // Bounce and ack event types 2 and 3 return the send permit taken in send(). This is the
         // normal point where send space is freed.
         m_semaSendSpace.release();
         result = (CMEvent)event;
         break;
         
      default:
         throw new CMException("Bad event type: " + event.getType());
      }
      return result;
   }   

/**
 * Creates a request to close the session by enqueuing a begin-close event.  This method will not block.
 *
 * This method is thread safe.
 * @param bNow Flag indicating that pending messages are bounced immediately.
 */
   public synchronized void close(boolean bNow)
   {
      if (!isClosed())
      {
         if (m_log.isPrintable(50))
         {
            m_log.println(50, "Closing" + (bNow ? " now" : ""));
         }      
         // Set before enqueuing, so isClosed() is true from here on and repeated calls do nothing.
         m_bClosePending = true;
      
      /* Enqueue the close requests */
         try
         {
            enqueueEvent(new CMSessionBeginCloseEvent(this, bNow));
         }
         catch (CMException e)
         {
            if (m_log.isPrintable(60))
            {
               m_log.println(60, "Cannot schedule close session", e);
            }         
         }
      }
   }

/**
 * Marks the start of a close; may bounce pending messages.
 * @param bNow Flag indicating that pending messages are bounced immediately.
 */
   void beginClose(boolean bNow)
   {
      try
      {
         m_lock.acquire();
      }
      catch (com.telrebex.common.toolkit.bl.InterruptedException e)
      {
         if (m_log.isPrintable(60))
         {
            m_log.println(60, "Aborted initiation of session close.  Session may not be fully released.", e);
         }
         return;
      }
      
      try
      {
         if (m_state == STATE_CLOSED)
         {
            return;
         }
         if (m_log.isPrintable(30))
         {
            m_log.println(30, "Closing beginning" + (bNow ? " now" : ""));
         }      

         unsafeClose(bNow);
      }
      catch (Throwable t)
      {
         if (m_log.isPrintable(60))
         {
            m_log.println(60, "Cannot fully close session: " + this.toString(), t);
         }
      }
      finally
      {
         m_lock.release();
      }
   }

   protected void unsafeClose(boolean bNow) throws CMException   
   {
      try
      {
      /* Bounce the pending messages right away */
         if (bNow)
         {
            // Uses the same bounce cause that reconnectIfPossible uses for a closed session.
            bounceAllMessagesNoException(65637);
         }
      
         m_mgr.markAsClosedSession(this);
      
      /* A CLOSE event is enqueued once nothing is left to be sent or acknowledged. */
         enqueueCloseEventIfReadyNoException();
      }
      finally
      {
         m_bBeginCloseDone = true;
      }
   }

/**
 * Every session can be uniquely identified by this local ID.
 */
   public int getLocalID()
   {
      return m_nLocalID;
   }

/**
 * Returns true if the session is still usable, i.e. it is neither closed, disabled nor pending close.
 */
   public boolean isUsable()
   {
      // Disabled or closing sessions are unusable even though they may still deliver events.
      return ((m_state & (STATE_CLOSED|STATE_DISABLED)) == 0) && !m_bClosePending;
   }

/**
 * Manually causes a session to reconnect again.  If the session is not usable, an exception
 * will be thrown.
 */
   public void reconnect() throws CMException
   {
      try
      {
         m_lock.acquire();
      }
      catch (com.telrebex.common.toolkit.bl.InterruptedException e)
      {
         throw CMException.convertToCMException(e);
      }
      
      try
      {
         checkUsable();
         
         // Restarts only when the policy result has bit 8 set. Otherwise the call returns without
         // doing anything.
         if ((m_reconnPolicy.canReconnect(true) & 8) != 0)
         {
            if (m_log.isPrintable(50))
            {
               m_log.println(50, "Recovering (manually) from disconnect!");
            }      
            restartSession();
         }
      }
      finally
      {
         m_lock.release();
      }
   }

    void enable() throws CMException
    {
        enable(true);
    }
    
    void disable()
    {
        try
        {
            enable(false);
        }
        catch (Throwable e)
        {
            if (m_log.isPrintable(60))
            {
                m_log.println(60, "Cannot fully disable session: " + this.toString(), e);
            }
        }
    }
    
    synchronized private void enable(boolean bFlag) throws CMException
    {
        try
        {
            m_lock.acquire();
        }
        catch (com.telrebex.common.toolkit.bl.InterruptedException e)
        {
            throw CMException.convertToCMException(e);
        }
       
        try
        {
            if (bFlag)
            {
                checkNotClosed();
            }
            else if (isClosed())
            {
                return;
            }
            // Enabling a session that is not disabled, or disabling one that already is, does
            // nothing.
            if (((m_state != STATE_DISABLED) == bFlag))
            {
                return;
            }
         
            if (m_log.isPrintable(30))
            {
                m_log.println(30, bFlag ? "Enabling" : "Disabling");
            }
            
            if (bFlag)
            {
                // Enabling does not connect. The session waits in DISCONNECTED until onSend finds
                // pending work.
                setState(STATE_DISCONNECTED);
            }
            else
            {
                /* Disable the session */
                bounceAllMessagesNoException(65640);
                closeCMSocketNoException();
                enqueueCloseEventIfReadyNoException();
                setState(STATE_DISABLED);
            }
        }
        finally
        {
            m_lock.release();
        }
    }    
   
/**
 * Returns the GSID of the session.
 */
   public int getGSID()
   {
      return m_rci.m_gsid;
   }

/**
 * Sets the state of the session.  If the current state is different, the change is logged
 * to the logger.
 */
   protected void setState(int nNewState)
   {
      if (m_state != nNewState)
      {
         // Entering CONNECTED_UNVERIFIED logs "Connected". Entering CONNECTED from any other state
         // logs "Reconnected".
         if (nNewState == STATE_CONNECTED_UNVERIFIED)
         {
            if (m_log.isPrintable(50))
            {
               m_log.println(50, "Connected (" + toStringType(m_rci.m_sessType) + ") to " + Platform.toString(m_bsock));
            }
         }
         else if ((nNewState == STATE_CONNECTED) && (m_state != STATE_CONNECTED_UNVERIFIED))
         {
            if (m_log.isPrintable(50))
            {
               m_log.println(50, "Reconnected (" + toStringType(m_rci.m_sessType) + ") to " + Platform.toString(m_bsock));
            }
         }
      }      
      if (m_log.isPrintable(10))
      {
         m_log.println(10, toStringState(m_state) + " -> " + toStringState(nNewState));
      }

      m_state = nNewState;
   }

   protected final int getNonceTransform(int nNonce)
   {
      return m_mgr.getNonceTransform(isVmp63(), nNonce);
   }
   
   protected final boolean isVmp63()
   {
      return m_rci.isVmp63();
   }
   
/**
 * Internal method for concluding the close of the session.  The session is unregistered from the
 * manager and its resources are released.
 */
   void concludeClose() throws CMException
   {
      try
      {
         m_lock.acquire();
      }
      catch (com.telrebex.common.toolkit.bl.InterruptedException e)
      {
         throw CMException.convertToCMException(e);
      }
      
      try
      {
         // Only a session that went through close() can be concluded.
         if (!m_bClosePending)
         {
            throw createCMIllegalOperationException("Session not closing");
         }
         // Delayed reconnect and timeout tasks are cancelled first so they cannot run against the
         // released resources below.
         cancelAllDelayed();
         try
         {
            m_mgr.unregisterSession(this);
         }
         catch (Throwable t)
         {
            if (m_log.isPrintable(60))
            {
               m_log.println(60, "Cannot fully unregister session: " + this.toString(), t);
            }
         }
         closeCMSocketNoException();
         concludeCloseInternalNoRTE();
         
         /* Clear out for garbage collection */
         m_queueSend.close();
         // After this the queues, semaphores and retire map are null. Methods guarded by
         // checkNotClosed() are protected by STATE_CLOSED, which the finally block always sets.
         m_queueSend           = null;
         m_queueEvents.close();
         m_queueEvents         = null;
         m_condPendingBounce.close();
         m_condPendingBounce   = null;
         m_semaSendSpace.close();
         m_semaSendSpace       = null;
         m_semaReceiveSpace.close();
         m_semaReceiveSpace    = null;
         m_mapToRetire   = null;
         m_encrypter.close();
      }
      finally
      {
         // The session ends up CLOSED even if releasing resources failed.
         setState(STATE_CLOSED);
         m_lock.release();
      }
      if (m_log.isPrintable(30))
      {
         m_log.println(30, "Closed " + Platform.toString(this));
      }
   }

   protected void concludeCloseInternalNoRTE()
   {   
      // For children to override
   }
   
   protected final void closeCMSocketNoException()
   {
      if (m_bsock != null)
      {
         m_bsock.close ();
         m_bsock = null;
      }
   }

   /**
    * Sends pending data if the session lock can be obtained.
    * @return PROCESS_BUSY if the session is locked, otherwise PROCESS_SERVICED
    */
   int processSend() throws CMException
   {
      int nResult;
      // A session locked by another thread reports BUSY. checkNotClosed still runs so a closed
      // session throws instead.
      if (!m_lock.tryAcquire())
      {
         checkNotClosed();
         nResult = PROCESS_BUSY;
      }
      else
      {
         try
         {
            checkNotClosed();
            onSend();
         }
         finally
         {
            m_lock.release();
         }
         nResult    = PROCESS_SERVICED;
      }
      return nResult;
   }

   protected CMSessionSendInfo prepareNextSendInfo() throws ClosedInterruptedException
   {
      // Takes a queued message, files it in the retire map under the current seq #, then advances
      // the seq # with 16-bit wraparound (0x7FFF becomes -32768). Callers recover the number just
      // used as getSeqNo()-1.
      final CMSessionSendInfo sent = (CMSessionSendInfo)m_queueSend.tryRemove();
      if (sent != null)
      {
         final short snSN = m_rci.getSeqNo();
         m_mapToRetire.putItem(snSN, sent);
         m_rci.setSeqNo((short)(snSN+1));
      }
      return sent;
   }

   protected void onSend() throws CMException
   {
      switch (m_state)
      {
      case STATE_CONNECTED:
      case STATE_CONNECTED_UNVERIFIED:
         try
         {
            try
            {   	   
               for (;;)
               {
                  final CMSessionSendInfo snd = prepareNextSendInfo();
                  if (snd == null)
                  {
                     break;
                  }
               	// The seq # was already advanced in prepareNextSendInfo, so the number assigned to
               	// snd is one less.
               	sendDataPacket(snd.m_data, snd.m_msgID, (short)(m_rci.getSeqNo()-1));            
               }
               
               // sendDataPacket piggybacks the ack number. An ack-only packet is sent only when no
               // data packet has carried the latest ack.
               if (m_rci.getAckNoLastSent() != m_rci.getAckNo())
               {
                  sendDataAckPacket();
               }
            }
            finally
            {
               enqueueCloseEventIfReadyNoException();
            }
         }
         catch (Throwable t)
         {
            // Any send failure triggers an immediate reconnect attempt. Unacked messages stay in
            // the retire map for resending.
            reconnectIfPossible(RECONNECT_EXECUTE_IMMEDIATE, t);
         }
         break;

      // A disconnected session reconnects right away only if there is something to send or a
      // reconnect is unfinished.
      case STATE_DISCONNECTED:
         if (isPendingSendOrReconnect())
         {
            reconnectIfPossible(RECONNECT_EXECUTE_IMMEDIATE);
         }
         break;

      case STATE_CONNECTING:
      case STATE_RECONNECTING:
         break;

      // Setup, closed and disabled sessions must not reach the send path.
      default:
         throw new CMException("Bad state: " + toStringState(m_state));
      }
   }

/**
 * Used for manual reconnects where it is up to the class to attempt to get a link.    
 */
   protected final void restartSession() throws CMException
   {
      restartSessionPart1();
      restartSessionPart2();
   }

   private void restartSessionPart1() throws CMException
   {
      onReconnectAttempt();
      restartSessionPart1Real();
   }

   private boolean disconnectIfFatal(Throwable t)
   {
      boolean bResult;
      if ((t instanceof CMDisconnectedException) && ((CMDisconnectedException)t).isFatal())
      {
         bResult = true;
      }
      else
      {
         bResult = false;
      }
      if (bResult)
      {
         disconnect(t);
      }
      return bResult;
   }

   private void reconnectIfPossible(int nScheduleType, int nInitialCause, String sDesc)
   {
      reconnectIfPossible(nScheduleType, new CMDisconnectInfo(nInitialCause, sDesc));
   }

/**
 * Disconnects the session if possible.  If the session should be recovered, it is only scheduled to be recovered.
 * @param nScheduleType the type of re-action to take with respect to recovery
 *                RECONNECT_SCHEDULE_IMMEDIATE and RECONNECT_EXECUTE_IMMEDIATE will
 *                schedule/execute the reconnect without consideration to the reconnect delay
 * @param t the exception that was detected.
 */
   private void reconnectIfPossible(int nScheduleType, Throwable t)
   {
      reconnectIfPossible(nScheduleType, new CMDisconnectInfo(t));
   }

   private void reconnectIfPossible(int nScheduleType, CMDisconnectInfo dc)
   {
      // A fatal disconnect bounces everything. A reconnect is still scheduled unless native push
      // is used.
      if (disconnectIfFatal(dc.m_t))
      {
         if (!m_bUseNativePush)
         {
            reconnectIfPossible(nScheduleType);
         }
      }
      else if ((m_state == STATE_CONNECTING) || ((m_bUseNativePush) && !isPendingSend()))
      {
         disconnect(dc);
      }
      else
      {
         if (m_log.isPrintable(50))
         {
            m_log.println(50, "Scheduled recovery (" + toStringScheduleType(nScheduleType) + ") from disconnect! " + Platform.toString(dc));
         }      
         if ((dc.m_t != null) && m_log.isPrintable(30))
         {
            m_log.println(30, "Scheduled recovery (" + toStringScheduleType(nScheduleType) + ") from disconnect due to", dc.m_t);
         }
         // A null disconnect info keeps unacked messages so they can be resent after the
         // reconnect.
         dismissConnection(null);
         reconnectIfPossible(nScheduleType);
      }
   }

   private void reconnectIfPossible(int nScheduleType)
   {
      // Passes true for both immediate types, which is how they skip the idle reconnect delay.
      final int nDelay = m_reconnPolicy.getReconnectDelay((nScheduleType != RECONNECT_SCHEDULE_AFTER_IDLE));
      // The policy returns two sentinel delays: MIN_VALUE means the reconnect timed out, and
      // MIN_VALUE+1 means give up and disconnect.
      if (nDelay == Integer.MIN_VALUE)
      {
         onReconnectTimeout();
      }
      else if (nDelay == (Integer.MIN_VALUE+1))
      {
         disconnect(65638);
      }
      else if (m_rci.m_gsid == INVALID_GSID)
      {
         disconnect(65644);
      }
      else if (isClosed())
      {
         disconnect(65637);
      }
      else
      {
         closeCMSocketNoException();
         if (nScheduleType == RECONNECT_EXECUTE_IMMEDIATE)
         {
            if (m_log.isPrintable(50))
            {
               m_log.println(50, "Recovering (" + toStringScheduleType(nScheduleType) + ") from disconnect!");
            }      
            reconnectNow();
         }
         else
         {
            if (m_log.isPrintable(20))
            {
               m_log.println(20, "Delaying recovery (" + toStringScheduleType(nScheduleType) + " " + nDelay + " ms) from disconnect!");
            }
            m_delayedReconn.schedule(nDelay);
         }
      }
   }

   void reconnectNow()
   {
      int nSection = 0;
      try
      {      
         // Read before part 1, because part 1 records a reconnect attempt in the policy. The
         // timeout is armed only when the policy reported done before this attempt.
         final boolean bFirstReconnect = m_reconnPolicy.isReconnectDone();
         restartSessionPart1();
         nSection++;
         restartSessionPart2();

         if (bFirstReconnect)
         {
            scheduleReconnectTimeout();
         }
      }
      catch (Throwable t)
      {
         if (m_log.isPrintable(60))
         {
            m_log.println(60, "Failed recovery from disconnect! [ERR=" + getBounceCause(t) + "] " + CMFormat.toStringTerse(t));
         }
         if (m_log.isPrintable(30))
         {
            m_log.println(30, "Failed recovery from disconnect due to", t);
         }
         // Only a failure in part 1 leads to another attempt. A failure after part 1 is logged
         // only.
         if (nSection == 0)
         {
            final boolean bFatal = disconnectIfFatal(t);
            // A fatal failure with native push stays disconnected. Otherwise a fatal failure waits
            // the idle delay and a non-fatal one retries immediately.
            if (!bFatal || !m_bUseNativePush)
            {
               reconnectIfPossible(bFatal ? RECONNECT_SCHEDULE_AFTER_IDLE : RECONNECT_SCHEDULE_IMMEDIATE);
            }
         }
      }
   }

   protected void sendDataPacket(ByteArrayIOStream data, int msgID, short snSN)
      throws CMException, EncryptionException
   {
      final DataPacket pkt = createDataPacket(data, msgID, snSN);  
      if (m_log.isPrintable(20))
      {
         m_log.println(20, "<-- Sending SN=" + CMFormat.toStringSeqNo(snSN));
      }
      sendPacket(pkt);
      // The data packet carried the current ack number, so no separate ack is owed for it.
      m_rci.setAckNoLastSent(m_rci.getAckNo());
   }     

   protected DataPacket createDataPacket(ByteArrayIOStream data, int messageID, short snSN)
   {
      return new DataPacket(new ConnectedHeader(5, snSN, m_rci.getAckNo()), messageID, data, m_msgReg, m_rci.m_bSecureStart);
   }

   protected DataPacket createDataPacket(PacketHeader header, EncodableInput dec)
      throws IOException
   {
      return new DataPacket(dec, header, m_msgReg, m_rci.m_bSecureStart, false);
   }

   private void sendDataAckPacket() throws CMException, EncryptionException
   {
      // An ack-only packet carries the next unassigned seq #, not a data seq #.
      sendPacket(new DataAckPacket(new ConnectedHeader(6, m_rci.getSeqNo(), m_rci.getAckNo())));
      m_rci.setAckNoLastSent(m_rci.getAckNo());
   }

   protected final void sendPacket(Packet pkt) throws CMException, EncryptionException
   {
      sendPacket(m_bsock, pkt);
   }
   
   protected long sendPacket(CMChannel sock, Packet pkt) throws CMException, EncryptionException
   {
      if (sock == null)
      {
         throw new CMDisconnectedException("No send resource");
      }
      try
      {
         final boolean bMAC = pkt.hasMAC();
         
         // m_sendPktBuf, m_sendPktEnc and the MAC appender are reused on every call, so calls must
         // not overlap.
         m_sendPktBuf.reset();
         OutputStream stream; 
         if (bMAC)
         {
            // The MAC appender is obtained once from the encrypter and then reused with a new
            // sink.
            if (m_sendPktMacStream == null)
            {
               m_sendPktMacStream = m_encrypter.getMacAppender();
            }
            m_sendPktMacStream.setSink(m_sendPktBuf);
            stream = m_sendPktMacStream;
         }
         else
         {
            stream = m_sendPktBuf;
         }
         byte encType;
         // Type 0 is encrypted only on a secure start. Data packets use the per-message type from
         // the registry. Other packets get type 4 when they carry a MAC, else 0.
         switch (pkt.getPacketHeader().getPacketType())
         {
         case 0:
            encType = m_rci.m_bSecureStart ?  m_encrypter.getPublicEncryptionType() : (byte)0;
            break;
            
         case 5:
            encType = m_msgReg.getEncryptType(((DataPacket)pkt).getMessageID(), m_rci.m_bSecureStart, m_encrypter.getPublicEncryptionType());
            break;
         default:
            encType = pkt.hasMAC() ? (byte)4 : (byte)0;
            break;
         }
         encodePacket(pkt, stream, m_sendPktEnc, encType);
         m_sendPktEnc.seal();
         // Closed before size() is read so the appended MAC counts toward nPacketLen. The log
         // below subtracts it again.
         stream.close ();
         
         final int nPacketLen = m_sendPktBuf.size();
         // Checked before anything reaches the socket, so an oversized packet is never partly
         // written.
         if (nPacketLen > m_nMaxPacketLen)
         {
            throw new CMPacketSizeException(nPacketLen, m_nMaxPacketLen);
         }
         
         final OutputStream sockout = sock.getOutputStream();
         int nLenSize = m_mgr.encodePacketLength(sockout, nPacketLen);
         m_sendPktBuf.writeTo(sockout);
         sockout.flush();
         if (m_log.isPrintable(30))
         {
         	int nMacPacketLen;
         	if (bMAC)
         	{
         		nMacPacketLen = EncryptionManagerConstants.getMacSize(m_encrypter.getMacType());
         	}
         	else
         	{
         		nMacPacketLen = 0;
         	}
            // For example, a 4-byte length prefix and a 100-byte packet with a 20-byte MAC log
            // "104 (4+80+20) bytes".
            final int nBonusPacketLen = nPacketLen - nMacPacketLen;
            m_log.println(30, "<-- Sent " + Platform.toString(pkt) + " " + (nBonusPacketLen + nLenSize + nMacPacketLen) + " (" + nLenSize + "+" + nBonusPacketLen + (bMAC ? "+" + nMacPacketLen : "") + ")" + " bytes");
         }
         // Recorded only after the flush has succeeded.
         m_reconnPolicy.recordSend();
         return (nLenSize + nPacketLen);
      }
      catch (EncryptionException e)
      {
         throw CMException.convertToCMException(e);         
      }
      catch (IOException e)
      {
         throw CMException.convertToCMException(e);
      }
   }
   
   public static void encodePacket(Packet pkt, ILog log, OutputStream stream, EncodableOutput enc, CMCompressor compressor, byte encType, CMEncrypter encrypter)
      throws CMException
   {
      try
      {
         enc.setSink(stream);
         pkt.encode(enc, log, compressor, encType, encrypter);
         enc.seal();   
      }
      catch (IOException e)
      {
         throw CMException.convertToCMException(e);
      }
      catch (EncryptionException e)
      {
         throw CMException.convertToCMException(e);
      }
   }

   protected void encodePacket(Packet pkt, OutputStream stream, EncodableOutput enc, byte encType)
      throws CMException
   {
      encodePacket(pkt, m_log, stream, enc, m_compressor, encType, m_encrypter);
   }
   
   public static EncodableInput getEncodableInput(InputStream bs)
   {
      return new FixedEncodableInput(bs);
   }
   
   public static EncodableInput getEncodableInput(byte[] b)
   {
      return getEncodableInput(new ByteArrayInputStream(b));
   }
   
   private static EncodableInput getEncodableInput()
   {
      return new FixedEncodableInput();
   }
   
   public static EncodableOutput getEncodableOutput()
   {
      return new FixedEncodableOutput();      
   }

   public static EncodableOutput getEncodableOutput(OutputStream bs)
   {
      return new FixedEncodableOutput(bs);      
   }

   public static EncodableInput getMessageEncodableInput(byte nVersion)
   {
      return new VariableEncodableInput(Packet.isEmulateShortBug(nVersion));      
   }
   
   private static EncodableOutput getMessageEncodableOutput(byte nVersion)
   {
      return new VariableEncodableOutput(Packet.isEmulateShortBug(nVersion));      
   }
   
/**
 * Processes a received packet buffer for this session.
 * @param bPreview flag indicating that the buffer starts with a preview header instead of a connected header
 */
   public int processReceive(byte[] buf, final CMChannel bsock, final boolean bPreview) throws CMException, com.telrebex.common.toolkit.bl.InterruptedException
   {
      m_lock.acquire();
      try
      {
         checkNotClosed();
         
         m_recvPktBuf.setBacking(buf);
         m_recvPktEnc.setSource(m_recvPktBuf);
         
         final PacketHeader header;
         if (bPreview)
         {
            header = PreviewHeader.decode  (m_recvPktEnc);
         }
         else
         {
            header = ConnectedHeader.decode(m_recvPktEnc);
         }

         final int process = processReceiveNoException(header, m_recvPktEnc, buf, bsock);
         switch (process)
         {
         case PROCESS_SERVICED:
            if (m_state != STATE_DISCONNECTED)
            {
               break;
            }
            /* fall through */
         case PROCESS_SERVICED_BAD_PACKET:
            break;
            
         default:
            throw new CMException("Bad process: " + process);
         }
         return process;
      }
      catch (IOException e)
      {
         throw CMException.convertToCMException(e);
      }
      catch (RuntimeException e)
      {
         throw CMException.convertToCMException(e);
      }
      finally
      {
         m_lock.release();
      }
   }

   /**
    * Blocks until the session can be locked, then processes the pending received data.
    */
   public final int processPendingReceiveBlocking() throws CMException
   {
      try
      {
         // The lock taken here is released by processPendingReceiveAlreadyLocked in its finally
         // block.
         m_lock.acquire();
      }
      catch (com.telrebex.common.toolkit.bl.InterruptedException e)
      {
         throw CMException.convertToCMException(e);
      }
      return processPendingReceiveAlreadyLocked();
   }

   public int processPendingReceive() throws CMException
   {
      int nResult;
	if (!m_lock.tryAcquire())
	{
	   checkNotClosed();
	   nResult = PROCESS_BUSY;
	}
	else
	{
	   nResult = processPendingReceiveAlreadyLocked();
	}
	return nResult;
   }

   @SuppressWarnings("boxing")
   private int processPendingReceiveAlreadyLocked() throws CMIllegalOperationException
   {
      int nResult;
	try
	{
	   checkNotClosed();
	
	   final CMChannel bsock = m_bsock;
	   if (bsock == null)
	   {
	      if (m_log.isPrintable(10))
	      {
	   	   m_log.println(10, "processPendingReceive no socket");
	      }      
	      nResult = PROCESS_SERVICED;
	   }
	   else
	   {
	      final int receiveResult = bsock.receive();
	      if (m_log.isPrintable(10))
	      {
	   	   m_log.println(10, "processPendingReceive " + receiveResult);
	      }      	   
	      switch (receiveResult)
	      {
	      // -1 means the remote side closed, 0 means no complete packet yet, and any other value
	      // means a packet is ready in getReceived().
	      case -1:
	   	   reconnectIfPossible(isPendingSendOrReconnect() ? RECONNECT_SCHEDULE_IMMEDIATE : RECONNECT_SCHEDULE_AFTER_IDLE, 65636, "Closed by remote side");
	   	   nResult = PROCESS_SERVICED;
			break;
	         
	      case 0:
	         nResult = PROCESS_SERVICED;
	         break;
            
	      default:
	         final byte[] buf = bsock.getReceived();
	         m_recvPktBuf.setBacking(buf);
	         m_recvPktEnc.setSource(m_recvPktBuf);
	         nResult = processReceiveNoException(ConnectedHeader.decode(m_recvPktEnc), m_recvPktEnc, buf, bsock);
	         break;
	      }
	   }
    }
    catch (CMIllegalOperationException e)
    {
   	 throw e;
    }
    catch (Throwable t)         // Handle disconnects and unexpected exceptions
    {
   	 reconnectIfPossible(isPendingSendOrReconnect() ? RECONNECT_SCHEDULE_IMMEDIATE : RECONNECT_SCHEDULE_AFTER_IDLE, t);
	   nResult = PROCESS_SERVICED;
	}
	finally
	{
	   m_lock.release();
    }
    return nResult;
   }

   private int processReceiveNoException(PacketHeader pkthdr, EncodableInput dec, byte[] buf, CMChannel bsock)
   {
      int nResult;
      try
      {
         m_reconnPolicy.recordReceive();
         if (m_log.isPrintable(10))
         {
            m_log.println(10, "--> Recv hdr " + Platform.toString(pkthdr));
         }          
         Packet pkt = onReceiveCreatePacket(pkthdr, dec, bsock != null);
         
/* Process the packet */
         if (pkt == null)
         {
            nResult = PROCESS_SERVICED_BAD_PACKET;
         }
         else
         {
            /* Packet length; the 4-byte length prefix is added when received on a channel */
            int length = buf.length;
            
            logPacketReceive(m_log, pkthdr, pkt, length, m_reconnPolicy);
            
            if (bsock != null)
            {
               // Only packets read off a channel count their 4-byte length prefix toward received
               // bytes.
               length += 4;
               onReceiveBytes(length);
            }
            
            final boolean bsockHasMac = pkt.hasMAC();
            // The MAC is checked over the whole raw buffer. A packet with a bad MAC is dropped
            // without disconnecting.
            if (!bsockHasMac || m_encrypter.checkMac(buf))
            {
               onReceiveProcessPacket(pkthdr, pkt, bsock);
               nResult = PROCESS_SERVICED;
            }
            else
            {
               if (m_log.isPrintable(60))
               {
                  m_log.println(60, "Dropped " + Platform.toString(pkthdr) + " received from " + Platform.toString(bsock) + " due to bad MAC");
               }
               nResult = PROCESS_SERVICED_BAD_PACKET;
            }
         }
      }
      catch (Throwable t)         // Handle disconnects and unexpected exceptions
      {
         // Any failure while building or handling the packet, including assertState in the wrong
         // state, disconnects and bounces pending messages.
         disconnect(t);
         nResult = PROCESS_SERVICED_BAD_PACKET;
      }
      return nResult;
   }

    public static void logPacketReceive(ILog log, PacketHeader pkthdr, Packet pkt, int length, CMReconnectPolicy reconnPolicy)
    {
        if (log.isPrintable(30))
        {
            // The 4-byte prefix is always added for the log. For example, a 96-byte buffer logs
            // "100 (4+96) bytes".
            length += 4;  /* Account for the 4-byte length prefix */
            log.println(30, "--> Recv " + (reconnPolicy != null ? reconnPolicy.toStringTerse() : "[rtt=?/?]") + ' '
                                     + (pkt != null ? pkt.toString() : pkthdr.toString()) + ' '
                                     + length + " (" + 4 + '+' + (length-4) + ')' + " bytes");
        }
    }

    protected void onReceiveBytes(long nBytes)
    {
    }
    
/**
 * Called to initiate the processing of a packet.  If the packet type is handled, a Packet object corresponding to the
 * packet header & data is returned.  Otherwise null is returned.
 *
 * Child sessions will want to handle only their expected packet types.  All other packets
 * should be forwarded to this class.
 */
   protected Packet onReceiveCreatePacket(PacketHeader pkthdr, EncodableInput dec, boolean bsockNotNull)
      throws IOException, EncryptionException
   {
      Packet out;
      final int nType = pkthdr.getPacketType();
      switch (nType)
      {
      case 5:
         // Data and ack packets are accepted only in a connected state. Otherwise assertState
         // throws and the caller disconnects.
         assertState(STATE_CONNECTED|STATE_CONNECTED_UNVERIFIED, pkthdr);
         out = createDataPacket(pkthdr, dec);
         break;

      case 6:
         assertState(STATE_CONNECTED|STATE_CONNECTED_UNVERIFIED, pkthdr);
         out = new DataAckPacket(pkthdr);
         break;
         
      default:
         if (m_log.isPrintable(60))
         {
            m_log.println(60, "Dropped unexpected pkt: " + nType);
         }
         out = null;
         break;
      }
      return out;
   }

/**
 * Called after successfully creating a packet to process it.
 */
   protected void onReceiveProcessPacket(PacketHeader pkthdr, Packet pkt, CMChannel bsock)
      throws CMException, EncryptionException
   {
      switch (pkthdr.getPacketType())
      {
      case 5:
    	   processReceiveData((DataPacket)pkt);
         break;
         
      case 6:
    	   processReceiveDataAckNoException(pkthdr.getAckNo());
         break;

      default:  // There will be customized packet types not handled by this class.
         break;
      }
   }
   
/**
 * Throws an exception if the current state is not part of the given state mask.
 */
   protected final void assertState(int nStateMask, PacketHeader pkthdr) throws CMException
   {
      if ((m_state & nStateMask) == 0)
      {
         throw new CMException("Unexpected pkt: " + toStringState(m_state) + "," + Platform.toString(pkthdr));
      }
   }   

/**
 * Returns the new state upon a disconnect
 */
   private int getStateUponDisconnect(int nState)
   {
      switch (nState)
      {
      case STATE_CONNECTED_UNVERIFIED:
      case STATE_CONNECTED:
      case STATE_RECONNECTING:
      case STATE_NEED_RECONNECT:
         nState = STATE_DISCONNECTED;
         break;

      case STATE_CONNECTING:
         nState = STATE_NEED_SETUP;
         break;
         
      default:
      }
      return nState;
   }

   static int getBounceCause(Throwable t)
   {
      // Exceptions not matched below get the same cause as a remote close.
      int nCause = 65636;
      if (t instanceof CMDisconnectedException)
      {
         nCause = ((CMDisconnectedException)t).getType();
      }
      else if (t instanceof CMPacketSizeException)
      {
         nCause = 65645;
      }
      else if (t instanceof CMPacketVersionException)
      {
         nCause = 65642;
      }
      else if (t instanceof EncryptionException)
      {
         nCause = 65647;
      }
      return nCause;
   }

    void disconnect(int nCause)
    {
        disconnect(new CMDisconnectInfo(nCause));
    }
    
/**
 * Disconnects this session because of the exception t and bounces all pending sent messages
 */
   protected final void disconnect(Throwable t)
   {
      disconnect(new CMDisconnectInfo(t));   
   }

    private void disconnect(CMDisconnectInfo dc)
    {
        if (m_log.isPrintable(50))
        {
            m_log.println(50, "Disconnected! " + Platform.toString(dc));
        }
        if ((dc.m_t != null) && m_log.isPrintable(30))
        {
            m_log.println(30, "Disconnected due to", dc.m_t);
        }
        cancelAllDelayed();
        dismissConnection(dc);
    }

    private void cancelAllDelayed()
    {
        m_delayedReconn.cancel();
        m_delayedTimeout.cancel();
    }
    
    private void dismissConnection(CMDisconnectInfo dc)
    {
        // Connected and reconnecting states drop to DISCONNECTED and CONNECTING falls back to
        // NEED_SETUP. With disconnect info the reconnect is ended and all messages are bounced
        // with its cause.
        setState(getStateUponDisconnect(m_state));
        closeCMSocketNoException();
        if (dc != null)
        {
            onReconnectDone(false);
            bounceAllMessagesNoException(dc.m_nBounceCause);
        }
        enqueueCloseEventIfReadyNoException();
    }

   /**
    * The CLOSE event goes out once only, after beginClose has finished, when nothing is queued or
    * awaiting an ack and the peer has been sent our latest ack number. Every path that drains
    * sends or acks calls this so the close can complete.
    */
   private void enqueueCloseEventIfReadyNoException()
   {
      try
      {
         if (!m_bEnqueuedClose && m_bBeginCloseDone && !isPendingSend() && (m_rci.getAckNoLastSent() == m_rci.getAckNo()))
         {
            enqueueEvent(new CMSessionCloseEvent(this));
            m_bEnqueuedClose = true;
         }
      }
      catch (Throwable t)
      {
         if (m_log.isPrintable(70))
         {
            m_log.println(70, "Cannot enqueue close");
         }
      }
   }
   
/**
 * Compares the sequence numbers and returns the difference.
 *
 * @return negative value if a is before b, 0 if equal, or positive value if a is after b.
 */
   protected static final short cmpSeqNo(short a, short b)
   {
      // Sequence numbers are 16-bit and wrap, so order comes from the signed 16-bit difference.
      // For example, a = (short)0x8000 (-32768) and b = 32767 give (short)1, so a is after b. This
      // holds only while the two are within 32767 of each other.
      return (short)(a-b);
   }

/**
 * Replaces the existing socket that will be used to send out data.  The previous socket is closed.
*/
   protected void replaceCMSocket(CMChannel newsock)
   {
      if (m_bsock != null)
      {
         if (m_log.isPrintable(30))
         {
            m_log.println(30, "Releasing stale connection: " + Platform.toString(m_bsock));
         }
         closeCMSocketNoException();
      }
      m_bsock = newsock;
   }

/**
 * Handles an incoming DATA packet.
 * <p>
 * The data, although not decrypted and uncompressed yet, is passed to the session queue
 * to be later returned by receive().
 *
 * @throws CMException if there is no receive space left or the event cannot be enqueued.
 */
   protected void processReceiveData(DataPacket pkt) throws CMException
   {
      final PacketHeader pkthdr = pkt.getPacketHeader();
      // Every data packet also carries the peer's ack, so sent messages are retired before the
      // payload is handled.
      processReceiveDataAckNoException(pkthdr.getAckNo());

	   // Reserves one receive slot per queued decrypt event. receive() releases it when the event
	   // is consumed, even if decryption fails.
	   if (!m_semaReceiveSpace.tryAcquire())
      {
         throw new CMException("Receive overflow; " + Platform.toString(this));
      }

      enqueueEvent(new CMSessionDecryptEvent(pkt.getMessageID(), pkt.getIncomingData()));
      commitNonce();

      final short snSeqNo = pkthdr.getSeqNo();
      // The ack number only moves forward. For example, with ackNo 10, an incoming seq 12 sets it
      // to 13, while an old or duplicate seq 9 leaves it at 10.
      if (cmpSeqNo(m_rci.getAckNo(), snSeqNo) <= 0)
      {
         m_rci.setAckNo((short)(snSeqNo + 1));
      }

      // Wakes the send side so the advanced ack number gets sent.
      m_mgr.enqueueReadyToSend(this);
   }

   protected void commitNonce()
   {
   }
   
   private void processReceiveDataAckNoException(short snAck)
   {
      m_retConfirmer.retireSentNoException(snAck);
      enqueueCloseEventIfReadyNoException();
   }

   protected void enqueueEvent(CMSessionEvent e) throws CMException
   {
      try
      {
         // Once a close is pending, message events are dropped with a log line, but control events
         // such as begin-close and close are still queued.
         if (isClosed() && (e instanceof CMSessionMessageEvent))
         {
            if (m_log.isPrintable(60))
            {
               final CMSessionMessageEvent me = (CMSessionMessageEvent)e;
               m_log.println(60, "Dropped [by closed session] unhandled message (" + me.getMessageID() + ") during dispatch " + CMSessionEvent.toStringType(me.getType()));
            }
         }
         else
         {
            if (!m_queueEvents.tryAdd(e))
            {
               // An event that never reaches the queue will never pass through receive(), so its
               // send permit is returned here instead.
               switch (e.getType())
               {
               case 2:
               case 3:      
                  m_semaSendSpace.release();
                  break;
               }
               throw new CMException("Event overflow; " + Platform.toString(e) + "," + Platform.toString(this));
            }
            if (m_log.isPrintable(10))
            {
               m_log.println(10, "++ event " + Platform.toString(e));
            }      
            m_mgr.enqueueDispatch(this);
         }
      }
      catch (com.telrebex.common.toolkit.bl.InterruptedException ie)
      {
         throw CMException.convertToCMException(ie);
      }
   }


/**
 * Retires all sent messages with the given bounce cause and bounces all messages still waiting
 * in the send queue.  New sends are blocked while bouncing.
*/
   private void bounceAllMessagesNoException(final int nBounceCause)
   {
      // While this condition is true, send() blocks at waitUntil(false), so no new message can
      // slip into m_queueSend while it is being drained. The finally block clears it even on
      // failure so senders never stay blocked.
      m_condPendingBounce.setCondition(true);
      try
      {
         CMSessionBounceRetirer br = (CMSessionBounceRetirer)m_mapBouncers.getItem(nBounceCause);
         if (br == null)
         {
            br = new CMSessionBounceRetirer(this, nBounceCause);
            m_mapBouncers.putItem(nBounceCause, br);
         }
         // Retires every sequence number assigned so far, i.e. up to but excluding the next one.
         // Bouncers are cached per cause in m_mapBouncers, so repeated bounces with the same cause
         // reuse one retirer.
         br.retireSentNoException(m_rci.getSeqNo());

         // After retiring up to the current seq #, the retire map must be empty. Leftover entries
         // are logged and dropped so isPendingSend() cannot stay true forever.
         if (!m_mapToRetire.isEmpty())
         {
            if (m_log.isPrintable(60))
            {
               m_log.println(60, "Repairing inconsistent retire map; " + m_mapToRetire.size() + " " + Platform.toString(m_mapToRetire));
            }
            m_mapToRetire.clear();
         }

         // Drains unsent messages as well. A failure on one message is logged and the loop goes
         // on, so one bad bounce does not strand the rest.
         while (true)
         {
            final CMSessionSendInfo sent = (CMSessionSendInfo)m_queueSend.tryRemove();
            if (sent == null)
            {
               break;
            }
            try
            {
               bounceMessage(sent, nBounceCause);
            }
            catch (Throwable t)
            {
               if (m_log.isPrintable(60))
               {
                  m_log.println(60, "Lost bounce! " + CMFormat.toStringTerse(t));
               }
               if (m_log.isPrintable(30))
               {
                  m_log.println(30, "!-x Lost bounce SN=" + CMFormat.toStringSeqNo(m_rci.getSeqNoUnacked()), t);
               }
            }
         }
      }
      catch (Throwable t)
      {
         if (m_log.isPrintable(60))
         {
            m_log.println(60, "Cannot bounce messages", t);
         }
      }
      finally
      {
         m_condPendingBounce.setCondition(false);
      }
   }

/**
 * Resends the sent messages from the first unacknowledged seq # up to (excluding) snEnd.
 */
   protected final void resendSent(final short snEnd) throws CMException, EncryptionException
   {
      short snSN = m_rci.getSeqNoUnacked();
      if (m_log.isPrintable(20) && (cmpSeqNo(snSN, snEnd) < 0))
      {
         m_log.println(20, "<-- Resend SN=" + toStringSeqNoRange(snSN, snEnd));
      }
      // Resends [unacked, snEnd). For example, unacked 5 and snEnd 8 resend 5, 6 and 7. A missing
      // entry is skipped with a log line, and the seq # itself is not changed.
      for (short nOffset = 0; cmpSeqNo(snSN, snEnd) < 0; snSN++)
      {
         final CMSessionSendInfo nextDataToResend = (CMSessionSendInfo)m_mapToRetire.getItem(snSN);
         if (nextDataToResend == null)
         {
            if (m_log.isPrintable(70))
            {
               m_log.println(70, "!-- Lost missing resend SN=" + CMFormat.toStringSeqNo(snSN) + " (+" + nOffset + ")");
            }
         }
         else
         {
            final int nMsgID = nextDataToResend.m_msgID;
            sendDataPacket(nextDataToResend.m_data, nMsgID, snSN);
         }
         nOffset++;
      }
      // Messages still queued after the resend get a new send pass.
      if (isPendingSend())
      {
         m_mgr.enqueueReadyToSend(this);
      }
   }

/**
 * Enqueues a bounce event for this message unless its send mode defers or drops unsendable data.
 *
 * @throws CMException if the bounce event cannot be enqueued.
 */
   void bounceMessage(CMSessionSendInfo sent, int nBounceCause) throws CMException
   {
      final int nFlags = sent.m_mode.getUnsendableFlags();
      // Flags 1 and 2 are only logged, so the message is neither queued nor bounced. Flag 4 drops
      // it silently. Any other flag yields a bounce event.
      switch (nFlags)
      {
      case 1:
      case 2:
         if (m_log.isPrintable(60))
         {
            m_log.println(60, "Auto-queued data not implemented; " + sent.m_msgID);
         }
         break;

      case 4:
         if (m_log.isPrintable(30))
         {
            m_log.println(30, "Dropped unsendable data; " + sent.m_msgID);
         }
         break;

      default:
         enqueueEvent(new CMSessionBounceEvent(this, sent, nBounceCause));
         break;
      }
   }

   protected void checkUsable() throws CMIllegalOperationException
   {
      if (!isUsable())
      {
         throw createCMIllegalOperationException("Session not active");
      }
   }
   
   protected void checkNotClosed() throws CMIllegalOperationException
   {
      if (m_state == STATE_CLOSED)
      {
         throw createCMIllegalOperationException("Session closed");
      }
   }

   protected final boolean hasValidRoute(StartHeader1 s1h)
   {
      final NodeAddress local   = m_rci.m_link.getLocalNodeAddress();
      final NodeAddress remote  = m_rci.m_link.getRemoteNodeAddress();
   
      // The start header's destination must be our local node and its source our remote node.
      return (local.equals(s1h.getDestinationAddress()) && remote.equals(s1h.getSourceAddress()));
   }   

   
	protected final boolean hasValidRoute(GSIDHeader cmh)
	{
	   return (m_rci.m_gsid == cmh.getGSID());
	}

	public static boolean isConsumedResult(int nResult)
	{
	   // BUSY and SLEEP mean the work was not taken and must be offered again.
	   return (nResult != PROCESS_BUSY) && (nResult != PROCESS_SLEEP);
	}
	
   protected CMIllegalOperationException createCMIllegalOperationException(String sMessage)
   {
      return new CMIllegalOperationException("[" + m_nLocalID + "/" + toStringState(m_state) + ((m_bClosePending ? "*" : "") + (m_bEnqueuedClose ? "$" : "")) + "] " + sMessage);
   }

   
   protected final boolean isPendingSend()
   {
      return (!m_queueSend.isEmpty() || !m_mapToRetire.isEmpty());
   }
   
   private final boolean isPendingSendOrReconnect()
   {
      return isPendingSend() || !m_reconnPolicy.isReconnectDone();
   }
   
   public static boolean isUseNativePush(int nIdleReconnectDelay)
   {
      return (nIdleReconnectDelay < 0);
   }

   protected final void onReconnectAttempt()
   {
      m_reconnPolicy.recordReconnectAttempt();
   }
   
   protected final void onReconnectDone(boolean bAssignedReroute)
   {
      m_delayedTimeout.cancel();
      m_reconnPolicy.recordReconnectDone(bAssignedReroute);
   }

   void onReconnectTimeout()
   {
      disconnect(65646);
      if (!m_bUseNativePush)
      {
         // Without native push, a timed-out reconnect is retried after the idle delay.
         m_delayedReconn.schedule(m_nIdleReconnectDelay);
      }
   }
   
   protected final void scheduleReconnectTimeout()
   {
      // Cancels any scheduled reconnect so only the timeout task is pending.
      m_delayedReconn.cancel();
      m_delayedTimeout.schedule(m_reconnPolicy.getReconnectTimeout());
   }
   
/**
 * Post-processes a decrypted and uncompressed received stream.
 */
   protected abstract InputStream postProcessDecryptStream(InputStream stream) throws IOException;
   
   protected abstract void restartSessionPart1Real() throws CMException;
   protected abstract void restartSessionPart2 () throws CMException;
}
