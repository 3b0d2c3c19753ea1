/*
 * Receives the rows of a VSSC reply. BaseVSSC creates one for each received message, sized from
 * the output object metadata, and fills it from the message's row sets. Unlike the input, it keeps
 * no reference to its VSSC.
 */
package com.telrebex.client.core.bl.vssc;

import com.telrebex.client.core.bl.datasource.MemoryInputOutput;
import com.telrebex.client.core.bl.datasource.MemoryRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;
import com.telrebex.common.toolkit.bl.vssc.VSSCOutput;

//======================================================================================================================
/**
 * The reply rows of a VSSC: one row set per output object of its metadata, in wire order.
 */
public final class BaseVSSCOutput extends MemoryInputOutput implements VSSCOutput {

    // Creators
    public BaseVSSCOutput(BaseVSSC vssc) {
        super(vssc, getObjects(vssc.getMetaData()));
    }

    private static DataObjectMetaData[] getObjects(VSSCMetaData meta) {
        DataObjectMetaData[] objects = new DataObjectMetaData[meta.getOutputObjectMetaDataCount()];
        for (int i=0; i<objects.length; i++) {
            objects[i] = meta.getOutputObjectMetaData(i);
        }
        return objects;
    }

    // Modifiers
    public void append(int index, MemoryRowSet rowSet) throws DataSourceException {
        appendRowSet(index, rowSet);
    }

    public void update(int index, MemoryRowSet rowSet) throws DataSourceException {
        updateRowSet(index, rowSet);
    }
}
