package com.telrebex.client.toolkit.services;

import com.telrebex.client.toolkit.bl.upgrade.ClientUpgradeServiceListener;
import com.telrebex.client.toolkit.bl.upgrade.UpgradeException;
import com.telrebex.common.toolkit.services.Service;

/**
 * Downloads upgrades of the client from the server and loads them.
 */
public interface ClientUpgradeService extends Service {

    /**
     * True once the service is started and the server allows upgrades.
     */
    public boolean isServiceAvailable();

    public boolean isUpgradeAvailable() throws UpgradeException;

    public void checkForUpgrade() throws UpgradeException;

    /**
     * Loads the downloaded upgrades.
     *
     * @return false when one of them was refused
     */
    public boolean upgrade() throws UpgradeException;

    public void addUpgradeServiceListener(ClientUpgradeServiceListener listener);

    public void removeUpgradeServiceListener(ClientUpgradeServiceListener listener);
}
