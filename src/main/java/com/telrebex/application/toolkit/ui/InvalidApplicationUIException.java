package com.telrebex.application.toolkit.ui;

/**
 * Thrown when an application uses its UI while it has none, or the UI is no longer valid.
 */
public class InvalidApplicationUIException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	private final String m_applicationID;

	/**
	 * @param applicationID the id of the application whose UI is missing
	 */
	public InvalidApplicationUIException(final String applicationID)
	{
		super("Application UI is not valid: " + applicationID);
		m_applicationID = applicationID;
	}
}
