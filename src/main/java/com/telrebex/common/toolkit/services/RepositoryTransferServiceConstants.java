package com.telrebex.common.toolkit.services;

/**
 * This class defines the constants required for the repository transfer service.
 * 
 */
public class RepositoryTransferServiceConstants {

	/**
	 * This constant defines the autoretry mode for the error handling.
	 */
	public static final int AUTORETRY = 1;

	/**
	 * This constant defines the drop mode for the error handling.
	 */
	public static final int DROP = 0;

	/** 
	 * The offset for retry that expires immediately (the minimal long value).
	 */
	public static final long EXPIRES_IMMEDIATELY = Long.MIN_VALUE;
	
	/** 
	 * The offset for retry that never expires (the maximal long value).
	 */
	public static final long NEVER_EXPIRES = Long.MAX_VALUE;
	
}
