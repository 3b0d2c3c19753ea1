package com.telrebex.common.toolkit.services;

/**
 * A named part of the client that can be started and stopped, and that tells its listeners when
 * it does.
 */
public interface Service {

    /**
     * Starts the service. Listeners hear serviceStarted when the service was not started before.
     */
    public void start();

    /**
     * Stops the service. Listeners hear serviceStopped when the service was started.
     */
    public void stop();

    public boolean isStarted();

    public void addServiceListener(ServiceListener listener);

    public void removeServiceListener(ServiceListener listener);
}
