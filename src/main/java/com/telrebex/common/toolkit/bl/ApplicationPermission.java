package com.telrebex.common.toolkit.bl;

/**
 * The server's answer to an application's service request: a status and a message for the user.
 * Only STATUS_GRANTED lets the application use the service; 2 denies it and 4 asks for an upgrade
 * of the application.
 */
public class ApplicationPermission
{
	public static final int STATUS_GRANTED = 1;
	/** The server does not support this application (or this version of it). */
	public static final int STATUS_UNSUPPORTED_APPLICATION = 3;

	private final int m_status;
	private final String m_message;

	public ApplicationPermission(int status, String message)
	{
		m_status = status;
		m_message = message;
	}

	public int getStatus()
	{
		return m_status;
	}

	/** The server's text for the user; may be null. */
	public String getMessage()
	{
		return m_message;
	}

	public boolean isGranted()
	{
		return m_status == STATUS_GRANTED;
	}

	public String toString()
	{
		return "ApplicationPermission[status=" + m_status + ", message=" + m_message + "]";
	}
}
