package com.telrebex.client.core.services.sync;

import com.telrebex.common.core.bl.ArrayImpl;

/**
 * The sync requests of all sync services over one message service, run one at a time in the order
 * they were made. When a request becomes current its service is told to start it; the service
 * ends it with stopCurrent, and the next one becomes current.
 */
public final class ClientSyncQueue
{
   private final ArrayImpl m_pending = new ArrayImpl();
   private ClientSyncRequest m_current;

   public ClientSyncQueue()
   {
   }

   void addRequest( ClientSyncRequest request )
   {
      ClientSyncRequest started;
      synchronized ( this )
      {
         m_pending.add( request );
         started = m_current == null ? next() : null;
      }
      if ( started != null )
      {
         started.m_service.startCurrent();
      }
   }

   /**
    * The current request if it is the service's, else null.
    */
   synchronized ClientSyncRequest getCurrent( ClientSyncServiceImpl service )
   {
      return m_current != null && m_current.m_service == service ? m_current : null;
   }

   /**
    * Ends the service's current request and starts the next one.
    */
   void stopCurrent( ClientSyncServiceImpl service )
   {
      ClientSyncRequest started;
      synchronized ( this )
      {
         if ( m_current == null || m_current.m_service != service )
         {
            return;
         }
         m_current = null;
         started = next();
      }
      if ( started != null )
      {
         started.m_service.startCurrent();
      }
   }

   /**
    * Drops the service's requests that have not started.
    */
   synchronized void removeRequests( ClientSyncServiceImpl service )
   {
      for ( int i = m_pending.size() - 1; i >= 0; i-- )
      {
         if ( ( ( ClientSyncRequest ) m_pending.getElement( i ) ).m_service == service )
         {
            m_pending.remove( i );
         }
      }
   }

   private ClientSyncRequest next()
   {
      m_current = m_pending.size() == 0 ? null : ( ClientSyncRequest ) m_pending.remove( 0 );
      return m_current;
   }
}
