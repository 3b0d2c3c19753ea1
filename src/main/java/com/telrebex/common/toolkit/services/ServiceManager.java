package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Keeps services by name. A service is added as a factory; the first lookup of its name asks the
 * factory for the service, and later lookups return that same service.
 */
public abstract class ServiceManager {

    private final IHashtable m_factories = Platform.createHashtable();
    private final IHashtable m_services = Platform.createHashtable();

    protected ServiceManager() {
    }

    /**
     * @throws ServiceAlreadyExistsException when a service is already added under the name
     */
    protected void addService(String name, ServiceFactory factory)
            throws ServiceAlreadyExistsException {
        synchronized (m_factories) {
            if (m_factories.containsKey(name)) {
                throw new ServiceAlreadyExistsException(name);
            }
            m_factories.putItem(name, factory);
        }
    }

    /**
     * @throws ServiceDoesNotExistException when no service is added under the name
     */
    public Service getService(String name) throws ServiceDoesNotExistException {
        synchronized (m_factories) {
            Service service = (Service) m_services.getItem(name);
            if (service == null) {
                ServiceFactory factory = (ServiceFactory) m_factories.getItem(name);
                if (factory == null) {
                    throw new ServiceDoesNotExistException(name);
                }
                service = factory.create();
                if (service == null) {
                    throw new ServiceDoesNotExistException(name);
                }
                m_services.putItem(name, service);
            }
            return service;
        }
    }

    public PropertiesService getPropertiesService() throws ServiceDoesNotExistException {
        return (PropertiesService) getService(ServiceConstants.PROPERTIESSERVICE_ID);
    }
}
