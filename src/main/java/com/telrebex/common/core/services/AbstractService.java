package com.telrebex.common.core.services;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Base of the services: a name (its toString), a started flag and a list of listeners that hear
 * when the service starts and stops. A service is also a ServiceListener, so it can listen to the
 * services it uses; by default it ignores their start and stop.
 */
public abstract class AbstractService implements Service, ServiceListener {

    private static final ServiceListener[] EMPTY = new ServiceListener[0];

    private final String m_name;
    private final ArrayImpl m_listeners = new ArrayImpl();
    private boolean m_started;

    protected AbstractService(String name) {
        m_name = name;
    }

    /**
     * The service is named after its class.
     */
    protected AbstractService() {
        m_name = null;
    }

    /**
     * Marks the service started. Listeners hear serviceStarted only when it was stopped before.
     */
    public void start() {
        boolean changed;
        synchronized (m_listeners) {
            changed = !m_started;
            m_started = true;
        }
        if (changed) {
            ServiceListener[] listeners = getListeners();
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].serviceStarted(this);
            }
        }
    }

    /**
     * Marks the service stopped. Listeners hear serviceStopped only when it was started before.
     */
    public void stop() {
        boolean changed;
        synchronized (m_listeners) {
            changed = m_started;
            m_started = false;
        }
        if (changed) {
            ServiceListener[] listeners = getListeners();
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].serviceStopped(this);
            }
        }
    }

    public boolean isStarted() {
        synchronized (m_listeners) {
            return m_started;
        }
    }

    /**
     * A listener is held once, however often it is added.
     */
    public void addServiceListener(ServiceListener listener) {
        synchronized (m_listeners) {
            if (listener != null && !m_listeners.contains(listener)) {
                m_listeners.add(listener);
            }
        }
    }

    public void removeServiceListener(ServiceListener listener) {
        synchronized (m_listeners) {
            m_listeners.remove(listener);
        }
    }

    /**
     * Returns a copy, so callers may walk it while listeners are added or removed.
     */
    public ServiceListener[] getListeners() {
        synchronized (m_listeners) {
            int size = m_listeners.size();
            if (size == 0) {
                return EMPTY;
            }
            ServiceListener[] listeners = new ServiceListener[size];
            m_listeners.copyTo(listeners);
            return listeners;
        }
    }

    public void serviceStarted(Service service) {
    }

    public void serviceStopped(Service service) {
    }

    public String toString() {
        return m_name != null ? m_name : getClass().getName();
    }
}
