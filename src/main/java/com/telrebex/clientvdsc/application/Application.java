package com.telrebex.clientvdsc.application;

/**
 * An application (or one of its projects) as the client framework sees it.
 */
public interface Application
{
	/**
	 * Returns the application's ID, e.g. "GarteNor.2.0.0": name, then version.
	 * @return the application's ID
	 */
	public String getApplicationID();

	/**
	 * Connects the application to the client framework's services.
	 * @param client the client framework
	 */
	public void init(ApplicationClient client);
}
