package com.telrebex.common.toolkit.bl;

import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * Unchecked exception carrying an error code, message parameters and an optional cause, like
 * WrappedException; also the unchecked carrier of a checked exception on code paths that may
 * not declare it. Base of the toolkit's IOException.
 */
public class WrappedRuntimeException extends RuntimeException
{
	private final int m_error;
	private final Object[] m_parameters;
	private final String m_errorString;

	/** Wraps cause, taking over its code and parameters when it carries them. */
	public WrappedRuntimeException(Throwable cause)
	{
		this(WrappedException.codeOf(cause), WrappedException.parametersOf(cause), null, cause);
	}

	/** A text with an optional cause; the code as for WrappedException(String, Throwable). */
	public WrappedRuntimeException(String message, Throwable cause)
	{
		this(WrappedException.codeOf(cause), WrappedException.parametersOf(cause), message, cause);
	}

	public WrappedRuntimeException(int errorCode)
	{
		this(errorCode, null, null, null);
	}

	private WrappedRuntimeException(int errorCode, Object[] parameters, String errorString, Throwable cause)
	{
		super(errorString, cause);
		m_error = errorCode;
		m_parameters = parameters;
		m_errorString = errorString;
	}

	/** The error code (ErrorCodes); ErrorCodes.ERR_UNKNOWN when there is none. */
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
		return WrappedException.getMessage(m_errorString, m_error, m_parameters, getCause());
	}
}
