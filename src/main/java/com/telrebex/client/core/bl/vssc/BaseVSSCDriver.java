/*
 * Caches one BaseVSSC per name, each built on that name's metadata block from the project's
 * VRPC-format table. The service, timer and log fields are shared by every BaseVSSC it makes, and
 * the document and version getters read the same table for each outgoing message.
 */
package com.telrebex.client.core.bl.vssc;

import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.clientvdsc.toolkit.bl.vssc.ClientVSSC;
import com.telrebex.clientvdsc.toolkit.bl.vssc.VSSCDriver;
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
 * The VSSC driver of one project on one message service; one BaseVSSC per name.
 */
public final class BaseVSSCDriver implements VSSCDriver {

    // Members
    final ClientMessageService m_service;
    final ClientTimerService m_timer;
    final WrapperLog m_log;
    private final VRPCMetaDataTable m_table;
    private final IHashtable m_vsscs = Platform.createHashtable();

    // Creators
    public BaseVSSCDriver(ClientMessageService service, ClientTimerService timer, WrapperLog log, VRPCMetaDataTable table) {
        m_service = service;
        m_timer = timer;
        m_log = log;
        m_table = table;
    }

    // Interrogators
    String getDocument() {
        return m_table.getDocument();
    }

    /**
     * The VSSC version is the table's VRPC version, because a VSSC project uses a VRPC-format
     * table.
     */
    String getVSSCVersion() {
        return m_table.getVRPCVersion();
    }

    long getConfigVersion() {
        return m_table.getConfigVersion();
    }

    /**
     * Example: the first getVSSC("x") looks up the metadata and caches a new BaseVSSC, and later
     * calls return that same one. A null name, or a name without metadata, throws
     * ERR_OBJECT_METADATA_NOT_FOUND and caches nothing. Synchronization keeps two threads from
     * building two VSSCs for one name.
     */
    public synchronized ClientVSSC getVSSC(String name) throws DataSourceException {
        BaseVSSC vssc = (BaseVSSC)m_vsscs.getItem(name);
        if (vssc == null) {
            VRPCMetaDataImpl meta = name == null ? null : m_table.getMetaData(name);
            if (meta == null) {
                throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_NOT_FOUND, name);
            }
            vssc = new BaseVSSC(meta, this);
            m_vsscs.putItem(name, vssc);
        }
        return vssc;
    }
}
