package com.telrebex.common.toolkit.bl.datasource;

import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * The row was deleted, so it can no longer be read or changed.
 */
public class DataDeletedRowException extends DataSourceException
{
    private static final long serialVersionUID = 1L;

    public DataDeletedRowException()
    {
        super(ErrorCodes.ERR_VDSC_ROW_WAS_DELETED);
    }
}

// EOF
