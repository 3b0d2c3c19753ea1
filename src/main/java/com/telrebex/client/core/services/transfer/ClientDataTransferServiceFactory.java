/*
 * Hands out data transfer services: one per message-service key, created on first use and kept in
 * a hashtable, plus a single one built around the client service. The factory itself is the
 * Service returned by create(). Stopping the factory stops each transfer service it created and
 * forgets them, so later calls build new ones.
 */
package com.telrebex.client.core.services.transfer;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.toolkit.services.ClientService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

public class ClientDataTransferServiceFactory extends AbstractService implements ServiceFactory {

  private final ClientImpl m_client;
  private final IHashtable m_services;
  // Single transfer service shared by the client service.
  private ClientDataTransferServiceImpl m_clientServiceTransfer;

  
  public ClientDataTransferServiceFactory(ClientImpl client) {
    super("Data Transfer Service Factory");
    m_client = client;
    m_services = Platform.createHashtable();
  }

  /**
   * Always returns this factory, never a new object.
   */
  public Service create() {
    return this;
  }

  /**
   * Synchronized with getInstance, so no service is created while the set is being stopped and
   * cleared.
   */
  private synchronized void stopAll() {
    IEnumeration e = m_services.elements();
    while (e.hasMoreElements()) {
      stop((ClientDataTransferServiceImpl) e.nextElement());
    }
    m_services.clear();
    if (m_clientServiceTransfer != null){
      stop(m_clientServiceTransfer);
      m_clientServiceTransfer = null;
    }
  }
  
  /**
   * Exceptions are swallowed so that one failing service does not keep the others from stopping.
   */
  private void stop(ClientDataTransferServiceImpl service) {
    try {
      service.stop();
    } catch (Exception e) {}
  }
  
  public void stop() {
    stopAll();
    super.stop();
  }

  /**
   * Message services with equal keys share one transfer service.
   */
  synchronized ClientDataTransferServiceImpl getInstance(ClientMessageServiceImpl messageService) throws TransferException {
    return getInstance(messageService.getKey(), messageService);
  }

  /**
   * Created lazily once and reused until stopAll clears it.
   */
  synchronized ClientDataTransferServiceImpl getInstance(ClientServiceImpl clientService) {
    if (m_clientServiceTransfer == null){
      m_clientServiceTransfer = new ClientDataTransferServiceImpl(m_client.getLogService(), m_client.getPropertiesService(), m_client.getRepositoryService(), clientService, m_client.getTimerService());
    }
    return m_clientServiceTransfer;
  }

  // One transfer service per message service key.
  private ClientDataTransferServiceImpl getInstance(String msKey, ClientMessageServiceImpl ms) {
    // Runs only under the lock of the synchronized overload that calls it.
    ClientDataTransferServiceImpl service = (ClientDataTransferServiceImpl) m_services.getItem(msKey);
    if (service == null) {
      service = new ClientDataTransferServiceImpl(m_client.getLogService(), m_client.getPropertiesService(), m_client.getRepositoryService(), ms, m_client.getTimerService());
      m_services.putItem(msKey, service);
    }
    return service;
  }

  /**
   * Both overloads cast their argument, so only the concrete client implementations are accepted;
   * anything else fails with ClassCastException.
   */
  public ClientDataTransferServiceImpl getTransferService(ClientMessageService ms) throws TransferException {
    return getInstance((ClientMessageServiceImpl) ms);
  }

  public ClientDataTransferServiceImpl getTransferService(ClientService clientService) throws TransferException {
    return getInstance((ClientServiceImpl) clientService);
  }

}
