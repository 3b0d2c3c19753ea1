package com.telrebex.common.toolkit.bl;

import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * What WrappedException and WrappedRuntimeException share: an error code (see ErrorCodes), the
 * parameters of its message and an optional cause. Unless an explicit text was given, the message
 * is looked up through Platform.getErrorString(code, parameters) when it is asked for.
 */
abstract class CodedException extends RuntimeException
{
	private final int m_error;
	private final Object[] m_parameters;
	private final String m_errorString;

	CodedException(int errorCode, Object[] parameters, String errorString, Throwable cause)
	{
		super(errorString, cause);
		m_error = errorCode;
		m_parameters = parameters;
		m_errorString = errorString;
	}

	/** The cause's code when it carries one, otherwise ErrorCodes.ERR_UNKNOWN. */
	static int codeOf(Throwable cause)
	{
		return cause instanceof CodedException ? ((CodedException)cause).getError() : ErrorCodes.ERR_UNKNOWN;
	}

	static Object[] parametersOf(Throwable cause)
	{
		return cause instanceof CodedException ? ((CodedException)cause).getParameters() : null;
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

	/**
	 * The explicit text if there is one; else the cause's message when the code and parameters
	 * came from the cause (or there are none: a foreign cause); else the platform's text for the
	 * code and parameters.
	 */
	public String getMessage()
	{
		if(m_errorString != null)
		{
			return m_errorString;
		}
		Throwable cause = getCause();
		if(cause != null && m_error == codeOf(cause) && m_parameters == parametersOf(cause))
		{
			return cause instanceof CodedException ? cause.getMessage() : Platform.toString(cause);
		}
		return Platform.getErrorString(m_error, m_parameters);
	}
}
