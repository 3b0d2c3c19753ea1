package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.WrapperLogPlatformThread;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

import java.util.ArrayDeque;

/**
 * A worker thread of the manager that serves sessions from a queue, one process() call per entry.
 * A coalescing thread keeps each session at most once in its queue (one call serves all its
 * work); otherwise every enqueue gets its own call. process() returns false when the session is
 * busy: it is then queued again and served after a short pause. close() ends the thread.
 */
public abstract class CMManagerHelperThread extends WrapperLogPlatformThread
{
    private final ArrayDeque<CMSessionImpl> m_queue;
    private final boolean m_bCoalesce;
    private boolean m_bClosed;

    protected CMManagerHelperThread(WrapperLog log, String name, int nMaxSessions, boolean bCoalesce)
    {
        super(log, name);
        m_queue = new ArrayDeque<CMSessionImpl>(Math.max(nMaxSessions, 1));
        m_bCoalesce = bCoalesce;
    }

    public void enqueue(CMSessionImpl sess) throws CMException
    {
        synchronized (m_queue)
        {
            if (m_bClosed)
            {
                throw new CMIllegalOperationException("Thread closed: " + m_log);
            }
            if (!m_bCoalesce || !m_queue.contains(sess))
            {
                m_queue.addLast(sess);
                m_queue.notifyAll();
            }
        }
    }

    /**
     * Ends the thread after the call it is in; queued sessions are dropped.
     */
    public void close()
    {
        synchronized (m_queue)
        {
            m_bClosed = true;
            m_queue.clear();
            m_queue.notifyAll();
        }
    }

    public void run()
    {
        for (;;)
        {
            final CMSessionImpl sess;
            synchronized (m_queue)
            {
                while (m_queue.isEmpty() && !m_bClosed)
                {
                    try
                    {
                        m_queue.wait();
                    }
                    catch (java.lang.InterruptedException e)
                    {
                        if (m_bClosed)
                        {
                            break;
                        }
                    }
                }
                if (m_bClosed)
                {
                    break;
                }
                sess = m_queue.removeFirst();
            }
            boolean bDone = true;
            try
            {
                bDone = process(sess);
            }
            catch (CMIllegalOperationException e)
            {
                if (m_log.isPrintable(20))
                {
                    m_log.println(20, "Dropped work of closed session: " + e.getMessage());
                }
            }
            catch (Throwable t)
            {
                if (m_log.isPrintable(60))
                {
                    m_log.println(60, "Session work failed", t);
                }
            }
            if (!bDone)
            {
                retryLater(sess);
            }
        }
        if (m_log.isPrintable(30))
        {
            m_log.println(30, "Stopped");
        }
    }

    private void retryLater(CMSessionImpl sess)
    {
        synchronized (m_queue)
        {
            if (m_bClosed)
            {
                return;
            }
            if (!m_bCoalesce || !m_queue.contains(sess))
            {
                m_queue.addLast(sess);
            }
            try
            {
                m_queue.wait(CMManagerImpl.DEFAULT_BUSY_SESSION_DELAY);
            }
            catch (java.lang.InterruptedException e)
            {
                // close() interrupts after setting the flag, which the loop checks next
            }
        }
    }

    /**
     * Does the session's work; false when the session was busy and must be served again.
     */
    protected abstract boolean process(CMSessionImpl sess) throws CMException;
}
