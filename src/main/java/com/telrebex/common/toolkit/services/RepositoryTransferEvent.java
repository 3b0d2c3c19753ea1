package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryEntry;

/**
 * Defines the entity to be used for signaling state changes in upload/download operations.
 * 
 */
public class RepositoryTransferEvent extends TransferEvent {
	
    /**
     * State constant that represents a finished operation without updates.
     */
    public static final int FINISHED_NO_UPDATES = 12;

	/**
	 * The repository for the operation.
	 */
	private final Repository m_repository;
	
	/**
	 * Creates an instance of the event with specified source and state.
	 * 
	 * @param repository The repository for which the event occured.
	 * @param evtState The state of the transfer.
	 */
	public RepositoryTransferEvent(Repository repository, int evtState) {
		// Without an error argument, the event carries a null error.
		this(repository, evtState, null);
	}

	/**
	 * Creates an instance of the event with specified source, state and error description object.
	 * 
	 * @param repository The repository for which the event occured.
	 * @param evtState The state of the transfer.
	 * @param error The details for the error if present. 
	 */
	public RepositoryTransferEvent(Repository repository, int evtState, TransferEventError error) {
		super(evtState, error);
		
		// This check runs after super, because super must come first. It keeps getEntity non-null
		// as the base class contract requires.
		if (repository == null) {
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Null Source");
		}
		
		m_repository = repository;
	}
	
	/**
	 * Returns the repository for the operation.
	 */
	public Repository getRepository() {
		return m_repository;
	}

	/**
	 * Returns the source for the event - may not be null.
	 */
	@Override
	protected RepositoryEntry getEntity() {
		return m_repository;
	}
	
	/**
	 * Returns the String representation for the specified state.
	 */
	@Override
	protected String toString(int state) {
		// FINISHED_NO_UPDATES is 12, which clears LAST and the 10 and 11 taken by the connection
		// event. It is named here before the base mapping is consulted.
		if (state == FINISHED_NO_UPDATES) {
			return "FINISHED_NO_UPDATES";
		} else {
			return super.toString(state);
		}
	}
}
