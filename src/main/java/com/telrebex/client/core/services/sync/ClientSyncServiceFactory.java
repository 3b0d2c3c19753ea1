package com.telrebex.client.core.services.sync;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.toolkit.bl.sync.ClientSyncServiceFailedToCreateException;
import com.telrebex.clientvdsc.core.bl.ConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncException;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * Caches one ClientSyncServiceImpl per message-service and sync-document key, and stops them all
 * when it stops.
 */
public final class ClientSyncServiceFactory extends AbstractService implements ServiceFactory
{
   private final ClientImpl m_client;
   private final IHashtable m_services;


   public ClientSyncServiceFactory(ClientImpl client)
   {
      super("Sync Service Factory");
      m_client = client;
      m_services = Platform.createHashtable();
   }


   /**
    * Factory method.
    * @return this factory as the service.
    */
   public Service create()
   {
      return this;
   }


   /**
    * Stop all the services.
    */
   private synchronized void stopAll()
   {
      // Synchronized like getInstance, so no service can be added while the table is being walked.
      for(IEnumeration e = m_services.elements(); e.hasMoreElements(); )
      {
         ClientSyncServiceImpl service = (ClientSyncServiceImpl)e.nextElement();
         stop(service);
      }
   }


   /**
    * Stop a service.
    * @param service
    */
   private void stop(ClientSyncServiceImpl service)
   {
      // Only Exception is swallowed; an Error still ends the loop.
      try
      {
         service.stop();
      }
      catch(Exception e)
      {
         // Ignored so the remaining services are still stopped
      }
   }


   /**
    * Stop the service.
    */
   public void stop()
   {
      stopAll();
      // Cached services are stopped before the factory itself.
      super.stop();
   }


   /**
    * Create an instance of the sync service.
    *
    * @param msgsvc The message service.
    * @param connParams The connection parameters.
    * @return A new instance of ClientSyncService for the connection parameters.
    * If one already exists, that is returned instead.
    * @throws ClientSyncException on error.
    */
   synchronized ClientSyncServiceImpl getInstance(ClientMessageServiceImpl msgsvc, ConnectionParameters connParams)
      throws ClientSyncException
   {
      // Key is the MessageService's key plus the Sync document name
      String sMessageServiceKey = msgsvc.getKey();
      String sSyncDocName       = connParams.getConfig().getRealSyncDocumentName();
      // For example, key "ms1" with document "doc" gives "ms1!!doc". Callers with the same pair
      // share one service.
      String sKey               = sMessageServiceKey + "!!" + sSyncDocName;
      return getInstance(sKey, msgsvc, connParams);
   }

   
   /**
    * Create an instance of the sync service.
    *
    * @param sKey The key of the service.
    * @param msgsvc The message service.
    * @param connParams The connection parameters.
    * @return A new instance of ClientSyncService for the connection parameters.
    * If one already exists, that is returned instead.
    * @throws ClientSyncException on error.
    */
   private ClientSyncServiceImpl getInstance(String sKey, ClientMessageServiceImpl msgsvc, ConnectionParameters connParams)
      throws ClientSyncException
   {
      // This overload is not synchronized; it relies on the synchronized public entry holding the
      // lock across lookup and insert.
      ClientSyncServiceImpl service = (ClientSyncServiceImpl)m_services.getItem(sKey);
      if(service == null)
      {
         try
         {
            service = new ClientSyncServiceImpl(m_client, msgsvc, connParams);
         }
         catch(SyncException x)
         {
            // A failed creation is wrapped and nothing is cached, so a later call tries again.
            throw new ClientSyncServiceFailedToCreateException(x);
         }
         m_services.putItem(sKey, service);
      }
      return service;
   }


   public ClientSyncService getSyncService(ClientMessageService msgsvc, VDSCConnectionParameters connParams)
      throws ClientSyncException
   {
      // The arguments must be the ClientMessageServiceImpl and ConnectionParameters
      // implementations, or the casts throw ClassCastException.
      return getInstance((ClientMessageServiceImpl)msgsvc, (ConnectionParameters)connParams);
   }
}
