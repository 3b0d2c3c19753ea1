package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A row view that can be moved over the rows of its row set by position.
 */
public interface ClientDataRow extends ValueDataRow
{
    /**
     * Returns a second view on the same row, which later moves of this one leave in place.
     */
    ClientDataRow copy() throws DataSourceException;

    int getOffset();

    void setOffset(int offset) throws DataSourceException;
}
