package com.telrebex.common.toolkit.services;

/**
 * Defines the error for upload/download operations.
 * 
 * @see TransferEvent
 * 
 */
public class TransferEventError {

	/**
	 * Constant that represents success state code.
	 */
	public static final int SUCCESS = 0;
		
	/**
	 * Constant that represents unknown error code.
	 */
	public static final int UNKNOWN_ERROR = 1;

	/**
	 * Constant that represents general error code.
	 */
	public static final int GENERAL_ERROR = 2;
	
	/**
	 * Constant that represents unreachable server code.
	 */
	public static final int UNREACHABLE = 3;
	
	/**
	 * Constant that represents canceled upload/download code.
	 */
	public static final int CANCELLED = 4;

	/**
	 * Constant that represents expired upload/download code.
	 */
	public static final int EXPIRED = 5;

	/**
	 * Constant that represents dropped upload/download code.
	 */
	public static final int DROPPED = 6;

	/**
	 * Constant that represents failed verification error code.
	 */
	public static final int VERIFICATION_FAILED = 7;

	/** 
	 * Constant that represents data access failed code.
	 */
	public static final int DATA_ACCESS_FAILED = 8;
	
	/** 
	 * Constant that represents invalid request code.
	 */
	public static final int INVALID_REQUEST = 9;
	
	/** 
	 * Constant that represents duplicate request code.
	 */
	public static final int DUPLICATE_REQUEST = 10;

	/** 
	 * Constant that represents a timeout on the request.
	 */
	public static final int TIMEDOUT = 11;
	
	/**
	 * Utility method for translating the state code to string.
	 * 
	 * @param code The state that needs to be translated. 
	 * @return The string represenation of the state.
	 */
	private static String toString(int code) {
	
		// Any code outside 0..11 falls through to "UNKNOWN". This is the same text as
		// UNKNOWN_ERROR, so the two cannot be told apart in output.
		String stringCode = "UNKNOWN";
		
		if (code == SUCCESS) {
			stringCode = "SUCCESS";
		} else if (code == UNKNOWN_ERROR) {
			stringCode = "UNKNOWN";
		} else if (code == GENERAL_ERROR) {
			stringCode = "GENERAL_ERROR";
		} else if (code == UNREACHABLE) {
			stringCode = "UNREACHABLE";
		} else if (code == CANCELLED) {
			stringCode = "CANCELLED";
		} else if (code == EXPIRED) {
			stringCode = "EXPIRED";
		} else if (code == DROPPED) {
			stringCode = "DROPPED";
		} else if (code == VERIFICATION_FAILED) {
			stringCode = "VERIFICATION_FAILED";
	    } else if (code == DATA_ACCESS_FAILED) {
	        // The printed text is "DATAACCESS_FAILED", and TIMEDOUT prints as "TIMED OUT". Log
	        // searches must match these exact strings.
	        stringCode = "DATAACCESS_FAILED";
	    } else if (code == INVALID_REQUEST) {
	        stringCode = "INVALID_REQUEST";
	    } else if (code == DUPLICATE_REQUEST) {
	        stringCode = "DUPLICATE_REQUEST";
	    } else if (code == TIMEDOUT) {
	        stringCode = "TIMED OUT";
		} 
		
		return stringCode;
	}
	
	/** The message for the error. */
	private final String m_message;
	
	/** The error code for the error. */
	private final int m_code;

	/**
	 * Creates an instance of the error details class with specified attribute values;
	 * 
	 * @param code The error code for the transfer error.
	 * @param message The message describing the problem.
	 */
	public TransferEventError(int code, String message) {
		// The code is not checked against the constants, and the message may be null. Both are
		// kept exactly as passed.
		m_code = code;
		m_message = message;
	}
	
	/**
	 * This returns the raw code, which may lie outside the declared constants.
	 */
	public int getCode() {
		return m_code;
	}
	
	public String getMessage() {
		return m_message;
	}
	
	/**
	 * Returns the formatted string for the error instance.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("[");
		
		buffer.append(toString(m_code));
		
		// The message is dropped for SUCCESS and when it is null. For example, code 3 with "host
		// down" gives "[UNREACHABLE/host down]", and code 0 gives "[SUCCESS]".
		if (m_message != null && m_code != SUCCESS) {
			buffer.append("/").append(m_message);
		}
		
		buffer.append("]");
		
		return buffer.toString();
	}
}
