package com.telrebex.client.core.services.vssc;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.services.MessageServiceBoundFactory;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCServiceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.services.Service;

/**
 * Registered as VSSCSERVICE: gives one VSSC service per message service.
 */
public final class ClientVSSCServiceFactory extends MessageServiceBoundFactory
{
   private final ClientImpl m_client;

   public ClientVSSCServiceFactory(ClientImpl client)
   {
      super("VSSC Service Factory");
      m_client = client;
   }

   protected Service createService(ClientMessageService messageService)
   {
      return new ClientVSSCServiceImpl(messageService, m_client.getTimerService(),
         new WrapperLog(m_client.getLog(), "VSSC"));
   }

   /**
    * Returns the VSSC service bound to the message service, created and started on first use.
    */
   public ClientVSSCService getVSSCService(ClientMessageService messageService)
      throws ClientVSSCServiceException
   {
      return (ClientVSSCService)getService(messageService);
   }
}
