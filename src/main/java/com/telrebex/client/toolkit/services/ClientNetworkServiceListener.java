/*
 * Callbacks a ClientNetworkService listener gets when the network comes up or goes down.
 */
package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Listener of the ClientNetworkService.
 */
public interface ClientNetworkServiceListener extends ServiceListener {

    public void networkUp();

    public void networkDown();
}
