package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.Credentials;

/**
 * This interface defines the methods required for the transfer service.
 * 
 */
public interface TransferService extends Service {

	/**
	 * Stops all transfers with specified credentials.
	 */
	public boolean stopAll(Credentials credentials);
	
	/**
	 * Stop running transfers with specified credentials 
	 */
	public boolean stopRunning(Credentials credentials);

	/**
	 * Adds the specified listener to the service.
	 * 
	 * @param listener The listener to be added. 
	 */
	void addTransferServiceListener(TransferServiceListener listener);

	/**
	 * Removes the specified listener from the service.
	 * 
	 * @param listener The listener to be removed. 
	 */
	void removeTransferServiceListener(TransferServiceListener listener);
}
