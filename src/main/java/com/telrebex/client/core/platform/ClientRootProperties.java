package com.telrebex.client.core.platform;

import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.log.Log;

/**
 * The client's root properties. The packaged configuration (client.properties) gives the
 * defaults; what the application stores goes to a local file, which is read over the defaults at
 * start and written again whenever a change is committed.
 */
public class ClientRootProperties extends PropertiesImpl {

    private final Log m_log;
    private final Connection m_local;

    /**
     * @param log where read and write failures are reported
     * @param local the writable local file; it need not exist yet
     * @param defaults the packaged configuration, or null
     */
    public ClientRootProperties(Log log, Connection local, InputConnection defaults) {
        super(readDefaults(log, defaults));
        m_log = log;
        m_local = local;
        if (local != null) {
            try {
                read(local);
            } catch (IOException e) {
                log.println("Cannot read local properties " + local, 70, e);
            }
        }
        clearChanges();
    }

    private static PropertiesImpl readDefaults(Log log, InputConnection defaults) {
        PropertiesImpl properties = new PropertiesImpl(null);
        if (defaults != null) {
            try {
                if (!properties.read(defaults)) {
                    log.println("No default properties " + defaults, 60);
                }
            } catch (IOException e) {
                log.println("Cannot read default properties " + defaults, 70, e);
            }
        }
        return properties;
    }

    /**
     * Writes the values that differ from the defaults to the local file, when any changed since
     * the last write.
     */
    public synchronized void commit() {
        if (m_local != null && propertiesChanged()) {
            try {
                write(m_local);
                clearChanges();
            } catch (IOException e) {
                m_log.println("Cannot write local properties " + m_local, 70, e);
            }
        }
    }
}
