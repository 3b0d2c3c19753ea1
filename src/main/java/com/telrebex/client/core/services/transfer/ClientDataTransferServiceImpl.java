/*
 * A client data transfer service that pairs itself with a repository transfer service. Both are
 * registered with the user connection service at construction. On stop, both stop their transfers
 * for that connection's current credentials.
 */
package com.telrebex.client.core.services.transfer;

import com.telrebex.client.core.services.transfer.userconnection.ClientUserConnectionService;
import com.telrebex.common.core.bl.transfer.DataTransferServiceImpl;
import com.telrebex.common.core.bl.transfer.RepositoryTransferServiceImpl;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.services.RepositoryService;

public final class ClientDataTransferServiceImpl extends DataTransferServiceImpl {

  private final RepositoryTransferServiceImpl m_repositoryTransfer;

  public ClientDataTransferServiceImpl(Log log, Properties properties, RepositoryService repService, ClientUserConnectionService ucs, ITimer timer) {
    super(log, properties, repService, ucs, timer);
    m_repositoryTransfer = new RepositoryTransferServiceImpl(this);
    ucs.register(this);
    ucs.register(m_repositoryTransfer);
  }

  public RepositoryTransferServiceImpl getRepositoryTransfer() {
    return m_repositoryTransfer;
  }

  public void stop() {
    try {
      // Assumes the base class's connection is the user connection service given to the
      // constructor. Any failure here is logged, and super.stop still runs.
      Credentials credentials = ((ClientUserConnectionService) m_connections).getCredentials();
      stopAll(credentials);
      m_repositoryTransfer.stopAll(credentials);
    } catch (Exception e) {
      m_log.println(70, "Error during transfer stop:" + e.getMessage());
    }
    super.stop();
  }

}
