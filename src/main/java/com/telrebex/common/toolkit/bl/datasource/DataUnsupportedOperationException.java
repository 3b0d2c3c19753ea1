package com.telrebex.common.toolkit.bl.datasource;

import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * The row or cursor does not support the operation (for example, writing to a history row).
 */
public class DataUnsupportedOperationException extends DataSourceException
{
    private static final long serialVersionUID = 1L;

    public DataUnsupportedOperationException()
    {
        super(ErrorCodes.ERR_DATASOURCE_OPERATION_NOT_IMPLEMENTED);
    }
}

// EOF
