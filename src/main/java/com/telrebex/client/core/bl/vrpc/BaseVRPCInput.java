/*
 * Holds the rows a caller fills in before invoking a VRPC. The constructor sizes the inherited row
 * sets from the VRPC's input object metadata and keeps the VRPC so getVRPC can return it. Because
 * it also implements VRPCOutput, the same object can be read back as row sets by index.
 */
package com.telrebex.client.core.bl.vrpc;

import com.telrebex.client.core.bl.datasource.MemoryInputOutput;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCMetaData;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;

//======================================================================================================================
/**
 * The input rows of a VRPC: one row set per input object of its metadata, in wire order.
 */
public final class BaseVRPCInput extends MemoryInputOutput implements VRPCInput, VRPCOutput {

    // Members
    private final BaseVRPC m_vrpc;

    // Creators
    BaseVRPCInput(BaseVRPC vrpc) {
        super(vrpc, getObjects(vrpc.getMetaData()));
        m_vrpc = vrpc;
    }

    /**
     * Collects the input object metadata by index, so row set i matches input object i; a VRPC
     * with no input objects gives an empty array.
     */
    private static DataObjectMetaData[] getObjects(VRPCMetaData meta) {
        DataObjectMetaData[] objects = new DataObjectMetaData[meta.getInputObjectMetaDataCount()];
        for (int i=0; i<objects.length; i++) {
            objects[i] = meta.getInputObjectMetaData(i);
        }
        return objects;
    }

    // Interrogators
    public ClientVRPC getVRPC() {
        return m_vrpc;
    }
}
