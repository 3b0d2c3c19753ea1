/*
 * Provides the client's data service and acts as its own factory, since create returns this same
 * instance. getConnectionParameters builds and caches one ClientConnectionParameters per
 * application ID and encoding. getConnection, getConfig, hasData and getLSD cast their argument
 * back to that class, so they only accept parameters obtained from here. Connections are looked up
 * in the shared m_connections list, and a new main connection is built only when no existing user
 * connection matches. The constructor prepares the date, time and timestamp types and then starts
 * the service.
 */
package com.telrebex.client.core.services;

import com.telrebex.client.core.bl.vdsc.ClientConnectionParameters;
import com.telrebex.client.core.bl.vdsc.ClientMainConnection;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.core.bl.UserConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientDataService;
import com.telrebex.clientvdsc.toolkit.services.ClientDataServiceException;
import com.telrebex.common.core.bl.datasource.config.ConfigImpl;
import com.telrebex.common.core.bl.vdsc.types.DateType;
import com.telrebex.common.core.bl.vdsc.types.TimeType;
import com.telrebex.common.core.bl.vdsc.types.TimestampType;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

public final class ClientDataServiceImpl extends AbstractService implements ClientDataService, ServiceFactory {
    private final Array m_connections = new Array();
    private final Client m_client;
    private final IHashtable m_parameters = Platform.createHashtable();

    public ClientDataServiceImpl(Client client) {
        super("Data Service");
        m_client = client;
        DateType.getInstance().initialize();
        TimeType.getInstance().initialize();
        TimestampType.getInstance().initialize();
        start();
    }

    public Service create() {
        return this;
    }

    public VDSCConnectionParameters getConnectionParameters(Application app, int type, String useLocalFiles, boolean deltaUpdates, String encoding)
    throws ClientDataServiceException {
        try {
            // For example, application ID "A" with encoding "UTF-8" gives key "A@UTF-8", and a
            // null encoding gives "A@null".
            String key = app.getApplicationID()+"@"+encoding;
            // A cached entry is returned as it is, so later calls with the same key but a
            // different type, useLocalFiles or deltaUpdates value still get the first parameters
            // built.
            ClientConnectionParameters cp = (ClientConnectionParameters)m_parameters.getItem(key);
            if (cp==null) {
                m_parameters.putItem(key, cp = new ClientConnectionParameters(m_client, app, type, useLocalFiles, deltaUpdates, encoding));
            }
            return cp;
        }
        catch (Exception e) {
            throw new ClientDataServiceException(e);
        }
    }

    public VDSCConnectionParameters getConnectionParameters(Application app)
         throws ClientDataServiceException {
        return getConnectionParameters(app, 0, null, false, null);
    }

    public VDSCConnection getConnection(
        VDSCConnectionParameters cp, boolean shared)
         throws ClientDataServiceException {
        // The application ID is used as the user principal, the shared flag is passed in the
        // updateCache position, and systemUser and autocommit are both false.
        return getConnection(
            cp, 
            ((Application)((ClientConnectionParameters)cp).getApplication()).getApplicationID(), 
            false,
            shared, 
            false);
    }

    public synchronized VDSCConnection getConnection(
        VDSCConnectionParameters cp, 
        String userPrincipal,
        boolean systemUser, 
        boolean updateCache, 
        boolean autocommit)
         throws ClientDataServiceException {
        try {
            ConfigImpl config = (ConfigImpl)getConfig(cp);
            // The search uses the config UID, principal and flags against the connection list and
            // yields null when nothing matches.
            UserConnection c =
                UserConnection.getConnection(
                    m_connections,
                    config.getUID(),
                    userPrincipal,
                    systemUser,
                    updateCache,
                    autocommit,
                    cp);
            if (c == null) {
                // This path runs only when there is no match: a main connection is built from the
                // same config and parameters, then the user connection is obtained for it against
                // the same list.
                ClientMainConnection mc =
                    new ClientMainConnection(
                        config,
                        null,
                        autocommit,
                        (ClientConnectionParameters)cp);
                c =
                    UserConnection.getConnection(
                        m_connections,
                        mc,
                        cp,
                        userPrincipal,
                        systemUser,
                        updateCache);
            }
            return c;
        }
        catch (Exception e) {
            throw new ClientDataServiceException(e);
        }
    }

    public VDSCConfig getConfig(
            VDSCConnectionParameters vcp) {
        return ((ClientConnectionParameters)vcp).getConfig();
    }

    public boolean hasData(VDSCConnectionParameters vcp)
        throws ClientDataServiceException {
        // Only a strictly positive value counts as having data, so an LSD of 0 returns false.
        return getLSD(vcp)>0;
    }

    public long getLSD(VDSCConnectionParameters vcp)
        throws ClientDataServiceException {
        try {
            return ((ClientConnectionParameters)vcp).getDataManager().getLSD();
        }
        catch (Exception e) {
            throw new ClientDataServiceException(e);
        }
    }
}
