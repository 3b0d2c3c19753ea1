package com.telrebex.common.core.bl.vrpc;

import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCMetaData;
import com.telrebex.common.toolkit.bl.vssc.VSSCMetaData;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * One block of the metadata table: a VRPC (or VSSC) with its input and output objects in wire
 * order. There is one instance per name, shared by every row set of that call, because rows are
 * matched to their objects by metadata identity.
 */
public class VRPCMetaDataImpl implements VRPCMetaData, VSSCMetaData {

    private final String m_name;
    private final Array m_inputs = new Array();
    private final Array m_outputs = new Array();

    VRPCMetaDataImpl(String name) {
        m_name = name;
    }

    final void addObject(TableObjectMetaData object, boolean input) {
        (input ? m_inputs : m_outputs).add(object);
    }

    public String getName() {
        return m_name;
    }

    public int getInputObjectMetaDataCount() {
        return m_inputs.size();
    }

    public DataObjectMetaData getInputObjectMetaData(int index) {
        return (DataObjectMetaData) m_inputs.getElement(index);
    }

    public DataObjectMetaData getInputObjectMetaData(String name) throws DataSourceException {
        return find(m_inputs, name);
    }

    public int getOutputObjectMetaDataCount() {
        return m_outputs.size();
    }

    public DataObjectMetaData getOutputObjectMetaData(int index) {
        return (DataObjectMetaData) m_outputs.getElement(index);
    }

    public DataObjectMetaData getOutputObjectMetaData(String name) throws DataSourceException {
        return find(m_outputs, name);
    }

    private DataObjectMetaData find(Array objects, String name) throws DataSourceException {
        for (int i = 0, n = objects.size(); i < n; i++) {
            DataObjectMetaData object = (DataObjectMetaData) objects.getElement(i);
            if (object.getName().equals(name)) {
                return object;
            }
        }
        throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_NOT_FOUND, m_name + "." + name);
    }

    public String toString() {
        return m_name;
    }
}
