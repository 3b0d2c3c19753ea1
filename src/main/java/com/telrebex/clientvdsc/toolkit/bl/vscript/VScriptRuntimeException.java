package com.telrebex.clientvdsc.toolkit.bl.vscript;

import com.telrebex.common.toolkit.bl.WrappedRuntimeException;

/**
 * An unchecked failure of generated (VScript) code: it names the method that failed and wraps
 * the cause.
 */
public class VScriptRuntimeException extends WrappedRuntimeException
{
	private static final long serialVersionUID = 1L;

	private final String m_source;

	/**
	 * @param source the name of the method that failed
	 * @param cause what made it fail
	 */
	public VScriptRuntimeException(String source, Throwable cause)
	{
		super(cause);
		m_source = source;
	}

	public String getMessage()
	{
		// For example "sendVRPC: (ERR=...) ...", the failing method first.
		return m_source + ": " + super.getMessage();
	}
}
