package com.telrebex.client.core.bl.vrpc;

import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCDriver;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataImpl;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

//======================================================================================================================
/**
 * The VRPC driver of one project on one message service. It keeps one BaseVRPC per name, built
 * on the VRPC's block of the project's metadata table, so every request of a name shares the
 * same VRPC and metadata.
 */
public final class BaseVRPCDriver implements VRPCDriver {

    // Members
    final ClientMessageService m_service;
    final WrapperLog m_log;
    private final VRPCMetaDataTable m_table;
    private final IHashtable m_vrpcs = Platform.createHashtable();

    // Creators
    public BaseVRPCDriver(ClientMessageService service, WrapperLog log, VRPCMetaDataTable table) {
        m_service = service;
        m_log = log;
        m_table = table;
    }

    // Interrogators
    /**
     * The document name every call carries.
     */
    String getDocument() {
        return m_table.getDocument();
    }

    String getVRPCVersion() {
        return m_table.getVRPCVersion();
    }

    long getConfigVersion() {
        return m_table.getConfigVersion();
    }

    public synchronized ClientVRPC getVRPC(String name) throws DataSourceException {
        BaseVRPC vrpc = (BaseVRPC)m_vrpcs.getItem(name);
        if (vrpc == null) {
            VRPCMetaDataImpl meta = name == null ? null : m_table.getMetaData(name);
            if (meta == null) {
                throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_NOT_FOUND, name);
            }
            vrpc = new BaseVRPC(meta, this);
            m_vrpcs.putItem(name, vrpc);
        }
        return vrpc;
    }
}
