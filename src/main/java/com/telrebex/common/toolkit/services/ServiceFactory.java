package com.telrebex.common.toolkit.services;

/**
 * Registered with a ServiceManager under a name. The manager asks it for the service the first
 * time the name is looked up.
 */
public interface ServiceFactory {

    public Service create();
}
