package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.CMLink;
import com.telrebex.common.core.bl.comm.CMManager;
import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.toolkit.bl.comm.CMException;

/**
 * The client's session manager.
 */
public interface ClientCMManager extends CMManager
{
    /**
     * Makes a session to the server at address; it connects when the first message is sent.
     * Sessions already open on the same link are closed.
     */
    ClientCMSession createSession(CMLink link, ClientCMEncrypter encrypter, CMRawAddress address) throws CMException;

    /**
     * Makes a session without a server address, to be connected with startConnect and
     * completeConnect.
     */
    ClientCMSession createSession(CMLink link, ClientCMEncrypter encrypter) throws CMException;

    boolean isInitialPingRequired();
}
