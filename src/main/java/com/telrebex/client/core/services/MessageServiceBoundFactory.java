package com.telrebex.client.core.services;

import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * A registered factory that gives one service per message service (the VRPC and VSSC services),
 * created and started on first use; stopping the factory stops them.
 */
public abstract class MessageServiceBoundFactory extends AbstractService implements ServiceFactory
{
   private final IHashtable m_services = Platform.createHashtable();

   protected MessageServiceBoundFactory(String name)
   {
      super(name);
   }

   public Service create()
   {
      return this;
   }

   /**
    * Makes the service of a message service; it is started by the caller.
    */
   protected abstract Service createService(ClientMessageService messageService);

   /**
    * Returns the service bound to the message service, created and started on first use.
    */
   protected synchronized Service getService(ClientMessageService messageService)
   {
      Service service = (Service)m_services.getItem(messageService);
      if (service == null)
      {
         service = createService(messageService);
         service.start();
         m_services.putItem(messageService, service);
      }
      return service;
   }

   /**
    * Stops every service, then the factory.
    */
   public void stop()
   {
      synchronized (this)
      {
         for (IEnumeration e = m_services.elements(); e.hasMoreElements(); )
         {
            ((Service)e.nextElement()).stop();
         }
         m_services.clear();
      }
      super.stop();
   }
}
