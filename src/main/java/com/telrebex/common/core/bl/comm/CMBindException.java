package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;

/** This exception is thrown when a new binding to a link is refused
 * because a session already exists for that link.
 */
class CMBindException extends CMException
{
	//***************************************************************
	// ==  INITIALIZATION METHODS
	//***************************************************************
	/**
	 * Creates an exception containing the specified message.
	 */
	public CMBindException( String sMsg )
	{
		// Callers put the link description in the message.
		super( sMsg);
	}
}
