package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Listener of the ClientService.
 */
public interface ClientServiceListener extends ServiceListener {

    public void clientLoggedIn();

    /**
     * @param reason one of the LOGGED_OUT codes of ClientServiceConstants
     */
    public void clientLoggedOut(int reason);

    public void loginStarting();

    public void loginCompleted(ClientLoginEvent event);

    public void loginFailed(ClientLoginEvent event);

    public void usernameChanged();

    public void dayChanged();
}
