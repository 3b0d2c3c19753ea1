package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.sync.ChangeSet;
import com.telrebex.common.toolkit.bl.sync.Location;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The one message of the sync protocol; its sync message ID tells the step:
 * <ul>
 * <li>0-3 and 12: start a full data recovery, a sync, an upload, a download or a block full data
 * recovery (client to server). A start that sends changes carries their first batch.</li>
 * <li>REQ_SUBMIT: a batch of changes to apply, either way.</li>
 * <li>RESP_COMMIT: the answer after the receiver applied and committed a batch: per-change errors,
 * the ID map, changes the sender no longer needs to send, locations it should send, and updates.</li>
 * <li>SYNC_COMPLETE: the server ends the operation and gives the new last sync date.</li>
 * <li>SYNC_ERROR: the operation fails on the sending side with the given error.</li>
 * <li>TIMEOUT: the server sets the time it and the client wait for each other.</li>
 * </ul>
 * Batches are numbered (current segment of total); the final flag marks the last batch of a
 * direction and is echoed by its RESP_COMMIT.
 */
public class SyncMessage extends Message
{
   public static final int MSG_ID = 1601;

   public static final int START_FDR = 0;
   public static final int START_SYNC = 1;
   public static final int START_UPLOAD = 2;
   public static final int START_DOWNLOAD = 3;
   public static final int REQ_SUBMIT = 4;
   public static final int RESP_COMMIT = 5;
   public static final int SYNC_COMPLETE = 6;
   public static final int SYNC_ERROR = 7;
   public static final int TIMEOUT = 10;
   public static final int START_BLOCK_FDR = 12;

   private int m_messageID;
   private ConversationID m_convID;
   private SyncContext m_context;
   private SyncOptions m_options;
   private long m_lastSyncDate;
   private int m_maxChangeCount;
   private int m_encodingType;
   private boolean m_sameLocalRemoteLocations;
   private int m_timeout;
   private int m_timeoutClient;
   private boolean m_isFinalChange;
   private int m_currentSegment;
   private int m_totalSegments = -1;
   private ChangeSet m_changes;
   private SequenceMap m_sequenceMap;
   private SyncError[] m_errors;
   private SyncError m_error;
   private int[] m_expiredChanges;
   private Location[] m_requestedLocations;

   /**
    * The prototype received messages are decoded into.
    */
   public SyncMessage()
   {
      this( -1, null );
   }

   public SyncMessage( int messageID, ConversationID convID )
   {
      m_messageID = messageID;
      m_convID = convID;
   }

   public int getID()
   {
      return MSG_ID;
   }

   public int getMessageID()
   {
      return m_messageID;
   }

   public ConversationID getConversationID()
   {
      return m_convID;
   }

   public void setSyncContext( SyncContext context )
   {
      m_context = context;
   }

   public void setSyncOptions( SyncOptions options )
   {
      m_options = options;
   }

   public long getLastSyncDate()
   {
      return m_lastSyncDate;
   }

   public void setLastSyncDate( long lastSyncDate )
   {
      m_lastSyncDate = lastSyncDate;
   }

   /**
    * The most changes the sender wants per batch it receives.
    */
   public void setMaxChangeCount( int maxChangeCount )
   {
      m_maxChangeCount = maxChangeCount;
   }

   public void setEncodingType( int encodingType )
   {
      m_encodingType = encodingType;
   }

   /**
    * True when both sides name elements by the same (permanent) IDs.
    */
   public void setSameLocalRemoteLocations( boolean same )
   {
      m_sameLocalRemoteLocations = same;
   }

   /**
    * In seconds: how long the server waits for the client, or (in a start message) how long the
    * client waits for the server.
    */
   public int getTimeout()
   {
      return m_timeout;
   }

   public void setTimeout( int timeout )
   {
      m_timeout = timeout;
   }

   /**
    * In seconds: how long the client is to wait for a report from the server.
    */
   public int getTimeoutClient()
   {
      return m_timeoutClient;
   }

   public boolean isFinalChange()
   {
      return m_isFinalChange;
   }

   public void setFinalChange( boolean isFinalChange )
   {
      m_isFinalChange = isFinalChange;
   }

   public int getCurrentSegment()
   {
      return m_currentSegment;
   }

   /**
    * -1 while not known.
    */
   public int getTotalSegments()
   {
      return m_totalSegments;
   }

   public void setSegment( int current, int total )
   {
      m_currentSegment = current;
      m_totalSegments = total;
   }

   public ChangeSet getChanges()
   {
      return m_changes;
   }

   public void setChanges( ChangeSet changes )
   {
      m_changes = changes;
   }

   public SequenceMap getSequenceMap()
   {
      return m_sequenceMap;
   }

   public void setSequenceMap( SequenceMap sequenceMap )
   {
      m_sequenceMap = sequenceMap;
   }

   /**
    * The per-change errors of a RESP_COMMIT.
    */
   public SyncError[] getSyncErrors()
   {
      return m_errors;
   }

   public void setSyncErrors( SyncError[] errors )
   {
      m_errors = errors;
   }

   /**
    * The error of a SYNC_ERROR message.
    */
   public SyncError getSyncError()
   {
      return m_error;
   }

   public void setSyncError( SyncError error )
   {
      m_error = error;
   }

   /**
    * The instance numbers of sent changes the receiver no longer wants.
    */
   public int[] getExpiredChanges()
   {
      return m_expiredChanges;
   }

   /**
    * Locations whose pending changes the receiver asks for in the next batch.
    */
   public Location[] getRequestedLocations()
   {
      return m_requestedLocations;
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      super.encode( output );
      output.encodeInt( m_messageID );
      output.encodeBoolean( m_convID != null );
      if ( m_convID != null )
      {
         m_convID.encode( output );
      }
      output.encodeBoolean( m_context != null );
      if ( m_context != null )
      {
         m_context.encode( output );
      }
      output.encodeBoolean( m_options != null );
      if ( m_options != null )
      {
         m_options.encode( output );
      }
      output.encodeLong( m_lastSyncDate );
      output.encodeInt( m_maxChangeCount );
      output.encodeInt( m_encodingType );
      output.encodeBoolean( m_sameLocalRemoteLocations );
      output.encodeInt( m_timeout );
      output.encodeInt( m_timeoutClient );
      output.encodeBoolean( m_isFinalChange );
      output.encodeInt( m_currentSegment );
      output.encodeInt( m_totalSegments );
      output.encodeBoolean( m_changes != null );
      if ( m_changes != null )
      {
         ChangeSetImpl.encode( m_changes, output );
      }
      output.encodeBoolean( m_sequenceMap != null );
      if ( m_sequenceMap != null )
      {
         m_sequenceMap.encode( output );
      }
      output.encodeInt( m_errors == null ? -1 : m_errors.length );
      for ( int i = 0; m_errors != null && i < m_errors.length; i++ )
      {
         m_errors[ i ].encode( output );
      }
      output.encodeBoolean( m_error != null );
      if ( m_error != null )
      {
         m_error.encode( output );
      }
      output.encodeInt( m_expiredChanges == null ? -1 : m_expiredChanges.length );
      for ( int i = 0; m_expiredChanges != null && i < m_expiredChanges.length; i++ )
      {
         output.encodeInt( m_expiredChanges[ i ] );
      }
      output.encodeInt( m_requestedLocations == null ? -1 : m_requestedLocations.length );
      for ( int i = 0; m_requestedLocations != null && i < m_requestedLocations.length; i++ )
      {
         m_requestedLocations[ i ].encode( output );
      }
   }

   public void decode( EncodableInput input ) throws IOException
   {
      super.decode( input );
      m_messageID = input.decodeInt();
      m_convID = input.decodeBoolean() ? new ConversationID( input ) : null;
      m_context = input.decodeBoolean() ? new SyncContext( input ) : null;
      m_options = input.decodeBoolean() ? new SyncOptions( input ) : null;
      m_lastSyncDate = input.decodeLong();
      m_maxChangeCount = input.decodeInt();
      m_encodingType = input.decodeInt();
      m_sameLocalRemoteLocations = input.decodeBoolean();
      m_timeout = input.decodeInt();
      m_timeoutClient = input.decodeInt();
      m_isFinalChange = input.decodeBoolean();
      m_currentSegment = input.decodeInt();
      m_totalSegments = input.decodeInt();
      m_changes = input.decodeBoolean() ? ChangeSetImpl.decode( input ) : null;
      m_sequenceMap = input.decodeBoolean() ? new SequenceMap( input ) : null;
      int count = input.decodeInt();
      m_errors = count < 0 ? null : new SyncError[ count ];
      for ( int i = 0; i < count; i++ )
      {
         m_errors[ i ] = new SyncError( input );
      }
      m_error = input.decodeBoolean() ? new SyncError( input ) : null;
      count = input.decodeInt();
      m_expiredChanges = count < 0 ? null : new int[ count ];
      for ( int i = 0; i < count; i++ )
      {
         m_expiredChanges[ i ] = input.decodeInt();
      }
      count = input.decodeInt();
      m_requestedLocations = count < 0 ? null : new Location[ count ];
      for ( int i = 0; i < count; i++ )
      {
         m_requestedLocations[ i ] = new Location( input );
      }
   }

   public void resetThisMessage()
   {
      m_messageID = -1;
      m_convID = null;
      m_context = null;
      m_options = null;
      m_lastSyncDate = 0L;
      m_maxChangeCount = 0;
      m_encodingType = 0;
      m_sameLocalRemoteLocations = false;
      m_timeout = 0;
      m_timeoutClient = 0;
      m_isFinalChange = false;
      m_currentSegment = 0;
      m_totalSegments = -1;
      m_changes = null;
      m_sequenceMap = null;
      m_errors = null;
      m_error = null;
      m_expiredChanges = null;
      m_requestedLocations = null;
   }

   public static String toStringMessageID( int messageID )
   {
      switch ( messageID )
      {
      case START_FDR:
         return "START_FDR";
      case START_SYNC:
         return "START_SYNC";
      case START_UPLOAD:
         return "START_UPLOAD";
      case START_DOWNLOAD:
         return "START_DOWNLOAD";
      case REQ_SUBMIT:
         return "REQ_SUBMIT";
      case RESP_COMMIT:
         return "RESP_COMMIT";
      case SYNC_COMPLETE:
         return "SYNC_COMPLETE";
      case SYNC_ERROR:
         return "SYNC_ERROR";
      case TIMEOUT:
         return "TIMEOUT";
      case START_BLOCK_FDR:
         return "START_BLOCK_FDR";
      default:
         return Integer.toString( messageID );
      }
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer( "SyncMessage[" );
      buffer.append( toStringMessageID( m_messageID ) ).append( ", conv=" ).append( m_convID );
      buffer.append( ", segment=" ).append( m_currentSegment ).append( '/' ).append( m_totalSegments );
      if ( m_isFinalChange )
      {
         buffer.append( ", final" );
      }
      if ( m_changes != null )
      {
         buffer.append( ", changes=" ).append( m_changes.size() );
      }
      if ( m_error != null )
      {
         buffer.append( ", error=" ).append( m_error );
      }
      return buffer.append( ']' ).toString();
   }
}
