package com.telrebex.client.core.services;

import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCConnectionParameters;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;

/**
 * The connection parameters of a VRPC or VSSC project: its ID and its metadata table (a VSSC
 * table is in the format of a VRPC table).
 */
public final class ProjectConnectionParameters implements VRPCConnectionParameters, VSSCConnectionParameters
{
    private final String m_projectID;
    private final VRPCMetaDataTable m_table;

    public ProjectConnectionParameters(String projectID, VRPCMetaDataTable table)
    {
        m_projectID = projectID;
        m_table = table;
    }

    public VRPCMetaDataTable getTable()
    {
        return m_table;
    }

    public String getProjectID()
    {
        return m_projectID;
    }
}
