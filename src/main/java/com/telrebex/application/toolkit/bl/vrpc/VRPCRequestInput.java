package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.client.core.bl.vrpc.BaseVRPCInput;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;

/**
 * The input of one send of a request, with the send mode it was sent with, so the reply can
 * be appended, merged or put in place of the request's output as that mode says.
 * <P>
 * It stands for the request's input: it gives the input's VRPC and row sets, and it equals
 * that input, so cancelling the request finds its pending sends.
 */
final class VRPCRequestInput
    implements VRPCInput, VRPCOutput
{
    private final BaseVRPCInput m_input;
    private final int m_sendMode;

    VRPCRequestInput(BaseVRPCInput input, int sendMode)
    {
        m_input = input;
        m_sendMode = sendMode;
    }

    int getSendMode()
    {
        return m_sendMode;
    }

    public ClientVRPC getVRPC() throws DataSourceException
    {
        return m_input.getVRPC();
    }

    public DataRowSet getRowSet(int index) throws DataSourceException
    {
        return m_input.getRowSet(index);
    }

    /**
     * Equal to the wrapped input, and to any other wrapper of it.
     */
    public boolean equals(Object other)
    {
        if (other instanceof VRPCRequestInput)
            return ((VRPCRequestInput)other).m_input == m_input;
        return other == m_input;
    }

    public int hashCode()
    {
        return m_input.hashCode();
    }
}
