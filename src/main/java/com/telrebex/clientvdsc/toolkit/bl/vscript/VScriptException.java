package com.telrebex.clientvdsc.toolkit.bl.vscript;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * A failure of VScript data access, such as a row of another object.
 */
public class VScriptException extends WrappedException
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param errorCode an error code (ErrorCodes)
	 * @param parameter the substitution value of the error text
	 */
	public VScriptException(int errorCode, String parameter)
	{
		super(errorCode, new Object[] { parameter });
	}
}
