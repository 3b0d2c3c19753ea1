package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.sync.SyncException;

/**
 * The link from a sync engine to its peer. A subclass sends messages its own way and hands back
 * what arrives, bounces or is delivered; those calls reach the engine the connection serves.
 */
public abstract class PeerConnection
{
   protected final SyncLog m_log;
   private SyncEngine m_engine;

   protected PeerConnection( SyncLog log )
   {
      m_log = log;
   }

   final synchronized void setEngine( SyncEngine engine )
   {
      m_engine = engine;
   }

   private synchronized SyncEngine getEngine()
   {
      return m_engine;
   }

   protected abstract void sendMessage( SyncMessage msg ) throws SyncException;

   /**
    * Ends the connection; later messages are not handed to the engine.
    */
   protected void close() throws SyncException
   {
      setEngine( null );
   }

   protected final void handleReceivedMessage( SyncMessage msg )
   {
      SyncEngine engine = getEngine();
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "received: " + msg );
      }
      if ( engine != null )
      {
         engine.peerReceived( msg );
      }
   }

   protected final void handleBouncedMessage( SyncMessage msg, int reason )
   {
      SyncEngine engine = getEngine();
      if ( m_log.isPrintable( 50 ) )
      {
         m_log.println( 50, "bounced (" + reason + "): " + msg );
      }
      if ( engine != null )
      {
         engine.peerBounced( msg, reason );
      }
   }

   protected final void handleConfirmedMessage( SyncMessage msg )
   {
      SyncEngine engine = getEngine();
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "delivered: " + msg );
      }
      if ( engine != null )
      {
         engine.peerConfirmed( msg );
      }
   }

   /**
    * The peer cannot be reached any more; a running operation fails.
    */
   protected final void abortRunningEngine()
   {
      SyncEngine engine = getEngine();
      if ( engine != null )
      {
         engine.peerLost();
      }
   }

   protected final void logSend( SyncMessage msg )
   {
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "send: " + msg );
      }
   }
}
