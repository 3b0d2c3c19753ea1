package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.transfer.TransferException;

/**
 * This interface defines the methods required for the data transfer service.
 * 
 */
public interface DataTransferService extends TransferService {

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
	 * @param type - the connection to transfer
	 * @param mode - one of the autoretry or drop constants
	 * @param offset - the value
	 * @param location - the source of the data. 
	 * @return false if transfer was not set. 
	 * 
	 * @throws TransferException Incorrect type, null source, etc.
	 */
	public boolean startUpload(String location, int mode, long offset, RepositoryConnection type) throws TransferException;

	/**
	 * Returns the connections whose transfers are active for the given credentials. Every method
	 * here takes a RepositoryConnection, while RepositoryTransferService offers the same
	 * operations keyed by Repository.
	 */
	public RepositoryConnection[] getActiveTransfers(Credentials credentials);
	
	/**
	 * Starts a download transfer for the specified data.
	 * 
	 * The mode parameter defines the required behavior in case of error. 
	 * <ul> 
	 * <li> AUTORETRY - will try to download the file automatically in case of failure. </li>
	 * <li> DROP      - will stop the transfer and will notify attached listeners with error message. </li>
	 * </ul>
	 * 
	 * The offset parameter defines the value in mills when the automatic trial should stop.
	 * The totalSize parameter represents the value in bytes of the total size of the data that will be downloaded. 
	 * A value of -1L means that the download size is undetermined.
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
	 * @param type - the connection to transfer
	 * @param mode - one of the autoretry or drop constants
	 * @param offset - the value
	 * @param location - the source of the data. 
	 * @param totalSize - the total size of the data in bytes or -1L
	 * @return false if transfer was not set. 
	 * 
	 * @throws TransferException Incorrect type, null source, file access error, no offset, etc.
	 */
	public boolean startDownload(String location, int mode, long offset, RepositoryConnection type, long totalSize) throws TransferException;

	/**
	 * Reports the state of the download for this connection as an int code. A failure to query it
	 * is raised as TransferException rather than returned as a code.
	 */
	public int getDownloadStatus(RepositoryConnection connection) throws TransferException;
		
	/**
	 * Stops the download for this connection. The boolean reports whether it was stopped, and
	 * errors are raised as TransferException. Offsets given to startDownload use the expiry values
	 * in RepositoryTransferServiceConstants, such as NEVER_EXPIRES.
	 */
	public boolean stopDownload(RepositoryConnection connection) throws TransferException;

}
