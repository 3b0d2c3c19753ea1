package com.telrebex.common.toolkit.services;

/**
 * Listener of a RepositoryTransferService. Its events are RepositoryTransferEvents.
 */
public interface RepositoryTransferServiceListener extends TransferServiceListener {
}
