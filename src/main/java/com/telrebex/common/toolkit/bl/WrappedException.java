package com.telrebex.common.toolkit.bl;

/**
 * Exception carrying an error code (see ErrorCodes), the parameters of its message and an
 * optional cause, which CodedException keeps. It is unchecked: the app calls throwing data-source
 * and service methods without catching (GarteNor_.checkVRPCError, open, getMessageService) while
 * other present code catches these exceptions around calls that declare none.
 */
public class WrappedException extends CodedException
{
	public WrappedException(int errorCode)
	{
		super(errorCode, null, null, null);
	}

	public WrappedException(int errorCode, Object[] parameters)
	{
		super(errorCode, parameters, null, null);
	}

	public WrappedException(int errorCode, Object[] parameters, Throwable cause)
	{
		super(errorCode, parameters, null, cause);
	}

	/**
	 * An explicit error string replaces the looked-up message; the code is kept.
	 */
	public WrappedException(String errorString, int errorCode)
	{
		super(errorCode, null, errorString, null);
	}

	public WrappedException(String errorString, Throwable cause, int errorCode)
	{
		super(errorCode, null, errorString, cause);
	}

	/**
	 * A text with an optional cause. The code and parameters are the cause's when it carries them
	 * (a WrappedException or WrappedRuntimeException), otherwise ErrorCodes.ERR_UNKNOWN. With a
	 * null text the cause's message is used.
	 */
	public WrappedException(String message, Throwable cause)
	{
		super(codeOf(cause), parametersOf(cause), message, cause);
	}

	/**
	 * Wraps cause, taking over its code and parameters when it carries them.
	 */
	public WrappedException(Throwable cause)
	{
		super(codeOf(cause), parametersOf(cause), null, cause);
	}
}
