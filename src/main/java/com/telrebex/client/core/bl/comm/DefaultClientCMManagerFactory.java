package com.telrebex.client.core.bl.comm;

import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.services.LogService;

/**
 * Makes a ClientCMManagerImpl logging as "CM". A client has few links open at once: the auth
 * server session, and briefly the one it replaces.
 */
public final class DefaultClientCMManagerFactory implements ClientCMManagerFactory
{
    private static final int MAX_SESSIONS = 4;

    public ClientCMManager create(LogService log, Properties props) throws CMException
    {
        return new ClientCMManagerImpl(new WrapperLog(log, "CM"), MAX_SESSIONS, props);
    }
}
