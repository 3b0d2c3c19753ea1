package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.ValueDataRow;

/**
 * A row of a VDSC (local store) connection.
 */
public interface VDSCRow extends ValueDataRow
{
    /**
     * Returns the connection the row was read through.
     *
     * @return the connection, or <code>null</code> if it was lost
     */
    VDSCConnection getConnection();
}
