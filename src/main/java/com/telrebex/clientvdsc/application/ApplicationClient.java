package com.telrebex.clientvdsc.application;

import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientDataService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientStringsService;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncException;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCServiceException;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCServiceException;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.services.PropertiesService;
import com.telrebex.common.toolkit.services.ServiceDoesNotExistException;

/**
 * App developers must use this interface to access the Application's environment.
 *
 */
public interface ApplicationClient
{
	/**
	 * Return the standard VDSC SyncService.
	 * @param messageEnv message environment
	 * @param connectionParameters connection parameters
	 * @return the standard VDSC SyncService
	 * @throws ClientSyncException if the service could not be created
	 */
	public ClientSyncService getSyncService(ClientMessageService messageEnv,
			VDSCConnectionParameters connectionParameters) throws ClientSyncException;

	/**
	 * Return the VRPCService which can be used to call VDSC Remote Procedure Calls.
	 * @param messageEnv message environment
	 * @return the VRPCService which can be used to call VDSC Remote Procedure Calls
	 * @throws ClientVRPCServiceException if the service could not be created
	 */
	public ClientVRPCService getVRPCService(ClientMessageService messageEnv)
			throws ClientVRPCServiceException;
	
	/**
	 * Access the VSSCService object.
	 * @param messageEnv message environment
	 * @return the VSSCService object
	 * @throws ClientVSSCServiceException if the service could not be created
	 */
	public ClientVSSCService getVSSCService(ClientMessageService messageEnv)
			throws ClientVSSCServiceException;
	
	/**
	 * Returns the VDSC's data data source.
     * @return the VDSC's data data source
	 * @throws ServiceDoesNotExistException if the data does not exist
     */
	public ClientDataService getDataService() throws ServiceDoesNotExistException;

	/**
	 * Returns the client string service registered with the VDSC.
	 * @return the client string service registered with the VDSC
	 * @exception ServiceDoesNotExistException if the strings service does not exist
	 */
	public ClientStringsService getStringsService() throws ServiceDoesNotExistException;
	
	/**
	 * Returns the app properties service.
	 * @return the app properties service
	 * @throws ServiceDoesNotExistException if the service does not exist
	 */
	public PropertiesService getPropertiesService() throws ServiceDoesNotExistException;
	
	/**
	 * Returns a Log object to which the application can write messages.
	 * @return a Log object to which the application can write messages.
	 */
	public Log getLog();
}
