package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.thread.IMutex;

/**
 * Mutual exclusion lock. A reentrant mutex may be taken again by the thread that holds it (and
 * must then be released as often); a plain one blocks that thread like any other.
 */
public class Mutex implements IMutex {

    private final boolean m_reentrant;
    private Thread m_owner;
    private int m_count;

    public Mutex(boolean reentrant) {
        m_reentrant = reentrant;
    }

    public synchronized void acquire() throws InterruptedException {
        Thread current = Thread.currentThread();
        while (!isFreeFor(current)) {
            try {
                wait();
            } catch (java.lang.InterruptedException ie) {
                throw new InterruptedException(ie);
            }
        }
        m_owner = current;
        m_count++;
    }

    public synchronized boolean tryAcquire() {
        Thread current = Thread.currentThread();
        if (!isFreeFor(current)) {
            return false;
        }
        m_owner = current;
        m_count++;
        return true;
    }

    /**
     * @throws IllegalStateException when the lock is not held (by the caller, if reentrant)
     */
    public synchronized void release() {
        if (m_owner == null || (m_reentrant && m_owner != Thread.currentThread())) {
            throw new IllegalStateException("Mutex is not held by " + Thread.currentThread().getName());
        }
        if (--m_count == 0) {
            m_owner = null;
            notifyAll();
        }
    }

    private boolean isFreeFor(Thread thread) {
        return m_owner == null || (m_reentrant && m_owner == thread);
    }
}
