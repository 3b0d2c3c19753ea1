package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * Sends for the sessions that have something to send or to acknowledge: it connects, reconnects
 * and writes their packets (CMSessionImpl.processSend), so no application thread waits on the
 * network.
 */
public class CMManagerSendThread extends CMManagerHelperThread
{
    public CMManagerSendThread(WrapperLog log, int nMaxSessions)
    {
        super(log, "send", nMaxSessions, true);
    }

    protected boolean process(CMSessionImpl sess) throws CMException
    {
        return CMSessionImpl.isConsumedResult(sess.processSend());
    }
}
