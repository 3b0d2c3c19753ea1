package com.telrebex.client.core.services.upgrade;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.core.bl.upgrade.ClientUpgradeServiceImpl;
import com.telrebex.client.core.services.messages.ClientMessageServiceImpl;
import com.telrebex.client.toolkit.bl.upgrade.UpgradeException;
import com.telrebex.client.toolkit.services.ClientUpgradeService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * Hands out one started upgrade service per message service, and stops them all when it stops.
 */
public final class ClientUpgradeServiceFactory extends AbstractService implements ServiceFactory {

    private final ClientImpl m_client;
    private final IHashtable m_services = Platform.createHashtable();

    public ClientUpgradeServiceFactory(ClientImpl client) {
        super("Upgrade Service Factory");
        m_client = client;
    }

    public Service create() {
        return this;
    }

    /**
     * The upgrade service of the message service, created and started on the first call.
     * A failed creation is not kept, so a later call tries again.
     */
    public synchronized ClientUpgradeService getUpgradeService(ClientMessageService messageService)
            throws UpgradeException {
        ClientMessageServiceImpl msgsvc = (ClientMessageServiceImpl) messageService;
        String key = msgsvc.getKey();
        ClientUpgradeServiceImpl service = (ClientUpgradeServiceImpl) m_services.getItem(key);
        if (service == null) {
            service = new ClientUpgradeServiceImpl(m_client, msgsvc);
            service.start();
            m_services.putItem(key, service);
        }
        return service;
    }

    public void stop() {
        synchronized (this) {
            for (IEnumeration e = m_services.elements(); e.hasMoreElements();) {
                try {
                    ((ClientUpgradeServiceImpl) e.nextElement()).stop();
                } catch (Exception x) {
                    // The remaining services are still stopped.
                }
            }
            m_services.clear();
        }
        super.stop();
    }
}
