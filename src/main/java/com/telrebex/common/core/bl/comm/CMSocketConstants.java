package com.telrebex.common.core.bl.comm;

/**
 * Message Socket Constants.
 */
public class CMSocketConstants {

	/**
     * Error message for socket receive failures.
     */
    protected static final String RECEIVE_ERRMSG = "System recv";

    /**
     * Error message for socket flush failures.
     */
    protected static final String FLUSH_ERRMSG = "System flush";

    /**
     * Error message for socket send failures.
     */
    public static final String SEND_ERRMSG = "System send";

    /**
     * Error message for using a socket that has been closed.
     */
    public static final String CLOSED_ERRMSG = "Socket closed";

    /**
     * Error string indicating that the connection has been closed by the remote side.
     */
    public static final String CLOSED_BY_REMOTE_SIDE_ERRMSG = "Closed by remote side";
}
