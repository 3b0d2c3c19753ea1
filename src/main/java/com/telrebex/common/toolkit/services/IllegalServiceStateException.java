package com.telrebex.common.toolkit.services;

/**
 * Thrown when a service is asked for something its present state does not allow. Unchecked.
 */
public class IllegalServiceStateException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public IllegalServiceStateException(String name) {
        super("Illegal state of service: " + name);
    }
}
