package com.telrebex.client.core.services.vrpc;

import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCConnectionParameters;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;

/**
 * The connection parameters of a VRPC project: its ID and its metadata table.
 */
final class VRPCConnectionParametersImpl implements VRPCConnectionParameters
{
    private final String m_projectID;
    private final VRPCMetaDataTable m_table;

    VRPCConnectionParametersImpl(String projectID, VRPCMetaDataTable table)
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
