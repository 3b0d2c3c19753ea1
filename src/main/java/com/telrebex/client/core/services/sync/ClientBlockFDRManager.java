package com.telrebex.client.core.services.sync;

import com.telrebex.client.core.bl.repository.DataStorageRepositoryEntry;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.services.ClientBlockFDRListener;
import com.telrebex.clientvdsc.core.bl.ConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.RepositoryConnectionTransferEvent;
import com.telrebex.common.toolkit.services.RepositoryTransferEvent;
import com.telrebex.common.toolkit.services.RepositoryTransferService;
import com.telrebex.common.toolkit.services.RepositoryTransferServiceListener;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.TransferEvent;
import com.telrebex.common.toolkit.services.TransferService;

/**
 * Block FDR synchronization
 */
class ClientBlockFDRManager implements RepositoryTransferServiceListener {
	/** Trace log. */
	private final WrapperLog m_log;
	/** IClient object. */
	private final Client m_client;
	/** Connection parameters. */
	private ConnectionParameters m_connectionParameters;
	/** The repository transfer service. */
	private final RepositoryTransferService m_transfer;
	/** Repository URL. */
	private String m_url;
	/** Device id used as the transfer token. */
	private String m_token;
	/** The repository. */
	private Repository m_repository;
	/** Backup lease expiration time. */
	private long m_savedLeaseExpirationTime;
	/** Down/upload counter. */
	private int m_dxCount;
	/** Estimated total down/upload counter. */
	private int m_dxTotal;
	
	/** Synch event firing period. The more frequent is this, the more intrusive the UI updates.  */
	private static final int SYNC_EVENT_FIRING_PERIOD = 4;	// Fire the event every 4 blocks
	/** Progress type: the block started transfer. */
	public static final int BLOCK_STARTED = 0;
	/** Progress type: the block has been processed. */
	public static final int BLOCK_PROCESSED = 1;
	
	/**
	 * Registered listeners.
	 * @see com.telrebex.common.toolkit.bl.IVector
	 */
	private IVector m_vecListeners;

	/**
	 * Constructs the FDR manager.
	 * 
	 * @param log The trace log
	 * @param client The client
	 * @param service The client message service
	 * @param connectionParameters The connection parameters
	 * @throws SyncException on syncing failure.
	 */
	ClientBlockFDRManager(WrapperLog log, Client client, ClientMessageService service, ConnectionParameters connectionParameters) throws SyncException {
		try {
			m_log = log;
			m_vecListeners = Platform.createVector();
			m_connectionParameters = connectionParameters;
			m_client = client;
			m_transfer = client.getRepositoryTransferService(service);
			// The repository URL is built from the sync document name
			m_url = "data://" + m_connectionParameters.getConfig().getRealSyncDocumentName() + "/";
			m_token = m_client.getClientService().getDeviceID();
			Credentials credentials = m_client.getClientService().getUserCredentials();
			m_repository = m_client.getRepositoryService().createRepository(m_url, credentials);
			((DataStorageRepositoryEntry)m_repository).setDataStorage(m_connectionParameters);
			// Registered last, so a failed setup leaves no listener behind. This manager receives
			// events for every transfer of the service; handleEvent filters them.
			m_transfer.addTransferServiceListener(this);
		} catch (Throwable e) {
			// Any failure during setup is reported as a SyncException.
			throw SyncException.convertToSyncException(e);
		}
	}

	/**
	 * Starts the block FDR data transfer.
	 * 
	 * @param resumed True if it is resuming an in-progress transfer; False if it is a new one.
	 * @throws TransferException on transfer failure.
	 */
	void startFDRDownload(boolean resumed) throws TransferException {
		final String fontMsg = resumed ? "resumed" : "started";
		try {
			if (m_log.isPrintable(50)) {
				m_log.println(50, "Block FDR data transfer " + fontMsg);
			}
			// TODO Revisit if it is appropriate to back up here
			m_savedLeaseExpirationTime = m_connectionParameters.getDataManager().getLeaseExpirationTime();
			// Reset notification counters
			m_dxCount = 0;
			m_dxTotal = 0;			
			// The device ID is passed as the token, and handleEvent matches it against the client
			// token.
			m_transfer.startDownload(m_token, 2, Long.MAX_VALUE, m_repository);
		} catch (Throwable e) {
			// Any failure while starting is wrapped in a TransferException.
			throw new TransferException(e);
		}
	}
	
	/**
	 * Resets the downloading state persisted in the dataoss.
	 */
	void resetDowloadState() {
		try {
			// Clearing the validation time makes isLastDownloadIncomplete return false.
			m_connectionParameters.getDataManager().setValidationTime(0);
			m_connectionParameters.getDataManager().commit();			
		} catch (Throwable e) {
			if (m_log.isPrintable(60)) {
				m_log.println(60, "Cannot reset block FDR download state: ", e);
			}				
		}
	}
	
	/**
	 * Optimistically finds out if there is an unfinished document download.
	 * @return true if there is an unfinished download; false otherwise.
	 */
	boolean isLastDownloadIncomplete() {
		boolean found = false;
		try {
			// An incomplete download means no LSD has been recorded yet while a validation time is
			// set. If the check throws, this reports false.
			found = m_connectionParameters.getDataManager().getLSD() == 0 && 
							m_connectionParameters.getDataManager().getValidationTime() > 0;
		} catch (Throwable e) {
			if (m_log.isPrintable(60)) {
				m_log.println(60, "Cannot determine last block FDR download state: ", e);
			}				
		}
		return found;
	}
	
	public void serviceUnavailable(Credentials credentials, TransferService service) {
		// Not used
	}

	public void serviceAvailable(Credentials credentials, TransferService service) {
		// Not used
	}

	public void serviceStarted(Service service) {
		// Not used
	}

	public void serviceStopped(Service service) {
		// Not used
	}

	/**
	 * Handles the transfer events and notifies any listener.
	 * @param event The event.
	 * @param clientToken The client token.
	 * @param service The transfer service.
	 */
	public void handleEvent(TransferEvent event, String clientToken, TransferService service) {
		final int evtState = event.getEvtState();
		if (event instanceof RepositoryTransferEvent) {
			//Only branch into this block for the repository transfer events that are relevant
			if (evtState == 0 || evtState == 12 || evtState == 6 || evtState == 7 || evtState == 9 || evtState == 5) {
					final RepositoryTransferEvent repoEvt = (RepositoryTransferEvent)event;
					// Only events for this manager's repository lead to completion or failure
					// handling.
					if (repoEvt.getRepository().equals(m_repository)) {
						if (evtState == 6) {
							handleFDRDownloadCompleted();
						} else if (evtState == 5 || evtState == 9) {
							handleFDRDownloadFailed(repoEvt.toString());
						}
					}
			}			
		} else if (event instanceof RepositoryConnectionTransferEvent) {
			//Only branch into this block for the document transfer events that are relevant
			if (evtState == 0 || evtState == 1 || evtState == 2 || evtState == 6) {
				final RepositoryConnectionTransferEvent evt = (RepositoryConnectionTransferEvent)event;
				final RepositoryConnection document = evt.getDocument();
				try {
					// Both the document URL and the client token must match, so transfers of other
					// documents or devices are ignored.
					if (m_url.equals(document.getUrl()) && m_token.equals(clientToken)) {
						if (evtState == 2) {
							//Try to guess how much the final data transfer will be.
							final long averageSize = evt.getOffset() / m_dxCount; //A guess
							if (averageSize > 0) {
								// The estimate is truncated to int.
								m_dxTotal = (int)(evt.getTotalSize() / averageSize);
							} else {
								m_dxTotal = 0;
							}
						} else if (evtState == 6) {
							// At state 6 the counted blocks are the real total, so the estimate is
							// replaced by that count.
							m_dxTotal = m_dxCount;	//The final count is the total
						} else {
							// Only states 0 and 1 advance the block counter. States 2 and 6 only
							// adjust the estimate.
							m_dxCount++;
						}
						
						int msgType = BLOCK_STARTED;
						// States 0 and 1 report BLOCK_STARTED. States 2 and 6 report
						// BLOCK_PROCESSED.
						if (evtState != 0 && evtState != 1) {
							msgType = BLOCK_PROCESSED;
						}
						
						//Fire event only once an estimate is available, every few blocks.
						if (m_dxTotal > 0 && m_dxCount %  SYNC_EVENT_FIRING_PERIOD == 0) {
							notifyFDRDownloadProgress(msgType, m_dxCount / SYNC_EVENT_FIRING_PERIOD, m_dxTotal / SYNC_EVENT_FIRING_PERIOD);
						}
					}
				} catch (Throwable e) {
					if (m_log.isPrintable(60)) {
						m_log.println(60, "Failed to handle repository transfer event: ", e);
					}					
				}
			}
		}
	}
	
	/**
	 * Adds a client transfer service listener.
	 *
	 * @param listener The listener.
	 */
	void addListener(ClientBlockFDRListener listener) {
		m_vecListeners.addElement(listener);
	}

	/**
	 * Removes the client transfer service listener.
	 *
	 * @param listener The listener.
	 */
	void removeListener(ClientBlockFDRListener listener) {
		m_vecListeners.removeElement(listener);
	}
	
	/**
	 * Handles the results. This method will update the LSD in the repository.
	 * @see ClientBlockFDRListener#downloadBlockFDRComplete()
	 */
	private void handleFDRDownloadCompleted() {
		try {
			// Refresh first so the values read below are current.
			m_connectionParameters.refresh();		
			// TODO Revisit this
			DataManager domainDataManager = m_connectionParameters.getDataManager();
			// The validation time must be read before it is cleared. After this, the LSD is
			// nonzero and the validation time is 0, so isLastDownloadIncomplete returns false.
			domainDataManager.setLSD(domainDataManager.getValidationTime());
			domainDataManager.setValidationTime(0);
			// The lease expiration saved at download start is restored only if it was positive.
			if (m_savedLeaseExpirationTime > 0) {
				domainDataManager.setLeaseExpirationTime(m_savedLeaseExpirationTime);
			}
			domainDataManager.commit();
			if (m_log.isPrintable(50)) {
				m_log.println(50, "Block FDR data transfer complete");
			}
			notifyFDRDownloadComplete();
		} catch (Throwable e) {
			// A failure while recording completion is reported to listeners as a download failure,
			// not as a completion.
			handleFDRDownloadFailed(e.getMessage());
		}
	}

	/**
	 * Logs the failure and notifies the listeners.
	 * @see ClientBlockFDRListener#downloadBlockFDRFailed(String)
	 */
	private void handleFDRDownloadFailed(String msg) {
		if (m_log.isPrintable(60)) {
			m_log.println(60, "Block FDR data transfer failed: " + msg);
		}
		notifyFDRDownloadFailed(msg);
	}
	
	/**
	 * Notifies all listener that the block fdr processing has been completed successfully.
	 *
	 * @see com.telrebex.client.toolkit.services.ClientBlockFDRListener#downloadBlockFDRComplete()
	 */
	private void notifyFDRDownloadComplete() {
		// Each listener is called in its own try block, so one failing listener does not stop the
		// rest from being notified.
		for (int i = 0; i < m_vecListeners.size(); i++) {
			final ClientBlockFDRListener listener = (ClientBlockFDRListener)m_vecListeners.elementAt(i);
			try {
				listener.downloadBlockFDRComplete();
			} catch (Throwable e) {
				if (m_log.isPrintable(60)) {
					m_log.println(60, "Failed to notify listener: " + Platform.getClass(listener).getName(), e);
				}				
			}
		}		
	}


	/**
	 * Notifies all listeners that the block fdr processing has failed.
	 *
	 * @param error The error.
	 * @see com.telrebex.client.toolkit.services.ClientBlockFDRListener#downloadBlockFDRFailed(String)
	 */
	private void notifyFDRDownloadFailed(String error) {
		for (int i = 0; i < m_vecListeners.size(); i++) {
			final ClientBlockFDRListener listener = (ClientBlockFDRListener)m_vecListeners.elementAt(i);
			try {
				listener.downloadBlockFDRFailed(error);
			} catch (Throwable e) {
				if (m_log.isPrintable(60)) {
					m_log.println(60, "Failed to notify listener: " + Platform.getClass(listener).getName(), e);
				}				
			}
		}		
	}

	/**
	 * Notifies the progress to all listeners.
	 *
	 * @param dx The progress type (BLOCK_STARTED or BLOCK_PROCESSED).
	 * @param step The step.
	 * @param total The total of steps.
	 * @see com.telrebex.client.toolkit.services.ClientBlockFDRListener#downloadBlockFDRProgress(int, int, int)
	 */
	private void notifyFDRDownloadProgress(int dx, int step, int total) {
		for (int i = 0; i < m_vecListeners.size(); i++) {
			final ClientBlockFDRListener listener = (ClientBlockFDRListener)m_vecListeners.elementAt(i);
			try {
				listener.downloadBlockFDRProgress(dx, step, total);
			} catch (Throwable e) {
				if (m_log.isPrintable(60)) {
					m_log.println(60, "Failed to notify listener: " + Platform.getClass(listener).getName(), e);
				}				
			}
		}		
	}

	
	
}
