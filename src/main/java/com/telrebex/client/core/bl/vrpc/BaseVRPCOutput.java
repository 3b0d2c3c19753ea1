package com.telrebex.client.core.bl.vrpc;

import com.telrebex.client.core.bl.datasource.MemoryInputOutput;
import com.telrebex.client.core.bl.datasource.MemoryRowSet;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCMetaData;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;

//======================================================================================================================
/**
 * The reply rows of a VRPC: one row set per output object of its metadata, in wire order. Like
 * an input, it gives its VRPC, so its rows can be written as a VRPC's rows are.
 */
public final class BaseVRPCOutput extends MemoryInputOutput implements VRPCOutput, VRPCInput {

    // Members
    private final BaseVRPC m_vrpc;

    // Creators
    public BaseVRPCOutput(BaseVRPC vrpc) {
        super(vrpc, getObjects(vrpc.getMetaData()));
        m_vrpc = vrpc;
    }

    private static DataObjectMetaData[] getObjects(VRPCMetaData meta) {
        DataObjectMetaData[] objects = new DataObjectMetaData[meta.getOutputObjectMetaDataCount()];
        for (int i=0; i<objects.length; i++) {
            objects[i] = meta.getOutputObjectMetaData(i);
        }
        return objects;
    }

    // Interrogators
    public ClientVRPC getVRPC() {
        return m_vrpc;
    }

    // Modifiers
    /**
     * Adds the rows of another reply's row set to the row set at the position.
     */
    public void append(int index, MemoryRowSet rowSet) throws DataSourceException {
        appendRowSet(index, rowSet);
    }

    /**
     * Merges the rows of another reply's row set into the row set at the position: rows with
     * the key of an existing row replace its values, the others are added.
     */
    public void update(int index, MemoryRowSet rowSet) throws DataSourceException {
        updateRowSet(index, rowSet);
    }
}
