package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryEntry;

/**
 * Defines the entity to be used for signaling state changes in upload/download operations.
 * 
 */
public class RepositoryConnectionTransferEvent extends TransferEvent {
	
    /**
     * State constant that represents removing an data in a transfer operation.
     */
    public static final int REMOVING = 10;

    /**
     * State constant that represents updating data in a transfer operation.
     */
    public static final int UPDATE_REQUIRED = 11;

	/**
	 * The document for the operation.
	 */
	private final RepositoryConnection m_document; 
	
	/**
	 * The total size of the downloaded data.
	 */
	private final long m_totalSize;
	
	/**
	 * The offset of the download if downloading in resumed mode, otherwise -1.
	 */
	private final long m_offset;
	
	/**
	 * Creates an instance of the event with specified source and state.
	 * 
	 * @param document The connection for which the event occured.
	 * @param evtState The state of the transfer.
	 */
	public RepositoryConnectionTransferEvent(RepositoryConnection document, int evtState) {
		// -1L for both offset and total size marks a transfer that is not resumed and has an
		// undetermined size, with no error attached.
		this(document, -1L, -1L, evtState, null);
	}

	/**
	 * Creates an instance of the event with specified source and state.
	 * 
	 * @param document The connection for which the event occured.
	 * @param evtState The state of the transfer.
	 * @param error The details for the error if present. 
	 */
	public RepositoryConnectionTransferEvent(RepositoryConnection document, int evtState, TransferEventError error) {
		this(document, -1L, -1L, evtState, error);
	}

	/**
	 * Creates an instance of the event with specified source, offset and state.
	 * 
	 * @param document The connection for which the event occured.
	 * @param evtState The state of the transfer.
	 */
	public RepositoryConnectionTransferEvent(RepositoryConnection document, long offset, long totalSize, int evtState) {
		// This constructor records the offset and size without an error. Failure states should use
		// the constructor that takes a TransferEventError.
		this(document, offset, totalSize, evtState, null);
	}

	/**
	 * Creates an instance of the event with specified source, offset, state and error description object.
	 * 
	 * @param document The connection for which the event occured.
	 * @param evtState The state of the transfer.
	 * @param error The details for the error if present. 
	 */
	public RepositoryConnectionTransferEvent(RepositoryConnection document, long offset, long totalSize, int evtState, TransferEventError error) {
		// Java requires the super call first, so the base state and error are set before the
		// document is checked.
		super(evtState, error);
		
		// A null document is rejected here, so getEntity and getDocument never return null for a
		// constructed event.
		if (document == null) {
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Null Source");
		}
		
		m_document = document;
		
		// Offset and size are stored unchecked. -1 means the download is not resumed or its size
		// is undetermined.
		m_offset = offset;
		m_totalSize = totalSize;
	}
	
	/**
	 * Returns the source for the event - may not be null.
	 */
	@Override
	protected RepositoryEntry getEntity() {
		// This is the same object getDocument returns, so both accessors always agree.
		return m_document;
	}

	/**
	 * Returns the document for the operation.
	 */
	public RepositoryConnection getDocument() {
		return m_document;
	}
	
	/**
	 * Returns the offset of the download. If the data is downloaded withiout resuming the transfer offset - will return -1. 
	 */
	public long getOffset() {
		return m_offset;
	} 
	
	/**
	 * Returns the total size of the downloaded entity. -1 for not determine.
	 */
	public long getTotalSize() {
		return m_totalSize;
	}

	/**
	 * Returns the String representation for the specified state.
	 */
	@Override
	protected String toString(int state) {
		// REMOVING (10) and UPDATE_REQUIRED (11) are named here before falling back to the base
		// mapping. Note that UPDATE_REQUIRED is printed as "UPDATING", not as its constant name.
		if (state == REMOVING) {
			return "REMOVING";
		} else if (state == UPDATE_REQUIRED) {
			return "UPDATING";
		} else {
			return super.toString(state);
		}
	}
}
