/*
 * Declares the client data service contract: callers first resolve VDSCConnectionParameters for an
 * Application, then pass those parameters to get the configuration, a connection, the long
 * returned by getLSD, or whether data exists.
 */
package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.services.Service;

public interface ClientDataService extends Service
{

    VDSCConfig getConfig(VDSCConnectionParameters parameters);

    /**
     * Every lookup except getConfig declares the checked ClientDataServiceException, which callers
     * must catch or rethrow.
     */
    VDSCConnection getConnection(VDSCConnectionParameters parameters, boolean reopen) throws ClientDataServiceException;

    VDSCConnectionParameters getConnectionParameters(Application application)
        throws ClientDataServiceException;

    VDSCConnectionParameters getConnectionParameters(Application application, int attempt, String serviceId, boolean provider, String userInfo)
        throws ClientDataServiceException;

    long getLSD(VDSCConnectionParameters parameters) throws ClientDataServiceException;

    boolean hasData(VDSCConnectionParameters parameters) throws ClientDataServiceException;

}


/**
 * End of File.
 */
