package com.telrebex.common.toolkit.bl;

/**
 * Unchecked exception carrying an error code, message parameters and an optional cause, like
 * WrappedException but not one (a catch of either does not take the other). Base of the
 * toolkit's IOException.
 */
public class WrappedRuntimeException extends CodedException
{
	/** Wraps cause, taking over its code and parameters when it carries them. */
	public WrappedRuntimeException(Throwable cause)
	{
		super(codeOf(cause), parametersOf(cause), null, cause);
	}

	/** A text with an optional cause; the code as for WrappedException(String, Throwable). */
	public WrappedRuntimeException(String message, Throwable cause)
	{
		super(codeOf(cause), parametersOf(cause), message, cause);
	}

	public WrappedRuntimeException(int errorCode)
	{
		super(errorCode, null, null, null);
	}
}
