package com.telrebex.client.core.services.vssc;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCServiceException;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * Registered as VSSCSERVICE: gives one VSSC service per message service.
 */
public final class ClientVSSCServiceFactory extends AbstractService implements ServiceFactory
{
   private final ClientImpl m_client;
   private final IHashtable m_services;

   public ClientVSSCServiceFactory(ClientImpl client)
   {
      super("VSSC Service Factory");
      m_client = client;
      m_services = Platform.createHashtable();
   }

   public Service create()
   {
      return this;
   }

   /**
    * Returns the VSSC service bound to the message service, created and started on first use.
    */
   public synchronized ClientVSSCService getVSSCService(ClientMessageService messageService)
      throws ClientVSSCServiceException
   {
      ClientVSSCServiceImpl service = (ClientVSSCServiceImpl)m_services.getItem(messageService);
      if (service == null)
      {
         service = new ClientVSSCServiceImpl(messageService, m_client.getTimerService(),
            new WrapperLog(m_client.getLog(), "VSSC"));
         service.start();
         m_services.putItem(messageService, service);
      }
      return service;
   }

   /**
    * Stops every VSSC service, then the factory.
    */
   public void stop()
   {
      synchronized (this)
      {
         for (IEnumeration e = m_services.elements(); e.hasMoreElements(); )
         {
            ((ClientVSSCServiceImpl)e.nextElement()).stop();
         }
         m_services.clear();
      }
      super.stop();
   }
}
