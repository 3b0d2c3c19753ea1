package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

/**
 * A row set whose rows can be read by position.
 */
public interface RandomAccessRowSet extends DataRowSet
{
    /**
     * Returns the row at the given position.
     *
     * @param index the position, from 0
     * @return the row, or <code>null</code> if the position is outside the set
     */
    DataRow getRow(int index);
}
