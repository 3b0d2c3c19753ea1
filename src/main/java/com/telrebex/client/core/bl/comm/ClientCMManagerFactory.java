/*
 * Builds the client's session manager from a log service and properties; creation may fail with a
 * CMException.
 */
package com.telrebex.client.core.bl.comm;

import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.services.LogService;

/**
 * Makes the client's session manager (see ClientCMManagerImpl.getInstance).
 */
public interface ClientCMManagerFactory
{
    ClientCMManager create(LogService log, Properties props) throws CMException;
}
