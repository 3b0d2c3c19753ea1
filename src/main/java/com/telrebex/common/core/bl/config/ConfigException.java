package com.telrebex.common.core.bl.config;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * A configuration document is malformed or lacks a required element.
 */
public class ConfigException extends WrappedException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param errorCode an error code (ErrorCodes)
     * @param parameters the substitution values of the error text
     */
    public ConfigException(int errorCode, Object[] parameters)
    {
        super(errorCode, parameters);
    }

    public ConfigException(int errorCode, Object[] parameters, Throwable cause)
    {
        super(errorCode, parameters, cause);
    }
}
