package com.telrebex.common.toolkit.bl.comm;

/**
 * The connection to the peer is lost or could not be made. The type is the bounce cause given to
 * the messages the disconnect affects (ErrorCodes.ERR_COMM_BOUNCE_*; 65636 when none is given).
 * <p>
 * A fatal disconnect is one that retrying the same connection at once cannot mend (no network,
 * protocol version, handshake, permission, encryption): the session bounces its pending messages
 * instead of reconnecting right away. A remote close (65636), a refused connection (65639) and a
 * reconnect timeout (65646) are not fatal.
 */
public class CMDisconnectedException extends CMException
{
    private static final int BOUNCE_GENERIC = 65636;
    private static final int BOUNCE_CONNECTION_REFUSED = 65639;
    private static final int BOUNCE_RECONNECT_TIMEOUT = 65646;

    private final int m_type;

    public CMDisconnectedException(String message)
    {
        this(BOUNCE_GENERIC, message);
    }

    public CMDisconnectedException(int type)
    {
        super("Disconnected (" + type + ")");
        m_type = type;
    }

    public CMDisconnectedException(int type, String message)
    {
        super(message);
        m_type = type;
    }

    public CMDisconnectedException(int type, Throwable cause)
    {
        super(cause);
        m_type = type;
    }

    public int getType()
    {
        return m_type;
    }

    public boolean isFatal()
    {
        return (m_type != BOUNCE_GENERIC) && (m_type != BOUNCE_CONNECTION_REFUSED) && (m_type != BOUNCE_RECONNECT_TIMEOUT);
    }
}
