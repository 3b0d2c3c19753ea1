/*
 * Holds the rows a caller fills in before invokeVSSC. The constructor sizes the inherited row sets
 * from the VSSC's input object metadata and keeps the VSSC for getVSSC. Because it is also a
 * VSSCOutput, BaseVSSC.toArray can read its row sets by index.
 */
package com.telrebex.client.core.bl.vssc;

import com.telrebex.client.core.bl.datasource.MemoryInputOutput;
import com.telrebex.clientvdsc.toolkit.bl.vssc.ClientVSSC;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;
import com.telrebex.common.toolkit.bl.vssc.VSSCOutput;

//======================================================================================================================
/**
 * The input rows of a VSSC: one row set per input object of its metadata, in wire order.
 */
public final class BaseVSSCInput extends MemoryInputOutput implements VSSCInput, VSSCOutput {

    // Members
    private final BaseVSSC m_vssc;

    // Creators
    BaseVSSCInput(BaseVSSC vssc) {
        super(vssc, getObjects(vssc.getMetaData()));
        m_vssc = vssc;
    }

    /**
     * Input objects are taken by index into row set positions; zero input objects give an empty
     * array.
     */
    private static DataObjectMetaData[] getObjects(VSSCMetaData meta) {
        DataObjectMetaData[] objects = new DataObjectMetaData[meta.getInputObjectMetaDataCount()];
        for (int i=0; i<objects.length; i++) {
            objects[i] = meta.getInputObjectMetaData(i);
        }
        return objects;
    }

    // Interrogators
    public ClientVSSC getVSSC() {
        return m_vssc;
    }
}
