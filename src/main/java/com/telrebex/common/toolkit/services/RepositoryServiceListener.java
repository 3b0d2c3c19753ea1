package com.telrebex.common.toolkit.services;

/**
 * Listener registered with a RepositoryService. The service tells each listener that is also a
 * RepositoryListener about the repositories and connections it adds and removes.
 */
public interface RepositoryServiceListener extends ServiceListener {
}
