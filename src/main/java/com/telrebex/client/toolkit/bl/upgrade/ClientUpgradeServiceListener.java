package com.telrebex.client.toolkit.bl.upgrade;

import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Listener of the ClientUpgradeService.
 */
public interface ClientUpgradeServiceListener extends ServiceListener {

    /**
     * An upgrade was downloaded and can be loaded.
     */
    public void upgradePending();

    /**
     * The server allowed or stopped upgrades.
     */
    public void serviceAvailable(boolean available);
}
