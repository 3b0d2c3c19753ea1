package com.telrebex.client.core.services.vrpc;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCServiceException;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * Registered as VRPCSERVICE: gives one VRPC service per message service.
 */
public final class ClientVRPCServiceFactory extends AbstractService implements ServiceFactory
{
   private final ClientImpl m_client;
   private final IHashtable m_services;

   public ClientVRPCServiceFactory(ClientImpl client)
   {
      super("VRPC Service Factory");
      m_client = client;
      m_services = Platform.createHashtable();
   }

   public Service create()
   {
      return this;
   }

   /**
    * Returns the VRPC service bound to the message service, created and started on first use.
    */
   public synchronized ClientVRPCService getVRPCService(ClientMessageService messageService)
      throws ClientVRPCServiceException
   {
      ClientVRPCServiceImpl service = (ClientVRPCServiceImpl)m_services.getItem(messageService);
      if (service == null)
      {
         service = new ClientVRPCServiceImpl(messageService, new WrapperLog(m_client.getLog(), "VRPC"));
         service.start();
         m_services.putItem(messageService, service);
      }
      return service;
   }

   /**
    * Stops every VRPC service, then the factory.
    */
   public void stop()
   {
      synchronized (this)
      {
         for (IEnumeration e = m_services.elements(); e.hasMoreElements(); )
         {
            ((ClientVRPCServiceImpl)e.nextElement()).stop();
         }
         m_services.clear();
      }
      super.stop();
   }
}
