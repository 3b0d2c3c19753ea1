package com.telrebex.common.toolkit.bl;

import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Exception carrying an error code (see ErrorCodes), the parameters of its message and
 * an optional cause. It is unchecked: the app calls throwing data-source and service methods
 * without catching (GarteNor_.checkVRPCError, open, getMessageService) while other present code
 * catches these exceptions around calls that declare none. Unless an explicit text was given,
 * the message is looked up through Platform.getErrorString(code, parameters) when it is asked for.
 */
public class WrappedException extends RuntimeException
{
	private final int m_error;
	private final Object[] m_parameters;
	private final String m_errorString;

	public WrappedException(int errorCode)
	{
		this(errorCode, null, null, null);
	}

	public WrappedException(int errorCode, Object[] parameters)
	{
		this(errorCode, parameters, null, null);
	}

	public WrappedException(int errorCode, Object[] parameters, Throwable cause)
	{
		this(errorCode, parameters, null, cause);
	}

	/**
	 * An explicit error string replaces the looked-up message; the code is kept.
	 */
	public WrappedException(String errorString, int errorCode)
	{
		this(errorCode, null, errorString, null);
	}

	public WrappedException(String errorString, Throwable cause, int errorCode)
	{
		this(errorCode, null, errorString, cause);
	}

	/**
	 * A text with an optional cause. The code and parameters are the cause's when it carries them
	 * (WrappedException, WrappedRuntimeException), otherwise ErrorCodes.ERR_UNKNOWN. With a null
	 * text the cause's message is used.
	 */
	public WrappedException(String message, Throwable cause)
	{
		this(codeOf(cause), parametersOf(cause), message, cause);
	}

	/**
	 * Wraps cause, taking over its code and parameters when it carries them.
	 */
	public WrappedException(Throwable cause)
	{
		this(codeOf(cause), parametersOf(cause), null, cause);
	}

	private WrappedException(int errorCode, Object[] parameters, String errorString, Throwable cause)
	{
		super(errorString, cause);
		m_error = errorCode;
		m_parameters = parameters;
		m_errorString = errorString;
	}

	static int codeOf(Throwable cause)
	{
		if(cause instanceof WrappedException)
		{
			return ((WrappedException)cause).getError();
		}
		if(cause instanceof WrappedRuntimeException)
		{
			return ((WrappedRuntimeException)cause).getError();
		}
		return ErrorCodes.ERR_UNKNOWN;
	}

	static Object[] parametersOf(Throwable cause)
	{
		if(cause instanceof WrappedException)
		{
			return ((WrappedException)cause).getParameters();
		}
		if(cause instanceof WrappedRuntimeException)
		{
			return ((WrappedRuntimeException)cause).getParameters();
		}
		return null;
	}

	/**
	 * The message of a wrapped exception: the explicit text if there is one; else the cause's
	 * message when the code and parameters came from the cause (or there are none: a foreign
	 * cause); else the platform's text for the code and parameters.
	 */
	static String getMessage(String errorString, int errorCode, Object[] parameters, Throwable cause)
	{
		if(errorString != null)
		{
			return errorString;
		}
		if(cause != null && errorCode == codeOf(cause) && parameters == parametersOf(cause))
		{
			return (cause instanceof WrappedException || cause instanceof WrappedRuntimeException) ? cause.getMessage() : Platform.toString(cause);
		}
		return Platform.getErrorString(errorCode, parameters);
	}

	/** The error code (ErrorCodes). */
	public int getError()
	{
		return m_error;
	}

	/** The message parameters, or null. */
	public Object[] getParameters()
	{
		return m_parameters;
	}

	public String getMessage()
	{
		return getMessage(m_errorString, m_error, m_parameters, getCause());
	}
}
