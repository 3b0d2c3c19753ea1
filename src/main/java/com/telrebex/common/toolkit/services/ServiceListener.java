package com.telrebex.common.toolkit.services;

/**
 * Base of every service listener. A service keeps one list of listeners and calls the methods of
 * each listener kind it knows, skipping the others.
 */
public interface ServiceListener {

    public void serviceStarted(Service service);

    public void serviceStopped(Service service);
}
