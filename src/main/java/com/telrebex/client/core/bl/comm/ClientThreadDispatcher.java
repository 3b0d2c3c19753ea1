package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.CMManagerHelperThread;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * Hands the events of the client sessions to their subscribers, one event per enqueue, in the
 * order they were queued. Received messages are decoded here, on this thread.
 */
final class ClientThreadDispatcher extends CMManagerHelperThread
{
    /** The message decoder of this thread (client sessions all speak PreviewHeader.VERSION). */
    private final EncodableInput m_in = CMSessionImpl.getMessageEncodableInput(PreviewHeader.VERSION);

    ClientThreadDispatcher(WrapperLog log, int nMaxSessions)
    {
        super(log, "dispatch", nMaxSessions, false);
    }

    protected boolean process(CMSessionImpl sess) throws CMException
    {
        ((ClientCMSession)sess).receiveAndDispatch(m_in);
        return true;
    }
}
