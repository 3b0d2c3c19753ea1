package com.telrebex.clientvdsc.application.services;

import com.telrebex.clientvdsc.application.error.ApplicationError;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Listener of an application service; also told about the errors the service reports.
 */
public interface ApplicationServiceListener extends ServiceListener
{
	/**
	 * Called on the application's thread after the service reported an error.
	 * @param service the service that reported the error.
	 * @param error the error.
	 */
	public void onError(ApplicationService service, ApplicationError error);
}
