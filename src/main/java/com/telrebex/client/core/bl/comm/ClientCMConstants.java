package com.telrebex.client.core.bl.comm;

/**
 * Communications manager constants
 */
public class ClientCMConstants
{
    /**
     * property name of the delay, in seconds, before reconnecting to the
     * server while idle
     */
    public final static String IDLE_RECONNECT_DELAY_PROPNAME = "IDLE_RECONNECT_DELAY";

    /**
     * idle reconnect delay default, in seconds
     */
    public final static int IDLE_RECONNECT_DELAY_DEFAULT = 60;

    /**
     * property name of the socket timeout
     */
    public final static String SOCKET_TIMEOUT_PROPNAME = "SOCKET_TIMEOUT";
    
    /**
     * socket timeout default
     */
    public final static int SOCKET_TIMEOUT_DEFAULT = 30;
}
