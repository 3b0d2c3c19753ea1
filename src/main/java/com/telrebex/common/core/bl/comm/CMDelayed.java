package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A task of one session run later on the manager's timer. Scheduling again replaces the pending
 * run. The task runs under the session lock and not at all once the session is closed.
 */
abstract class CMDelayed implements IRunnable
{
    protected final CMSessionImpl m_sess;
    private final long m_id;

    CMDelayed(CMSessionImpl sess)
    {
        m_sess = sess;
        m_id = Platform.createUID();
    }

    void schedule(int nDelayMs)
    {
        m_sess.m_mgr.m_timer.schedule(m_id, this, nDelayMs < 0 ? 0 : nDelayMs);
    }

    void cancel()
    {
        m_sess.m_mgr.m_timer.cancel(m_id);
    }

    public final void run()
    {
        try
        {
            m_sess.m_lock.acquire();
        }
        catch (com.telrebex.common.toolkit.bl.InterruptedException e)
        {
            return;
        }
        try
        {
            m_sess.checkNotClosed();
            fire();
        }
        catch (CMIllegalOperationException e)
        {
            if (m_sess.m_log.isPrintable(10))
            {
                m_sess.m_log.println(10, "Dropped delayed task of closed session");
            }
        }
        finally
        {
            m_sess.m_lock.release();
        }
    }

    abstract void fire();
}
