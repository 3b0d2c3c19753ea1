package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Login event.
 */
public class ClientLoginEvent
{
    /// login started
    public static final int LOGIN_STARTED = 1;
    /// login failed
    public static final int LOGIN_FAILED = 2;
    /// login completed
    public static final int LOGIN_COMPLETED = 3;
    /// logout started
    public static final int LOGOUT_STARTED = 5;
    /// logout completed
    public static final int LOGOUT_COMPLETED = 6;

    /// current status
    private int m_status;
    /// error code
    private int m_error;
    /// error message
    private String m_errorMessage;
    /// info
    private String m_info;

    /**
     * Constructor.
     * @param status type of login event
     * @param error error code
     * @param errorMessage error message
     * @param info additional info
     */
    public ClientLoginEvent(int status, int error, String errorMessage, String info)
    {
        m_status = status;
        m_error = error;
        m_errorMessage = errorMessage;
        m_info = info;
    }

    /**
     * Constructor.
     * @param status type of login event
     * @param info additional info
     */
    public ClientLoginEvent(int status, String info)
    {
        // This form leaves the error code at 0 and the error message null, so it suits non-failure
        // events that carry only info.
        m_status = status;
        m_info = info;
    }

    /**
     * Constructor.
     * @param error error code
     */
    public ClientLoginEvent(int error)
    {
        // Always a failure event. The message is looked up from the error code.
        m_status = LOGIN_FAILED;
        m_error = error;
        m_errorMessage = ErrorCodes.getMessage(error);
    }

    /**
     * Constructor.
     * @param exception exception that caused the failure
     */
    public ClientLoginEvent(Throwable exception)
    {
        // Only a WrappedException carries an error code. Any other throwable keeps error 0 and
        // uses its string form as the message.
        m_status = LOGIN_FAILED;
        if(exception instanceof WrappedException)
        {
            m_error = ((WrappedException) exception).getError();
            m_errorMessage = ErrorCodes.getMessage(m_error);
        }
        else
            m_errorMessage = Platform.toString(exception);
    }

    /**
     * Convert event to string
     * @return event as string.
     */
    public String toString()
    {
        // Unset fields print as 0 or null. For example, new ClientLoginEvent(LOGIN_STARTED, "x")
        // prints "[CLE: 1:0:null:x]".
        return "[CLE: " + m_status + ":" + m_error + ":" + m_errorMessage + ":" + m_info + "]";
    }

    /**
     * Returns the current status.
     */
    public int getStatus()
    {
        return m_status;
    }

    /**
     * Returns the current error code.
     */
    public int getError()
    {
        return m_error;
    }

    /**
     * Returns the error message.
     */
    public String getErrorMessage()
    {
        return m_errorMessage;
    }

    /**
     * Return the info.
     */
    public String getInfo()
    {
        return m_info;
    }
}
