package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;

/**
 * A message waiting to be sent or to be acknowledged: its encoded bytes, its ID and its send mode.
 * The bytes are kept until the peer acknowledges them, so that they can be sent again after a
 * reconnect or decoded again for a bounce or confirmation.
 */
public final class CMSessionSendInfo
{
    public final ByteArrayIOStream m_data;
    public final int m_msgID;
    public final SendMode m_mode;

    public CMSessionSendInfo(ByteArrayIOStream data, int msgID, SendMode mode)
    {
        m_data = data;
        m_msgID = msgID;
        m_mode = mode;
    }

    public String toString()
    {
        return "(" + m_msgID + "," + m_mode + ")";
    }
}
