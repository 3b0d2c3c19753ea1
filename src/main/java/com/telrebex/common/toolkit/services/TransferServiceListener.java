package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.Credentials;

/**
 * Listener of a TransferService: transfer events and the availability of the service for a user.
 */
public interface TransferServiceListener extends ServiceListener {

    /**
     * @param event the transfer event
     * @param url the url (or client token) the event is about
     * @param service the service that sends it
     */
    public void handleEvent(TransferEvent event, String url, TransferService service);

    public void serviceAvailable(Credentials credentials, TransferService service);

    public void serviceUnavailable(Credentials credentials, TransferService service);
}
