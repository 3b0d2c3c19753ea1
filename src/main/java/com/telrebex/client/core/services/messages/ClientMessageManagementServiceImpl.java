package com.telrebex.client.core.services.messages;

import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

import java.util.ArrayList;

/**
 * The client's "MESSAGESERVICE": keeps one message service per service and application, and finds
 * the one a service request belongs to.
 */
public final class ClientMessageManagementServiceImpl extends AbstractService implements ServiceFactory
{
    private final ClientServiceImpl m_clientService;
    private final ArrayList<ClientMessageServiceImpl> m_services = new ArrayList<ClientMessageServiceImpl>();

    public ClientMessageManagementServiceImpl(ClientServiceImpl clientService)
    {
        super("MESSAGESERVICE");
        m_clientService = clientService;
    }

    public Service create()
    {
        return this;
    }

    /**
     * The message service of the application for the service (a server ID), made on first use.
     */
    public synchronized ClientMessageServiceImpl getInstance(String service, ApplicationInfo appInfo)
    {
        final String key = service + "/" + appInfo;
        for (int i = 0; i < m_services.size(); i++)
        {
            if (m_services.get(i).getKey().equals(key))
            {
                return m_services.get(i);
            }
        }
        final ClientMessageServiceImpl svc = new ClientMessageServiceImpl(m_clientService, service, appInfo);
        m_services.add(svc);
        return svc;
    }

    /**
     * The message service whose service request has this ID; null when none has.
     */
    public synchronized ClientMessageServiceImpl find(long requestId)
    {
        for (int i = 0; i < m_services.size(); i++)
        {
            if (m_services.get(i).getRequestId() == requestId)
            {
                return m_services.get(i);
            }
        }
        return null;
    }

    /**
     * Stops every message service.
     */
    public void stop()
    {
        final ClientMessageServiceImpl[] services;
        synchronized (this)
        {
            services = m_services.toArray(new ClientMessageServiceImpl[m_services.size()]);
        }
        for (int i = 0; i < services.length; i++)
        {
            services[i].stop();
        }
        super.stop();
    }
}
