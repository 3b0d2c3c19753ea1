package com.telrebex.common.toolkit.services;

/**
 * Thrown when a service is added under a name that is already taken. Unchecked.
 */
public class ServiceAlreadyExistsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceAlreadyExistsException(String name) {
        super("Service already exists: " + name);
    }
}
