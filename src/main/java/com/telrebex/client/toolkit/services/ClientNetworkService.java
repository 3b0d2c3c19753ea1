package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.services.Service;

/**
 * Reports the state of the network. Listeners that are ClientNetworkServiceListeners hear when it
 * goes up or down.
 */
public interface ClientNetworkService extends Service {

    /**
     * @return ONLINE (1) or OFFLINE (2) of ClientServiceConstants
     */
    public int getNetworkStatus();
}
