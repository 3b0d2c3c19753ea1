package com.telrebex.client.toolkit.platform;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Installs downloaded code (an upgrade) on the device.
 */
public interface PlatformLoader {

    /**
     * Loads what the connection holds.
     *
     * @return false when the platform refuses it
     */
    public boolean load(RepositoryConnection connection) throws RepositoryException, IOException;
}
