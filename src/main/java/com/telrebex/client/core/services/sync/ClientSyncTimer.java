/*
 * Wraps another ITimer, writing a level-20 log line before each schedule call and then passing the
 * call through unchanged.
 */
package com.telrebex.client.core.services.sync;

import com.telrebex.common.core.bl.sync.SyncLog;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.ITimer;

/**
 * The timer a client sync engine waits for its peer with: the client's timer, with each
 * scheduling and cancel logged.
 */
final class ClientSyncTimer implements ITimer
{
   private final SyncLog m_log;
   private final ITimer m_timer;

   ClientSyncTimer( SyncLog log, ITimer timer )
   {
      m_log = log;
      m_timer = timer;
   }

   public void schedule( long id, IRunnable target, int millis )
   {
      // The message is built only when level 20 is printable, so the string concatenation is
      // skipped otherwise.
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "timer " + id + " in " + millis + " ms" );
      }
      m_timer.schedule( id, target, millis );
   }

   public void schedule( long id, IRunnable target, int millis, int repeatDelay )
   {
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "timer " + id + " in " + millis + " ms, every " + repeatDelay + " ms" );
      }
      m_timer.schedule( id, target, millis, repeatDelay );
   }

   /**
    * Unlike the two schedule methods, cancel writes no log line.
    */
   public void cancel( long id )
   {
      m_timer.cancel( id );
   }
}
