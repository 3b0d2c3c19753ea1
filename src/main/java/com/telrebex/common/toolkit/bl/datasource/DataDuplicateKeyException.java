package com.telrebex.common.toolkit.bl.datasource;

/**
 * A row would get a key that another row of its object already has.
 */
public class DataDuplicateKeyException extends DataSourceException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param errorCode an error code (ErrorCodes)
     * @param params the substitution values of the error text
     */
    public DataDuplicateKeyException(int errorCode, Object[] params)
    {
        super(errorCode, params);
    }
}

// EOF
