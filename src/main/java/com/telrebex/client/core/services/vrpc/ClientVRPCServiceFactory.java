package com.telrebex.client.core.services.vrpc;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.services.MessageServiceBoundFactory;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCServiceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.services.Service;

/**
 * Registered as VRPCSERVICE: gives one VRPC service per message service.
 */
public final class ClientVRPCServiceFactory extends MessageServiceBoundFactory
{
   private final ClientImpl m_client;

   public ClientVRPCServiceFactory(ClientImpl client)
   {
      super("VRPC Service Factory");
      m_client = client;
   }

   protected Service createService(ClientMessageService messageService)
   {
      return new ClientVRPCServiceImpl(messageService, new WrapperLog(m_client.getLog(), "VRPC"));
   }

   /**
    * Returns the VRPC service bound to the message service, created and started on first use.
    */
   public ClientVRPCService getVRPCService(ClientMessageService messageService)
      throws ClientVRPCServiceException
   {
      return (ClientVRPCService)getService(messageService);
   }
}
