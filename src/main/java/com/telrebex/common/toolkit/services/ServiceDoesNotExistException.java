package com.telrebex.common.toolkit.services;

/**
 * Thrown when no service is registered under the name looked up. Unchecked: the typed service
 * accessors declare it but their callers do not catch it.
 */
public class ServiceDoesNotExistException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String m_name;

    public ServiceDoesNotExistException(String name) {
        super("Service does not exist: " + name);
        m_name = name;
    }

    public String getServiceName() {
        return m_name;
    }
}
