package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.transfer.TransferException;

/**
 * This interface defines the methods required for the repository transfer service.
 * 
 */
public interface RepositoryTransferService extends TransferService {

	/**
	 * Starts a upload transfer for the specified data.
	 * 
	 * The mode parameter defines the required behavior in case of error. 
	 * 1. AUTORETRY - will try to upload the file automatically in case of failure. 
	 * 2. DROP      - will stop the transfer and will notify attached listeners with error message.
	 * 
	 * The offset parameter defines the value in mills when the automatic trial should stop.
	 * 
	 * This method is asynchronous and notifies the registered listeners about the status of the transfer. 
	 * If a transfer for the specified source already exists the new request will be ignored. The statuses are
	 * declared in the Constants class for this interface.
	 * 
	 * If the service does not have access to the data, false will be returned. In this case an exception
	 * will also be dispatched. This exception will be thrown only in relation to this method call.
	 * 
	 * The mode, offset and source parameters must not be null.
	 * 
	 * @param destination - the repository to be transferred
	 * @param mode - one of the autoretry or drop constants
	 * @param offset - the value
	 * @param location - the source of the data. 
	 * @return false if transfer was not set. 
	 * 
	 * @throws TransferException Incorrect type, null source, etc.
	 */
	public boolean startUpload(String location, int mode, long offset, Repository destination) throws TransferException;
	
	/**
	 * Starts a download transfer for the specified data.
	 * 
	 * The mode parameter defines the required behavior in case of error. 
	 * <ul> 
	 * <li> AUTORETRY - will try to download the file automatically in case of failure. </li>
	 * <li> DROP      - will stop the transfer and will notify attached listeners with error message. </li>
	 * </ul>
	 * The offset parameter defines the value in mills when the automatic trial should stop.
	 * 
	 * This method is asynchronous and notifies the registered listeners about the status of the transfer. 
	 * If a transfer for the specified source already exists the new request will be ignored. The statuses are
	 * declared in the Constants class for this interface.
	 * 
	 * If the service does not have access to the data, false will be returned. In this case an exception
	 * will also be dispatched. This exception will be thrown only in relation to this method call.
	 * 
	 * The type, mode, offset and source parameters must not be null.
	 * 
	 * @param mode - one of the autoretry or drop constants
	 * @param offset - the value
	 * @param location - the source of the data. 
	 * @return false if transfer was not set. 
	 * 
	 * @throws TransferException Incorrect type, null source, file access error, no offset, etc.
	 */
	public boolean startDownload(String location, int mode, long offset, Repository source) throws TransferException;

	/**
	 * Returns the repositories whose transfers are active for the given credentials. This mirrors
	 * DataTransferService, which keys the same operations by RepositoryConnection instead.
	 */
	public Repository[] getActiveTransfers(Credentials credentials);
	
	/**
	 * The status is an int code for the repository's download. Query failures are raised as
	 * TransferException.
	 */
	public int getDownloadStatus(Repository repository) throws TransferException;
		
	/**
	 * The boolean reports whether the download was stopped. The mode passed when a transfer is
	 * started is AUTORETRY (1) or DROP (0). The offset sets when retrying expires:
	 * EXPIRES_IMMEDIATELY and NEVER_EXPIRES are the two limits.
	 */
	public boolean stopDownload(Repository repository) throws TransferException;

}
