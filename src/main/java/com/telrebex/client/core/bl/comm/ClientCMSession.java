package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.io.EncodableInput;

/**
 * A client session to a server.
 */
public interface ClientCMSession extends CMSession
{
    /**
     * The handlers that receive this session's messages and the outcome of the messages sent.
     */
    CMSubscribers getSubscribers() throws CMException;

    /**
     * For a session made without a server address: returns the START packet for the caller to
     * deliver by other means.
     */
    byte[] startConnect() throws CMException;

    /**
     * Completes startConnect with the server's START_ACK packet, its address and its node address.
     */
    void completeConnect(CMRawAddress rawAddrRemote, byte[] data, NodeAddress remoteAddr) throws CMException;

    boolean isInitialPingRequired();

    /**
     * Takes the next event of the session and hands it to the subscribers; in is the caller's
     * message decoder.
     */
    void receiveAndDispatch(EncodableInput in) throws CMException;
}
