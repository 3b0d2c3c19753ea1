package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.WrappedRuntimeException;

/**
 * Input/output failure of the toolkit streams and connections. Unchecked: present code both
 * declares and catches it, and also calls stream operations from methods that declare nothing
 * (TransferBlock.encode, GarteNor_'s TextObfuscator calls).
 */
public class IOException extends WrappedRuntimeException
{
	public IOException(String message)
	{
		super(message, null);
	}

	public IOException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/** A failure known by its error code (ErrorCodes); the message is the platform's text for it. */
	public IOException(int errorCode)
	{
		super(errorCode);
	}

	/** Wraps cause, e.g. a java.io.IOException of the platform. */
	public IOException(Throwable cause)
	{
		super(cause);
	}
}
