/*
 * Serves the client's properties from a single root PropertiesImpl that start() gets once from the
 * platform registry, handing it the client, the local file name and the packaged defaults. Every
 * getter, setter and query below forwards straight to that root, so they may only be called after
 * a successful start(). stop() commits the root and then stops the base service. The root is read
 * through a synchronized getter, so threads calling after start() see the instance start() stored.
 */
package com.telrebex.client.core.services.properties;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.PropertyNotFoundException;
import com.telrebex.common.toolkit.bl.WrappedRuntimeException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.services.PropertiesService;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * The client's properties. start() builds the root properties through the platform: the packaged
 * configuration as defaults, a local file for what the application stores. Groups nest with '$'.
 * Every change is written to the local file at once.
 */
public final class ClientPropertiesService extends AbstractService
        implements PropertiesService, ServiceFactory {

    /** The local file used when the client was given no name of its own. */
    public static final String DEFAULT_LOCAL_PROPERTIES = "client.local.properties";

    private final Client m_client;
    private final String m_localName;
    /**
     * The packaged configuration, possibly null, passed unchanged to the platform's
     * getRootProperties.
     */
    private final InputConnection m_defaults;
    /**
     * Guarded by this object's lock. It is set at most once by start() and is never cleared, not
     * even by stop().
     */
    private PropertiesImpl m_root;

    /**
     * @param client the client
     * @param name the local file, or null for DEFAULT_LOCAL_PROPERTIES
     * @param defaults the packaged configuration, or null
     */
    public ClientPropertiesService(Client client, String name, InputConnection defaults) {
        super("Properties Service");
        m_client = client;
        // A null name falls back to the default, so new ClientPropertiesService(client, null,
        // defaults) uses "client.local.properties" as its local file.
        m_localName = name != null ? name : DEFAULT_LOCAL_PROPERTIES;
        m_defaults = defaults;
    }

    /**
     * Returns itself, so every create() yields this same shared instance.
     */
    public Service create() {
        return this;
    }

    /**
     * Reads the properties the first time it is called.
     */
    public void start() {
        // Checking and setting under the lock means concurrent or repeated starts load the
        // properties only once. A start after stop reuses the loaded root without reading the file
        // again.
        synchronized (this) {
            if (m_root == null) {
                try {
                    m_root = ClientCorePlatformRegistry.getPlatform().getRootProperties(m_client,
                            m_localName, m_defaults);
                } catch (IOException e) {
                    // The platform's checked IOException is wrapped so start() needs no throws
                    // clause. m_root stays null on this path, so a later start() tries to load
                    // again.
                    throw new WrappedRuntimeException(e);
                }
            }
        }
        // Reached only once the root exists, so the service is marked started only when its
        // properties can be read.
        super.start();
    }

    /**
     * Writes what is not written yet.
     */
    public void stop() {
        // Before any successful start() this is null, and stop() only stops the base service.
        Properties root = getRoot();
        if (root != null) {
            ((PropertiesImpl) root).commit();
        }
        super.stop();
    }

    /**
     * The root of the client properties; null before start.
     */
    public Properties getRootProperties() {
        return getRoot();
    }

    /**
     * Synchronized on the same lock that start() writes under, so a caller on another thread sees
     * the root that start() stored.
     */
    private synchronized PropertiesImpl getRoot() {
        return m_root;
    }

    /**
     * This and every method below dereference the root directly. Before start() it is null, so a
     * call throws NullPointerException.
     */
    public Properties getProperties(String name, boolean create) {
        return getRoot().getProperties(name, create);
    }

    public Properties getPropertiesWithCheck(String name) throws PropertyNotFoundException {
        return getRoot().getPropertiesWithCheck(name);
    }

    public IProperty getProperty(String name) {
        return getRoot().getProperty(name);
    }

    public String getString(String name, String defaultValue) {
        return getRoot().getString(name, defaultValue);
    }

    public String getStringWithCheck(String name) throws PropertyNotFoundException {
        return getRoot().getStringWithCheck(name);
    }

    /**
     * Setters return whatever the root returns. The class keeps no copy, so each read reflects the
     * root at the time of the call.
     */
    public String setString(String name, String value) {
        return getRoot().setString(name, value);
    }

    public int getInt(String name, int defaultValue) {
        return getRoot().getInt(name, defaultValue);
    }

    public int getIntWithCheck(String name) throws PropertyNotFoundException {
        return getRoot().getIntWithCheck(name);
    }

    public int setInt(String name, int value) {
        return getRoot().setInt(name, value);
    }

    public long getLong(String name, long defaultValue) {
        return getRoot().getLong(name, defaultValue);
    }

    public long getLongWithCheck(String name) throws PropertyNotFoundException {
        return getRoot().getLongWithCheck(name);
    }

    public long setLong(String name, long value) {
        return getRoot().setLong(name, value);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return getRoot().getBoolean(name, defaultValue);
    }

    public boolean getBooleanWithCheck(String name) throws PropertyNotFoundException {
        return getRoot().getBooleanWithCheck(name);
    }

    public boolean setBoolean(String name, boolean value) {
        return getRoot().setBoolean(name, value);
    }

    public String[] getStringArray(String name, String[] defaultValue) {
        return getRoot().getStringArray(name, defaultValue);
    }

    public String[] getStringArrayWithCheck(String name) throws PropertyNotFoundException {
        return getRoot().getStringArrayWithCheck(name);
    }

    public String[] setStringArray(String name, String[] value) {
        return getRoot().setStringArray(name, value);
    }

    public void removeProperty(String name) {
        getRoot().removeProperty(name);
    }

    public boolean containsProperty(String name) {
        return getRoot().containsProperty(name);
    }

    /**
     * The answer comes entirely from the root, which is the same object stop() commits.
     */
    public boolean propertiesChanged() {
        return getRoot().propertiesChanged();
    }
}
