package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.services.Service;

/**
 * The client's own service: the device, the current user and the login to the server. Listeners
 * that are ClientServiceListeners hear about login, logout and user changes.
 */
public interface ClientService extends Service {

    public String getDeviceID();

    public String getDeviceType();

    public String getCurrentUser();

    public void setCurrentUser(String user);

    public String getCurrentUserDomain();

    public void setCurrentUserDomain(String domain);

    /**
     * The user name qualified with the domain.
     */
    public String getCurrentUserWithDomain();

    public String getCurrentPassword();

    public void setCurrentPassword(String password);

    public Credentials getUserCredentials();

    /**
     * The CLIENTSERVICE group of the client properties.
     */
    public Properties getProperties();

    public boolean isLoggedIn();

    public void login();

    public void logout();
}
