package com.telrebex.client.core.services.vssc;

import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCConnectionParameters;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;

/**
 * The connection parameters of a VSSC project: its ID and its metadata table.
 */
final class VSSCConnectionParametersImpl implements VSSCConnectionParameters
{
    private final String m_projectID;
    private final VRPCMetaDataTable m_table;

    VSSCConnectionParametersImpl(String projectID, VRPCMetaDataTable table)
    {
        m_projectID = projectID;
        m_table = table;
    }

    VRPCMetaDataTable getTable()
    {
        return m_table;
    }

    public String getProjectID()
    {
        return m_projectID;
    }
}
