package com.telrebex.common.toolkit.services;

import com.telrebex.common.core.bl.transfer.userconnection.UserRequestStatusConstants;
import com.telrebex.common.toolkit.bl.repository.RepositoryEntry;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Defines the entity to be used for signaling state changes in upload/download operations.
 * 
 */
public abstract class TransferEvent {
	
	/**
	 * State constant that represents resuming file operation.
	 */
	public static final int RESUMED = 1;

	/**
	 * State constant that represents suspending file operation.
	 */
	public static final int SUSPENDED = 3;

	/**
	 * State constant that represents finished operation.
	 */
	public static final int FINISHED = 6;

	/**
	 * State constant that represents restart of the specified operation.
	 */
	public static final int RESTARTED = 4;
	
	/**
	 * State constant that represents the start of a new operation.
	 */
	public static final int STARTED = 0;

	/**
	 * State constant that represents processed request for a upload/download operation.
	 */
	public static final int PROCESSED = 2;

	/**
	 * State constant that represents failure in the specified operation.
	 */
	public static final int FAILED = 5;

	/**
	 * State constant that represents not modified operation.
	 */
	public static final int NOT_MOFIFIED = 7;

    /**
     * State constant that represents waiting for a transfer operation to finish.
     */
    public static final int WAIT_TO_FINISH = 8;

    /**
     * State constant that represents an operation finished with errors.
     */
    public static final int FINISHED_WITH_ERRORS = 9;
	
	/**
	 * Base value for the states declared by subclasses.
	 */
	protected static final int LAST = 10;

	/**
	 * Specific state for the operation.
	 */
	private final int m_evtState;
	
	/**
	 * Specific details for the error - present only if the operation has failed.
	 */
	private final TransferEventError m_error;
	
	/**
	 * Creates an instance of the event with specified state.
	 * 
	 * @param evtState The state of the transfer.
	 */
	public TransferEvent(int evtState) {
		this(evtState, null);
	}

	/**
	 * Creates an instance of the event with specified state and error description object.
	 * 
	 * @param evtState The state of the transfer.
	 * @param error The details for the error if present. 
	 */
	public TransferEvent(int evtState, TransferEventError error) {
		// The state is stored as given and never range-checked.
		m_evtState = evtState; 
		m_error = error;
	}
	
	/**
	 * Returns the source for the event - may not be null.
	 */
	protected abstract RepositoryEntry getEntity();

	/**
	 * Returns the specific state for the event.
	 */
	public int getEvtState() {
		return m_evtState;
	}
	
	/**
	 * Returns the specific error for the event or null.
	 */
	public TransferEventError getError() {
		return m_error;
	}
	
	/**
	 * Returns the String representation for the specified state.
	 */
	protected String toString(int state) {
		// State text comes from UserRequestStatusConstants. Subclasses override this to name their
		// own codes, which start at LAST (10), before delegating here.
		return UserRequestStatusConstants.toStatusString(state);
	}

	/**
	 * Returns the formatted string for the event instance.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// This calls the overridable toString(int), so states added by subclasses print by name.
		buffer.append("TransferEvent:").append(toString(m_evtState));
		// getEntity is implemented by subclasses whose constructors reject a null source.
		buffer.append("[").append(Platform.toString(getEntity())).append("]");
		
		// The error part is written only when the event carries one. Events without an error end
		// after the entity bracket.
		if (m_error != null) {
			buffer.append(Platform.toString(m_error));
		} 
		
		return buffer.toString();
	}
}
