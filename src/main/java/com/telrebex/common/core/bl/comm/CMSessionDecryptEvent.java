package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.io.InputStream;

/**
 * A received DATA payload, still compressed and encrypted. CMSessionImpl.receive() unpacks it into
 * a CMSessionReceiveEvent on the dispatching thread.
 */
public final class CMSessionDecryptEvent extends CMSessionMessageEvent
{
    private final InputStream m_data;

    public CMSessionDecryptEvent(int msgID, InputStream data)
    {
        super(DECRYPT, msgID);
        m_data = data;
    }

    public InputStream getData()
    {
        return m_data;
    }
}
