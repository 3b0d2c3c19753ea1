package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Called by the ClientTimerService when a timer scheduled with this listener fires.
 */
public interface ClientTimerServiceListener extends ServiceListener {

    public void timerFired(ClientTimerEvent event);
}
